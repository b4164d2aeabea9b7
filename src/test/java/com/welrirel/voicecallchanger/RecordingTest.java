/*
 * Tests the recorder screen from end to end: a fake microphone source, one tap to start and one to
 * stop, the bytes left in myvoice.mp3, and the two buttons that open the voice screens.
 */
package com.welrirel.voicecallchanger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.shadows.ShadowAudioRecord;

public class RecordingTest extends AppTestBase {

	@Test
	public void recordingWritesTheMicrophoneToMyvoiceAndOpensBothVoiceScreens() throws Exception {
		byte[] voice = {1, 2, 3, 4, 5, 6, 7, 8};
		AtomicInteger reads = new AtomicInteger();
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] audioData, int offset, int size, boolean isBlocking) {
				// Only the first read returns data and later reads return 0, so the file holds the
				// eight bytes exactly once.
				if (reads.getAndIncrement() > 0)
					return 0;
				System.arraycopy(voice, 0, audioData, offset, voice.length);
				return voice.length;
			}
		});
		StartRecordingActivity recorder = open(StartRecordingActivity.class);
		// The first child of the content view holds the controls in the order record, girl voices,
		// male voices.
		ViewGroup controls = (ViewGroup) ((ViewGroup) recorder.findViewById(android.R.id.content)).getChildAt(0);
		controls.getChildAt(0).performClick();
		// A second read shows that the first chunk has already been written, so stopping now loses
		// no data.
		await(() -> reads.get() > 1);
		controls.getChildAt(0).performClick();
		assertArrayEquals(voice, Files.readAllBytes(storage("AudioRecorder/myvoice.mp3").toPath()));

		controls.getChildAt(1).performClick();
		assertEquals(ChangeVoiceActivity.class.getName(), nextScreen(recorder));
		controls.getChildAt(2).performClick();
		assertEquals(Change_To_MaleVoice_Activity.class.getName(), nextScreen(recorder));
	}
}
