package com.welrirel.voicecallchanger;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved voices by name. Tapping one plays AudioRecorder2/<name>.mp3 as it was saved: the
 * rate 10 or 20 on a SoundPool at 0.5 or 1.2, any other rate as 16-bit mono PCM on an AudioTrack
 * at that rate.
 */
public class SavedVoiceList extends Activity {

	VoiceDatabaseHelper dataStore = new VoiceDatabaseHelper(this);
	private SoundPool soundPool;
	private AudioTrack audioTrack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.saved_voice_list);

		final List<String[]> files = dataStore.getFiles();
		List<String> names = new ArrayList<>();
		for (String[] file : files)
			names.add(file[0]);
		ListView voiceList = findViewById(R.id.voice_list);
		voiceList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
		voiceList.setOnItemClickListener((parent, view, position, id) ->
				playVoice(files.get(position)[0], Integer.parseInt(files.get(position)[1])));
	}

	// Stops what played before, so two voices never overlap.
	private void playVoice(String name, int rate) {
		if (soundPool != null)
			soundPool.release();
		if (audioTrack != null)
			audioTrack.release();

		String path = Environment.getExternalStorageDirectory().getPath() + "/AudioRecorder2/" + name + ".mp3";
		if (rate == 10 || rate == 20) {
			float speed = rate == 10 ? 0.5f : 1.2f;
			soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
			soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> pool.play(sampleId, 1, 1, 0, 0, speed));
			soundPool.load(path, 0);
			return;
		}

		final byte[] audioData;
		try {
			audioData = Files.readAllBytes(new File(path).toPath());
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		final AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, rate, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT,
				AudioTrack.getMinBufferSize(rate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT),
				AudioTrack.MODE_STREAM);
		audioTrack = track;
		track.play();
		// In stream mode write blocks until the whole recording is queued, so it runs off the UI
		// thread.
		new Thread(() -> track.write(audioData, 0, audioData.length)).start();
	}
}
