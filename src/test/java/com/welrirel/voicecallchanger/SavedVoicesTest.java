/*
 * Tests SavedVoiceList with voices written directly to storage and the database, and also with
 * none saved. The voice with a sample rate plays through the AudioTrack listener, and the voice
 * with rate 10 plays through the SoundPool once its load is reported.
 */
package com.welrirel.voicecallchanger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.widget.ListView;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class SavedVoicesTest extends AppTestBase {

	@Test
	public void listsTheSavedVoicesAndPlaysEachAsItWasSaved() throws Exception {
		byte[] lady = {1, 2, 3, 4};
		storage("AudioRecorder2").mkdirs();
		Files.write(storage("AudioRecorder2/lady.mp3").toPath(), lady);
		Files.write(storage("AudioRecorder2/old.mp3").toPath(), new byte[] {5, 6});
		VoiceDatabaseHelper voices = new VoiceDatabaseHelper(RuntimeEnvironment.getApplication());
		// 13155 is neither 10 nor 20, so lady takes the AudioTrack path at 13155 Hz.
		voices.addFile("lady", "13155");
		// Rate 10 takes the SoundPool path at speed 0.5.
		voices.addFile("old", "10");

		SavedVoiceList list = open(SavedVoiceList.class);
		ListView names = (ListView) list.findViewById(R.id.voice_list);
		assertEquals(2, names.getAdapter().getCount());
		assertEquals("lady", names.getAdapter().getItem(0));
		assertEquals("old", names.getAdapter().getItem(1));

		names.performItemClick(null, 0, 0);
		// The AudioTrack write runs on its own thread, so the test polls until it arrives.
		await(() -> played.size() == 1);
		assertEquals(13155, played.get(0).rate());
		assertArrayEquals(lady, played.get(0).data());

		names.performItemClick(null, 1, 1);
		SoundPool pool = ReflectionHelpers.getField(list, "soundPool");
		String old = storage("AudioRecorder2/old.mp3").getPath();
		// The shadow SoundPool plays nothing until the load is reported, which fires the listener
		// that calls play.
		shadowOf(pool).notifyPathLoaded(old, true);
		assertEquals(0.5f, shadowOf(pool).getPathPlaybacks(old).get(0).rate, 0);
	}

	@Test
	public void withNothingSavedTheListIsEmpty() {
		assertEquals(0, ((ListView) open(SavedVoiceList.class).findViewById(R.id.voice_list)).getAdapter().getCount());
	}
}
