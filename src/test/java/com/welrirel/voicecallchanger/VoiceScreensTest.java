/*
 * Tests the girl and the male voice screens against one recording written before each test. Rows
 * are found through their labels, and tap hits a row's play or save control. The first six rows
 * play through the AudioTrack listener at their rates, and the low and high rows go through the
 * SoundPool at 0.5 and 1.2. The save tests check the refusal of an empty name, the database row,
 * the copied file, the list screen, and the share chooser with a content URI from the
 * FileProvider.
 */
package com.welrirel.voicecallchanger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.SoundPool;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class VoiceScreensTest extends AppTestBase {

	// The rows' labels in the order baby, 10, 16, 25 and 35 years, prank, low and high pitch.
	static final int[] GIRL_LABELS = {R.id.textView3, R.id.TextView01, R.id.TextView02, R.id.TextView03, R.id.TextView04,
			R.id.TextView05, R.id.TextView06, R.id.TextView08};
	/**
	 * The same ids as GIRL_LABELS in another order; each index maps to the same rate on both
	 * screens except index 5, the prank voice, at 7500 for the girl screen and 8500 for the male
	 * screen.
	 */
	static final int[] MALE_LABELS = {R.id.textView3, R.id.TextView01, R.id.TextView03, R.id.TextView05, R.id.TextView04,
			R.id.TextView02, R.id.TextView06, R.id.TextView08};

	/**
	 * Filled with 0, 1, 2 and so on, wrapping past 127, so any playback that is cut short or
	 * changed fails the byte comparison.
	 */
	final byte[] recording = new byte[4000];

	// FileProvider keeps the roots it read in a static, and each test has its own storage folder.
	@Before
	public void recordAVoice() throws Exception {
		// Cleared so the share test's URI resolves against this test's storage folder.
		ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
		for (int i = 0; i < recording.length; i++)
			recording[i] = (byte) i;
		storage("AudioRecorder").mkdirs();
		Files.write(storage("AudioRecorder/myvoice.mp3").toPath(), recording);
	}

	@Test
	public void girlVoicesPlayAtTheirRatesAndMarkTheVoice() throws Exception {
		// Rates for rows 0 to 5; rows 6 and 7 are the SoundPool speeds checked inside
		// playsEachVoice.
		playsEachVoice(ChangeVoiceActivity.class, GIRL_LABELS, new int[] {18500, 15800, 14499, 13999, 13155, 7500});
	}

	@Test
	public void maleVoicesPlayAtTheirRatesAndMarkTheVoice() throws Exception {
		playsEachVoice(Change_To_MaleVoice_Activity.class, MALE_LABELS, new int[] {18500, 15800, 14499, 13999, 13155, 8500});
	}

	@Test
	public void girlScreenSavesSharesAndGoesBackToTheRecorder() throws Exception {
		Activity screen = savesAndShares(ChangeVoiceActivity.class, GIRL_LABELS, "Alien Prank Voice-", 7500);
		screen.onBackPressed();
		assertEquals(StartRecordingActivity.class.getName(), nextScreen(screen));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void maleScreenSavesAndShares() throws Exception {
		savesAndShares(Change_To_MaleVoice_Activity.class, MALE_LABELS, "Male voice style", 8500);
	}

	@Test
	public void withNoRecordingYetNoVoicePlaysUntilOneIsMade() throws Exception {
		// With no recording, each play tap must show the not-found toast and write nothing to a
		// track.
		Files.delete(storage("AudioRecorder/myvoice.mp3").toPath());
		Activity girl = open(ChangeVoiceActivity.class), male = open(Change_To_MaleVoice_Activity.class);
		tap(girl, GIRL_LABELS[2], 1);
		tap(male, MALE_LABELS[2], 1);
		// Both screens were tapped, and the latest toast must be the not-found message.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("fILE NOT FOUND:"));
		assertTrue(played.isEmpty());

		Files.write(storage("AudioRecorder/myvoice.mp3").toPath(), recording);
		tap(girl, GIRL_LABELS[2], 1);
		tap(male, MALE_LABELS[2], 1);
		// Both screens play once the file exists again, and each write carries the whole
		// recording, so either order passes.
		await(() -> played.size() == 2);
		assertArrayEquals(recording, played.get(1).data());
	}

	private void playsEachVoice(Class<? extends Activity> screenClass, int[] labels, int[] rates) throws Exception {
		Activity screen = open(screenClass);
		for (int i = 0; i < labels.length; i++) {
			tap(screen, labels[i], 1);
			// Rows 0 to 5 play as PCM at the rates given; indexes 6 and 7 go through the
			// SoundPool.
			if (i < rates.length) {
				int count = i + 1;
				// Waits until this row's write, the (i+1)th overall, reaches the listener thread.
				await(() -> played.size() == count);
				assertEquals(rates[i], played.get(i).rate());
				assertArrayEquals(recording, played.get(i).data());
			} else {
				// A clip plays once its load completes, not before.
				SoundPool pool = ReflectionHelpers.getField(screen, "soundPool");
				String clip = storage("AudioRecorder/myvoice.mp3").getPath();
				assertTrue(shadowOf(pool).getPathPlaybacks(clip).isEmpty());
				shadowOf(pool).notifyPathLoaded(clip, true);
				// Index 6 is the low pitch at 0.5 and index 7 is the high pitch at 1.2.
				assertEquals(i == 6 ? 0.5f : 1.2f, shadowOf(pool).getPathPlaybacks(clip).get(0).rate, 0);
			}
			// The tapped row's label turns green to mark the chosen voice.
			assertEquals(Color.parseColor("#0F7F14"), ((TextView) screen.findViewById(labels[i])).getCurrentTextColor());
		}
	}

	private Activity savesAndShares(Class<? extends Activity> screenClass, int[] labels, String prankName, int prankRate) throws Exception {
		Activity screen = open(screenClass);
		VoiceDatabaseHelper voices = new VoiceDatabaseHelper(screen);

		// The dialog offers a default name that starts with the prank voice's name, and an empty
		// name is refused.
		assertTrue(save(screen, labels[5], "").startsWith(prankName));
		assertEquals("Sorry, File could not save, because you have not enter file name properly.", ShadowToast.getTextOfLatestToast());
		assertTrue(voices.getFiles().isEmpty());
		// A refused save stores no row and opens no screen.
		assertNull(nextScreen(screen));

		save(screen, labels[5], "my prank");
		// The rate is stored as the text of the prank rate, for example "7500" on the girl screen.
		assertArrayEquals(new String[] {"my prank", "" + prankRate}, voices.getFiles().get(0));
		File saved = storage("AudioRecorder2/my prank.mp3");
		assertArrayEquals(recording, Files.readAllBytes(saved.toPath()));
		assertEquals(SavedVoiceList.class.getName(), nextScreen(screen));
		// After a save the low voice plays the saved copy.
		tap(screen, labels[6], 1);
		// The low row now loads the saved copy in AudioRecorder2 through the screen's soundPool
		// field.
		SoundPool pool = ReflectionHelpers.getField(screen, "soundPool");
		shadowOf(pool).notifyPathLoaded(saved.getPath(), true);
		assertTrue(shadowOf(pool).wasPathPlayed(saved.getPath()));

		ViewGroup rows = (ViewGroup) screen.findViewById(labels[7]).getParent().getParent();
		// The share control is the view right after the high-pitch row's parent in the outer
		// column.
		rows.getChildAt(rows.indexOfChild((ViewGroup) screen.findViewById(labels[7]).getParent()) + 1).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent, and the send intent's stream is the URI of the shared
		// file.
		Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", shared.getScheme());
		assertEquals("com.welrirel.voicecallchanger.provider", shared.getAuthority());
		// The recording itself is shared, not the saved copy.
		assertTrue(shared.getPath().endsWith("AudioRecorder/myvoice.mp3"));
		return screen;
	}

	// Opens the save dialog of a row, names the voice and saves; gives back the name it offered.
	private static String save(Activity screen, int label, String name) {
		// Control 2 of the row opens its save dialog.
		tap(screen, label, 2);
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText nameField = (EditText) dialog.findViewById(R.id.editText1);
		String offered = nameField.getText().toString();
		nameField.setText(name);
		// textView1 in the dialog confirms the save with the name that was typed.
		dialog.findViewById(R.id.textView1).performClick();
		return offered;
	}
}
