package com.welrirel.voicecallchanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrirel.voicecallchanger.Ad.BannerCommon;
import com.welrirel.voicecallchanger.Ad.NativeCommon;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ChangeVoiceActivity extends Activity{
	TextView voiceNameText, labelBaby, label10Year, label16Year, label25Year,
			label35Year, labelPrank, labelLowPitch, labelHighPitch;
	ImageView iconBottom, iconTop;
	RelativeLayout layoutVoiceProfile, layoutSecond, layoutThird, layoutFourth,
			layoutFifth, layoutSixth;
	private boolean recordingSaved;

	private SoundPool soundPool;

	/**
	 * playbackRate is an AudioTrack sample rate in Hz for the pitch voices, or the marker 10 or 20
	 * for the SoundPool low and high voices. It is the value stored with a saved file. A higher
	 * rate plays the same bytes faster and higher; babyPitch 18500 runs about 2.5 times as fast as
	 * prankPitch 7500.
	 */
	int pitch25Year = 13999, playbackRate = 11025, babyPitch = 18500;
	protected String fileName;

	VoiceDatabaseHelper dataStore = new VoiceDatabaseHelper(
			ChangeVoiceActivity.this);
	boolean ready = false;
	byte audioData[];
	VoiceState voiceState = VoiceState.getInstance();
	private int trackBufferSize;
	/**
	 * audioLoaded stays 0 until the recording is first read. After that, audioData is reused for
	 * every voice for the life of this activity.
	 */
	int prankPitch = 7500, audioLoaded = 0;

	Uri shareUri;
	private AudioTrack audioTrack;
	private int soundStreamId = 0;
	int pitch16Year = 14499;
	int pitch10Year = 15800;
	int pitch35Year = 13155;
	/**
	 * Both outcomes of the interstitial, not shown or closed, lead to the recording screen and
	 * finish this one. While the ad is on screen, back does nothing further.
	 */
	@Override
	public void onBackPressed() {

		StartAppAd startAppAd = new StartAppAd(ChangeVoiceActivity.this);
		startAppAd.showAd(new AdDisplayListener() {

			@Override
			public void adNotDisplayed(Ad arg0) {
				startActivity(new Intent(ChangeVoiceActivity.this,
						StartRecordingActivity.class));
				finish();
			}

			@Override
			public void adHidden(Ad arg0) {

				startActivity(new Intent(ChangeVoiceActivity.this,
						StartRecordingActivity.class));
				finish();

			}

			@Override
			public void adDisplayed(Ad arg0) {

			}

			@Override
			public void adClicked(Ad arg0) {

			}
		});

	}

	// Shows a dialog asking for the file name of the selected voice
	@SuppressLint("ResourceType")
	private void showSaveDialog() {
		final Dialog dialog = new Dialog(ChangeVoiceActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_save_file);
		dialog.setCancelable(true);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);

		TextView saveButton = dialog.findViewById(R.id.textView1);
		TextView cancelButton = dialog.findViewById(R.id.TextView01);
		final EditText editText = dialog.findViewById(R.id.editText1);
		// The default name is the hidden voice label plus a timestamp. It becomes part of the
		// saved path: "/AudioRecorder2/" + name + ".mp3".
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		String currentDateandTime = sdf.format(Calendar.getInstance().getTime());

		editText.setText(voiceNameText.getText().toString() + "-"
				+ currentDateandTime);
		// Puts the cursor after the prefilled text so the user can edit it at the end.
		if (editText.getText().length() > 0) {
			editText.setSelection(editText.getText().length());
		}

		// Buttons on the Dialog
		saveButton.setOnClickListener(new android.view.View.OnClickListener() {

			public void onClick(View v) {
				try {

					fileName = editText.getText().toString();

					// An empty name saves nothing and only shows a toast.
					if (fileName.length() > 0) {

						// Saves and stores the data
						saveRecording();
					} else {
						// Shows a toast to notify the user
						showToast("Sorry, File could not save, because you have not enter file name properly.");

					}

					dialog.dismiss();

				} catch (NumberFormatException e) {
					Toast.makeText(
							ChangeVoiceActivity.this.getApplicationContext(),
							"Error :" + e.getMessage(), Toast.LENGTH_LONG).show();
				}
				dialog.dismiss();
			}
		});

		cancelButton.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	/**
	 * This always shares the working file myvoice.mp3, not a renamed copy.
	 */
	private void shareVoice() {
		String path =  Environment.getExternalStorageDirectory().getPath() ;

		String previewPath = new File (path + "/AudioRecorder/myvoice.mp3").getAbsolutePath();
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("audio/mp3*");
		sendIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"https://play.google.com/store/apps/details?id="
								+ getPackageName());

		// From API 23 a content URI from FileProvider is used. The authority package + ".provider"
		// must match the provider declared for this app. Older versions share a plain file URI.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			shareUri = FileProvider.getUriForFile(ChangeVoiceActivity.this, getPackageName() + ".provider",
					new File(previewPath));

		} else {

			shareUri = Uri.fromFile(new File(previewPath));

		}
		sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri);

		startActivity(Intent.createChooser(sendIntent, "Share Audio using"));

	}

	// Handles the share button functionality
	public void Share_Voice(View w) {
		shareVoice();
	}

	/*
	 * Marks the recording as saved and opens the stored data screen.
	 */
	public void saveRecording() {
		String savedPath;
		// Once set, playSoundPoolClip loads the clip from AudioRecorder2 under fileName instead of
		// myvoice.mp3.
		recordingSaved = true;
		try {

			String path =  Environment.getExternalStorageDirectory().getPath() ;
			File src = new File (path + "/AudioRecorder/myvoice.mp3");
			savedPath = Environment.getExternalStorageDirectory()
					.getPath() + "/AudioRecorder2/" + fileName + ".mp3";
			new File(savedPath).getParentFile().mkdirs();
			Files.copy(src.toPath(), new File(savedPath).toPath(), StandardCopyOption.REPLACE_EXISTING);

		} catch (Exception e) {
			e.printStackTrace();
		}
		openStoredData();
	}

	// Plays the recorded file through an AudioTrack at the given sample rate.
	// The file is read into memory only on the first call.
	public void playAtRate(int pitch) throws IOException {

		// Stops whatever is playing, SoundPool stream or AudioTrack, so two voices never overlap.
		if (soundPool != null)
			soundPool.pause(soundStreamId);
		if (audioTrack != null) {
			audioTrack.stop();
			audioTrack.release();
		}

		playbackRate = pitch;
		if (audioLoaded == 0) {
			audioLoaded++;

			// The minimum buffer is computed once at 8000 Hz and reused for every later sample
			// rate.
			trackBufferSize = AudioTrack.getMinBufferSize(8000,
					AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
			String path =  Environment.getExternalStorageDirectory().getPath() ;
			File file = new File(path + "/AudioRecorder/myvoice.mp3");
			DataInputStream dis = null;
			try {
				dis = new DataInputStream(new BufferedInputStream(
						new FileInputStream(file), 8000));
			} catch (FileNotFoundException ex) {

				ex.printStackTrace();
				// With no recording yet nothing plays, and the next call reads the file again.
				audioLoaded = 0;
				return;
			}
			// The whole file is held in memory, sized to its length in bytes, and handed to the
			// track as 16-bit mono PCM.
			audioData = new byte[(int) (file).length()];
			int i = 0;
			while (dis.available() > 0) {
				try {
					audioData[i] = dis.readByte();
					i++;
				} catch (IOException ex) {
					showToast("I/O Exception:" + ex.getMessage());
				}
			}// end while

			if (dis != null) {
				try {
					dis.close();
				} catch (IOException e) {
					
					e.printStackTrace();
				}
			}

		}

		// A new track is built per call, with the chosen pitch as its sample rate.
		audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, pitch,
				AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT, trackBufferSize,
				AudioTrack.MODE_STREAM);

		audioTrack.play();
		// The write happens after play(); in MODE_STREAM, the track sounds as data arrives.
		writeAudioAsync(audioData);

	}

	/*
	 * Colours the label of the selected voice type green.
	 * 
	 * highlightVoiceType(String)
	 */
	public void highlightVoiceType(String type) {
		// The voice chosen before goes back to black, so only one label is green.
		for (TextView label : new TextView[] {labelBaby, label10Year, label16Year, label25Year, label35Year,
				labelPrank, labelLowPitch, labelHighPitch})
			label.setTextColor(Color.BLACK);

		if (type.equals("type1")) {
			labelBaby.setTextColor(Color.parseColor("#0F7F14"));
		}
		if (type.equals("type2")) {
			label10Year.setTextColor(Color.parseColor("#0F7F14"));
		}
		if (type.equals("type3")) {
			label16Year.setTextColor(Color.parseColor("#0F7F14"));
		}
		if (type.equals("type4")) {
			label25Year.setTextColor(Color.parseColor("#0F7F14"));
		}
		if (type.equals("type5")) {
			label35Year.setTextColor(Color.parseColor("#0F7F14"));
		}
		if (type.equals("type6")) {
			labelPrank.setTextColor(Color.parseColor("#0F7F14"));
		}
		if (type.equals("type7")) {
			labelLowPitch.setTextColor(Color.parseColor("#0F7F14"));
		}

		if (type.equals("type8")) {
			labelHighPitch.setTextColor(Color.parseColor("#0F7F14"));
		}

	}

	/*
	 * Writes the buffer to the audio track off the UI thread.
	 */
	public void writeAudioAsync(final byte[] buffer) {
		// The task writes to the track of this call, not to one that a later voice has built.
		final AudioTrack track = audioTrack;

		new AsyncTask<Void, Void, String>() {

			@Override
			protected String doInBackground(Void... params) {
				return writeInBackground(params);
			}

			// In stream mode, write blocks until the whole buffer is queued, which is why it runs
			// off the UI thread.
			protected String writeInBackground(Void... params) {
				track.write(buffer, 0, buffer.length);
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				onResult(result);
			}

			protected void onResult(String result) {

			}
		}.execute();

	}

	public void openStoredData() {
		// Adds the recording to the database
		dataStore.addFile(fileName, "" + playbackRate);
		voiceState.setVoice(fileName, playbackRate);
		Intent intent = new Intent(getBaseContext(), SavedVoiceList.class);

		Bundle b = new Bundle();
		// SavedVoiceList receives the extra "Id" = "storedata".
		b.putString("Id", "storedata");
		intent.putExtras(b); // puts one string into the Intent
		startActivity(intent);
	}

	// Plays the recording through a SoundPool, slowed down for "low" and
	// sped up otherwise
	public void playSoundPoolClip(String highOrLow) {
		if (audioTrack != null) {
			audioTrack.stop();
		}
		if (soundPool != null)
			soundPool.release();

		// At most one stream plays at a time on this pool.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0); // prepare
		// The clip plays once its load completes: played straight after load(), it isn't ready.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
				// A playback rate of 0.5 halves the speed and drops the pitch an octave; 1.2 raises
				// both by a fifth. SoundPool accepts rates from 0.5 to 2.0. The stream id is kept, as
				// it is the one paused in playAtRate.
				soundStreamId = pool.play(sampleId, 1, 1, 0, 0, highOrLow.equalsIgnoreCase("low") ? 0.5f : 1.2f);
			}
		});

		int myID;
		// After a save, the clip comes from the named file in AudioRecorder2.
		if (recordingSaved) {
			// load the audio sample
			myID = soundPool.load(Environment.getExternalStorageDirectory()
					.getPath() + "/AudioRecorder2/" + fileName + ".mp3", 0);
		} else {

			myID = soundPool.load(Environment.getExternalStorageDirectory()
					.getPath() + "/AudioRecorder/myvoice.mp3", 0);

		}

			if (highOrLow.equalsIgnoreCase("low")) {

				if (myID == 0) {
					showToast("Please Try Again.");
					return;
				}
				// The marker 10 matches the value save_low_pitch stores.
				playbackRate = 10;
			} else {
				if (myID == 0) {
					showToast("Please Try Again.");
					return;
				}
				// The marker 20 matches the value save_high_pitch stores.
				playbackRate = 20;

			}

	}

	// Creates the toast message
	public void showToast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();

	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_voice_new_screen);

        /* To load banner Ad */
        LinearLayout mBanner = findViewById(R.id.banner_container);
        new BannerCommon(getApplicationContext(), mBanner);



        LinearLayout mNatveAd = findViewById(R.id.native_ad_container);
        new NativeCommon(getApplicationContext(), mNatveAd);

		voiceNameText = findViewById(R.id.textView2);

		voiceNameText.setText("No Voice Type selected");

		// The label stays hidden, but its text still feeds the default file name in the save
		// dialog.
		voiceNameText.setVisibility(View.GONE);

		labelBaby = findViewById(R.id.textView3);
		label10Year = findViewById(R.id.TextView01);
		label16Year = findViewById(R.id.TextView02);
		label25Year = findViewById(R.id.TextView03);
		label35Year = findViewById(R.id.TextView04);

		labelPrank = findViewById(R.id.TextView05);

		labelLowPitch = findViewById(R.id.TextView06);
		labelHighPitch = findViewById(R.id.TextView08);

		layoutSixth = findViewById(R.id.RelativeLayout03);
		layoutThird = findViewById(R.id.RelativeLayout08);
		layoutSecond = findViewById(R.id.RelativeLayout11);
		layoutFifth = findViewById(R.id.RelativeLayout15);
		layoutFourth = findViewById(R.id.RelativeLayout17);

		layoutVoiceProfile = findViewById(R.id.RelativeLayout21);

		iconBottom = findViewById(R.id.ImageView19);
		iconTop = findViewById(R.id.ImageView25);

	}

	// OnClick method is responsible for playing 10 year old girl audio test
	public void play_10_year(View v) {

		try {
			playAtRate(pitch10Year);
		} catch (IOException e) {
			e.printStackTrace();
		}
		voiceNameText.setText("10 Years Girl Voice");
		highlightVoiceType("type2");

	}

	// OnClick method is responsible for playing 16 year old girl audio test
	public void play_16_year(View v) {

		try {
			playAtRate(pitch16Year);
		} catch (IOException e) {
			e.printStackTrace();
		}
		voiceNameText.setText("16 Years Girl Voice");
		highlightVoiceType("type3");

	}

	// OnClick method is responsible for playing 25 year old girl audio test
	public void play_25_year(View v) {

		try {
			playAtRate(pitch25Year);
		} catch (IOException e) {
			e.printStackTrace();
		}
		voiceNameText.setText("25 Years Girl Voice");
		highlightVoiceType("type4");

	}

	// OnClick method is responsible for playing 35 year old girl audio test
	public void play_35_year(View v) {

		try {
			playAtRate(pitch35Year);
		} catch (IOException e) {
			e.printStackTrace();
		}
		voiceNameText.setText("35 Years Girl Voice");
		highlightVoiceType("type5");

	}

	// OnClick method is responsible for playing Baby audio test
	public void play_baby(View v) {

		try {
			playAtRate(babyPitch);
		} catch (IOException e) {
			e.printStackTrace();
		}
		voiceNameText.setText("Baby Voice");
		highlightVoiceType("type1");

	}

	// OnClick method is responsible for playing High-pitch audio test
	public void play_high_pitch(View v) {

		playSoundPoolClip("high");
		voiceNameText.setText("High-Pitch Girl Voice");
		highlightVoiceType("type8");

	}

	// OnClick method is responsible for playing Low-pitch audio test
	public void play_low_pitch(View v) {

		playSoundPoolClip("low");
		voiceNameText.setText("Low-Pitch Girl Voice");
		highlightVoiceType("type7");
	}

	// OnClick method is responsible for playing Prank audio test
	public void play_prank(View v) {

		try {
			playAtRate(prankPitch);
		} catch (IOException e) {
			e.printStackTrace();
		}
		voiceNameText.setText("Prank Voice");
		highlightVoiceType("type6");

	}

	// OnClick method selects the 10 year girl voice and shows the save dialog
	public void save_10_year(View v) {

		// Each save_ handler sets playbackRate before the dialog, because openStoredData stores
		// whatever value is current when the name is confirmed.
		playbackRate = pitch10Year;

		voiceNameText.setText("10 Years Girl Voice ");

		showSaveDialog();

	}

	// OnClick method selects the 16 year girl voice and shows the save dialog
	public void save_16_year(View v) {

		playbackRate = pitch16Year;
		voiceNameText.setText("18 Years Girl Voice");

		showSaveDialog();

	}

	// OnClick method selects the 25 year girl voice and shows the save dialog
	public void save_25_year(View v) {
		playbackRate = pitch25Year;

		voiceNameText.setText("Beautiful Girl Voice");

		showSaveDialog();

	}

	// OnClick method selects the 35 year girl voice and shows the save dialog
	public void save_35_year(View v) {

		playbackRate = pitch35Year;
		voiceNameText.setText("Lady Voice");

		showSaveDialog();

	}

	// OnClick method selects the baby voice and shows the save dialog
	public void save_baby(View v) {

		playbackRate = babyPitch;
		voiceNameText.setText("Little Baby Girl");

		showSaveDialog();

	}

	// OnClick method selects the high pitch voice and shows the save dialog
	public void save_high_pitch(View v) {

		// Uses the same marker that playSoundPoolClip sets for the high variant.
		playbackRate = 20;

		voiceNameText.setText("Robot Girl Voice");
		showSaveDialog();

	}

	// OnClick method selects the low pitch voice and shows the save dialog
	public void save_low_pitch(View v) {

		// Uses the same marker that playSoundPoolClip sets for the low variant.
		playbackRate = 10;
		voiceNameText.setText("Old Lady Voice");

		showSaveDialog();

	}

	// OnClick method selects the prank voice and shows the save dialog
	public void save_prank(View v) {
		voiceNameText.setText("Alien Prank Voice");
		playbackRate = prankPitch;

		showSaveDialog();

	}
}
