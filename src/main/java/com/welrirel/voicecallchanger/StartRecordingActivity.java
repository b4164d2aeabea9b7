/*
 * Records the microphone on a background thread while the UI thread keeps the single record
 * control, and the two share the recorder and the isRecording flag. A first tap on record_voice
 * creates and starts an AudioRecord at 11025 Hz, then starts writeAudioData, which copies each
 * chunk it reads to the file until the flag clears. A second tap clears the flag and joins the
 * thread so the last read has ended, and only then stops and releases the recorder. The other two
 * controls open the voice screens.
 */
package com.welrirel.voicecallchanger;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone as raw 16-bit mono PCM at 11025 Hz into AudioRecorder/myvoice.mp3, the
 * file and format that the voice screens play, and opens the girl or the male voices.
 */
public class StartRecordingActivity extends Activity {

	private AudioRecord recorder;
	private Thread recordingThread;
	/**
	 * Volatile because the UI thread clears it and the writer thread polls it, so the loop sees
	 * the stop.
	 */
	private volatile boolean isRecording = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_recording_activity);
	}

	// The one control starts the recording and, tapped again, stops it.
	public void record_voice(View v) {
		if (isRecording) {
			isRecording = false;
			try {
				// Joining before stop and release keeps the writer from reading a recorder that
				// has already been released.
				recordingThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			recorder.stop();
			recorder.release();
			((Button) v).setText("Record");
			return;
		}
		// The minimum buffer for these settings is both the recorder's internal buffer and the
		// size of the chunk each read fills.
		int bufferSize = AudioRecord.getMinBufferSize(11025, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 11025, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		recorder.startRecording();
		// Set before the thread starts, or the writer's loop could test a false flag and end at
		// once with an empty file.
		isRecording = true;
		recordingThread = new Thread(() -> writeAudioData(bufferSize));
		recordingThread.start();
		((Button) v).setText("Stop");
	}

	private void writeAudioData(int bufferSize) {
		File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/AudioRecorder");
		folder.mkdirs();
		byte[] buffer = new byte[bufferSize];
		// Try-with-resources closes the file when the loop ends or a write fails, and an existing
		// myvoice.mp3 is overwritten from the start.
		try (FileOutputStream out = new FileOutputStream(new File(folder, "myvoice.mp3"))) {
			while (isRecording) {
				int read = recorder.read(buffer, 0, buffer.length);
				// A read of zero or a negative error code writes nothing, and the loop keeps going
				// until the flag clears.
				if (read > 0)
					out.write(buffer, 0, read);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void girl_voices(View v) {
		startActivity(new Intent(this, ChangeVoiceActivity.class));
	}

	public void male_voices(View v) {
		startActivity(new Intent(this, Change_To_MaleVoice_Activity.class));
	}
}
