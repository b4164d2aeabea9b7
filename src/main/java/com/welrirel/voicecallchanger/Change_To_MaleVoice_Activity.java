/*
 * Lets the user hear one recording in eight voice styles, save one of them under a chosen name,
 * and share the raw recording. Six styles replay the bytes of AudioRecorder/myvoice.mp3 through an
 * AudioTrack at a fixed sample rate. The low- and high-pitch styles replay the file through a
 * SoundPool at 0.5 or 1.2 times speed. Each play_ handler starts the sound and then updates the
 * label and the highlighted button; each save_ handler sets playbackRate and opens the name
 * dialog. A confirmed name copies the file to AudioRecorder2, records the name and playbackRate in
 * the database and VoiceState, then opens SavedVoiceList.
 */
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
import android.widget.TextView;
import android.widget.Toast;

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

public class Change_To_MaleVoice_Activity extends Activity{

	/**
	 * Labels of the eight styles, which updatePlayButtons colours. voiceNameText is hidden in
	 * onCreate, but its text starts the default file name in the save dialog.
	 */
	TextView voiceNameText,labelBaby,labelLowPitch,labelHighPitch,label10Year,labelPrank,label16Year,label35Year,label25Year;
	
	VoiceState voiceState=VoiceState.getInstance();
	
	protected String recordingName;
	
	ImageView playButtonBaby,playButton10Year,playButtonHighPitch,playButtonPrank,playButton16Year,playButton35Year,playButton25Year,playButtonLowPitch;
	
	/**
	 * Sample rates in Hz for the AudioTrack styles. The same samples are played at each rate, so a
	 * higher rate plays faster and higher: rateBaby 18500 runs 18500/8500 ≈ 2.2 times as fast as
	 * ratePrank 8500.
	 */
	int rate25Year=13999;
	
	private SoundPool soundPool;
	
	/**
	 * Stream id of the last SoundPool play, set in the load listener; it stays 0 until a clip has
	 * loaded.
	 */
	private int soundStreamId=0;
	
	/**
	 * Built with the activity as its context when the instance is constructed, before onCreate
	 * runs.
	 */
	VoiceDatabaseHelper dataStore=new VoiceDatabaseHelper(this);
	boolean isPlaying=false;
	
	/**
	 * Rate of the last style played or picked for saving, which saveAndOpenStore stores with the
	 * name. It holds a real sample rate for AudioTrack styles, but for SoundPool styles only the
	 * marker 10 (low) or 20 (high).
	 */
	int playbackRate=11025;
	
	int rateBaby=18500;
	
	/**
	 * Stays 0 until the recording has been read into voiceData; playSamples reads the file only
	 * while it is 0 and sets it to 1 on the first read.
	 */
	int hasLoadedData=0;
	
	/**
	 * The whole recording as read from disk, reused by every later playSamples call in this
	 * activity instance.
	 */
	byte[] voiceData;
	
	int rate16Year=14499;
	
	int ratePrank=8500;
	
	int rate10Year=15800;
	
	int rate35Year=13155;
	
	
	/**
	 * Computed once for 8000 Hz mono 16-bit and then reused for tracks at every other rate.
	 */
	private int trackBufferSize;
	private AudioTrack audioTrack;

	//* creates the dialog box and handles all associated functionalities 
	
	@SuppressLint("ResourceType") private void showSaveDialog()
	{
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_save_file);
		dialog.setCancelable(true);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);

		
		TextView saveButton=dialog.findViewById(R.id.textView1);
		TextView cancelButton=dialog.findViewById(R.id.TextView01);
		final EditText editText=dialog.findViewById(R.id.editText1);

		// The default name is the hidden label's text followed at once by the day-month-year and
		// time, with no separator between them.
		String defaultName=voiceNameText.getText().toString()+new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
		editText.setText(defaultName);
		// Puts the cursor after the default name, so typing appends to it.
		int position=editText.getText().length();
		if(position>0)
		{
			editText.setSelection(position);
		}
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					recordingName = editText.getText().toString();
				
				// An empty name saves nothing and only shows the toast; the dialog closes in both
				// cases.
				if(recordingName.length() > 0) {
					
					saveRecording();
					
				} else {
					showToast("Sorry, File could not save, because you have not enter file name properly.");
				}
				
				dialog.dismiss();
				
				
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				
				dialog.dismiss();
				
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});


		dialog.show();

	}
	
	
	//* Shares the own recorded audio through the apps that accept it 
		
		private void shareVoice() {
			// Always shares the unsaved recording under AudioRecorder, never a copy saved under
			// AudioRecorder2.
			String path = Environment.getExternalStorageDirectory().getPath();
			String filepath = path + "/AudioRecorder/myvoice.mp3";
			File file = new File(filepath);
			 
			 String shareVoicePath=file.getAbsolutePath();
			
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("audio/mp3*");

			// A store-page address built from this package name, sent as text alongside the audio.
			String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			// From Android M the file is sent as a content URI from the FileProvider whose
			// authority is the package name plus ".provider"; below that, as a plain file URI.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			    shareUri = FileProvider.getUriForFile(this,getApplicationContext().getPackageName() + ".provider",new File(shareVoicePath));
			} else{
			    shareUri = Uri.fromFile(new File(shareVoicePath));
			}
			sharingIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
			startActivity(Intent.createChooser(sharingIntent, "Share Audio using"));
		}
		
		/**
		 * Set only by shareVoice, to the URI of the last share.
		 */
		Uri shareUri;
		
		public void Share_Voice(View v){
			shareVoice();
			
		}

	/**
	 * Once true, playSoundEffect plays AudioRecorder2/<recordingName>.mp3 instead of the original
	 * recording.
	 */
	private boolean recordingSaved;



	//* Marks the recording as saved and stores its name and rate 

	public void saveRecording() {
		
		recordingSaved = true;

		try
		{

			String path = Environment.getExternalStorageDirectory().getPath();
			
			File file1=new File(path+"/AudioRecorder/myvoice.mp3");
			
			// The target is AudioRecorder2/<name>.mp3. mkdirs creates the folder on the first
			// save, and REPLACE_EXISTING overwrites a file of the same name.
			File storageFile = new File( Environment.getExternalStorageDirectory().getPath() + "/AudioRecorder2/" + recordingName +".mp3");
			storageFile.getParentFile().mkdirs();
			Files.copy(file1.toPath(), storageFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// Runs whether or not the copy succeeded, because copy errors are only printed.
		saveAndOpenStore();

	}
	
	//* Plays the recorded audio using particular sample rate
	
	public void playSamples(int sampleRate) throws IOException {

		
		// Whatever is already playing is stopped first: the SoundPool stream is paused and any
		// earlier track is stopped and released, so only one voice sounds at a time.
		if(soundPool!=null)
			soundPool.pause(soundStreamId);
		
		if(audioTrack!=null)
		{
			audioTrack.stop();
			audioTrack.release();
		}
		
		// Kept so that a later save stores the rate of this voice.
		playbackRate=sampleRate;
		
		// the recording is read from storage only once
		if(hasLoadedData==0)
		{
			hasLoadedData++;
			
			trackBufferSize = AudioTrack.getMinBufferSize(8000,
	                AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
			
			String path = Environment.getExternalStorageDirectory().getPath();
			
			File file=new File(path+"/AudioRecorder/myvoice.mp3");

			DataInputStream dis = null;
			try {
				// Reads through an 8000-byte buffer.
				dis = new DataInputStream(new BufferedInputStream(new FileInputStream(file),8000));
			} catch (FileNotFoundException e) {
				showToast("fILE NOT FOUND:"+e.getMessage());
				// Nothing plays, and the next call reads the file again.
				hasLoadedData=0;
				return;
			}
			
			int i = 0;
			// The array is sized to the file length, and the loop copies one byte at a time until
			// available() reports 0. A read error shows a toast, and the loop goes on.
			voiceData=new byte[(int)file.length()];
			while (dis.available() > 0) {
				try {

					voiceData[i]=dis.readByte();
					i++;


				} catch (IOException e) {


					showToast("I/O Exception:"+e.getMessage());
				}
			}
			try {
				dis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// A new stream-mode track plays the raw file bytes as mono 16-bit PCM at sampleRate. Each
		// byte pair is one sample, so at 18500 Hz a 37000-byte file gives 18500 samples and lasts
		// one second.
		audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
				   AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT,
				   trackBufferSize, AudioTrack.MODE_STREAM);


				// play() comes before the write, so in stream mode the track sounds as the
				// background write feeds it data.
				audioTrack.play();
				writeToAudioTrack(voiceData);

	}
	
	
// * updates the play buttons and labels according to the voice type 	
	
	public void updatePlayButtons(String tag)
	{
		// All eight buttons and labels are reset to the play icon and white text first, so only
		// the tagged one ends up with the stop icon and green text. An unknown tag leaves all of
		// them reset.
		playButtonBaby.setImageResource(R.drawable.play_button);
		playButton10Year.setImageResource(R.drawable.play_button);
		playButtonPrank.setImageResource(R.drawable.play_button);
		playButton16Year.setImageResource(R.drawable.play_button);
		playButton35Year.setImageResource(R.drawable.play_button);
		playButton25Year.setImageResource(R.drawable.play_button);
		playButtonLowPitch.setImageResource(R.drawable.play_button);
		playButtonHighPitch.setImageResource(R.drawable.play_button);
		
		labelBaby.setTextColor(Color.WHITE);
		label10Year.setTextColor(Color.WHITE);
		labelPrank.setTextColor(Color.WHITE);
		label16Year.setTextColor(Color.WHITE);
		label35Year.setTextColor(Color.WHITE);
		label25Year.setTextColor(Color.WHITE);
		labelLowPitch.setTextColor(Color.WHITE);
		labelHighPitch.setTextColor(Color.WHITE);

		// Tag to style: type1 baby, type2 10 years, type3 16 years, type4 25 years, type5 35
		// years, type6 prank, type7 low pitch, type8 high pitch.
		switch(tag)
		{
		
		case "type1":
			
			playButtonBaby.setImageResource(R.drawable.stop_button);
			labelBaby.setTextColor(Color.parseColor("#0F7F14"));
			break;
			
		case "type2":
			
			playButton10Year.setImageResource(R.drawable.stop_button);
			label10Year.setTextColor(Color.parseColor("#0F7F14"));
			break;	

			
		case "type3":
			playButton16Year.setImageResource(R.drawable.stop_button);
			label16Year.setTextColor(Color.parseColor("#0F7F14"));
			
			break;
			
		case "type4":
			
			playButton25Year.setImageResource(R.drawable.stop_button);
			label25Year.setTextColor(Color.parseColor("#0F7F14"));
			break;	
			
		case "type5":
			playButton35Year.setImageResource(R.drawable.stop_button);
			label35Year.setTextColor(Color.parseColor("#0F7F14"));
			break;	
			
		case "type6":
			
			playButtonPrank.setImageResource(R.drawable.stop_button);
			labelPrank.setTextColor(Color.parseColor("#0F7F14"));	
			
			break;
			
		case "type7":
			playButtonLowPitch.setImageResource(R.drawable.stop_button);
			labelLowPitch.setTextColor(Color.parseColor("#0F7F14"));
			break;	
			
		case "type8":
			
			playButtonHighPitch.setImageResource(R.drawable.stop_button);
			
			labelHighPitch.setTextColor(Color.parseColor("#0F7F14"));	
			
			break;	
		
		
		}
		
	}
	
	//* writes the recorded audio to the audio track 
	
	public void writeToAudioTrack(final byte[] samples){
		// In stream mode write() blocks until the whole array has been handed to the track, so it
		// runs on a background task instead of the UI thread. It writes to the track of this call,
		// not to one that a later voice has built.
		final AudioTrack track=audioTrack;
		new AsyncTask<Void, Void, String>() {
		    @Override protected String doInBackground(Void... params) {
		    	return writeSamples(params);
		    }

			protected String writeSamples(Void[] params) {
				track.write(samples, 0, samples.length);
				return null;
			}


		    @Override
		    protected void onPostExecute(String result) {
		        super.onPostExecute(result);
		        finishPlayback(result);
		    }
		    protected void finishPlayback(String result) {

		    }
		}.execute();
	}
	
	//* Stores the name and sample rate of the recording and opens SavedVoiceList
	
	public void saveAndOpenStore() {

		// The rate is stored as a decimal string, for example "8500" after prank or "20" after
		// high pitch.
		dataStore.addFile(recordingName,playbackRate+"");

		voiceState.setVoice(recordingName,playbackRate);
		// SavedVoiceList is opened with the extra "Id" set to "storedata".
		Intent i = new Intent(getBaseContext(), SavedVoiceList.class);
		Bundle b = new Bundle();
		b.putString("Id", "storedata");
		i.putExtras(b);
		startActivity(i);


	}
	
	//* Plays recorded audio at a slower or faster playback rate

	public void playSoundEffect(String quality) {

		//quality type: low,high
		if(audioTrack!=null)
			audioTrack.stop();
		// Any AudioTrack voice is stopped, and the previous pool is released before a new one
		// replaces it.
		if(soundPool!=null)
			soundPool.release();

		// A new single-stream pool is created on each call, and the one before it released.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		// The clip plays once its load completes: played straight after load(), it isn't ready.
		// Its stream id is kept for playSamples to pause.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
				soundStreamId = pool.play(sampleId, 1, 1, 0, 0, quality.equalsIgnoreCase("low") ? 0.5f : 1.2f);
			}
		});
		String path=null;
		
		// After a save in this activity the saved copy is played; before any save, the original
		// recording.
		if(recordingSaved)
		{
			path = Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder2/"+recordingName+".mp3";
		}
		else
		{
			path = Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder/myvoice.mp3";
		}

		int playId=soundPool.load(path,0);

		// "low" plays at half speed (0.5), any other value at 1.2 times speed. playbackRate is set to
		// the matching marker so a later save stores this effect.
		if(quality.equalsIgnoreCase("low")) {
			if(playId!=0) {
				playbackRate = 10;
				return;
			}
		} else {
			if(playId!=0) {
				playbackRate = 20;
				return;
			}
		}
		
		// Reached only when the load fails and gives back 0.
		showToast("Please Try Again.");
	}


	//* For Displaying a long duration Message to user 
	public void showToast(String msg)
	{
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}
	
	@SuppressLint("WrongConstant") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only binds views here; nothing is loaded or played until a button handler runs.
		setContentView(R.layout.change_to_male_voice_activity);
		
		voiceNameText=findViewById(R.id.textView2);
		
		voiceNameText.setText("No Voice Type selected");
		
		voiceNameText.setVisibility(View.GONE);
		labelBaby=findViewById(R.id.textView3);
		label10Year=findViewById(R.id.TextView01);
		labelPrank=findViewById(R.id.TextView02);
		label16Year=findViewById(R.id.TextView03);
		label35Year=findViewById(R.id.TextView04);
		label25Year=findViewById(R.id.TextView05);
		labelLowPitch=findViewById(R.id.TextView06);
		labelHighPitch=findViewById(R.id.TextView08);
		
		playButtonBaby=findViewById(R.id.ImageView03);
		playButton10Year=findViewById(R.id.ImageView06);
		playButtonPrank=findViewById(R.id.ImageView09);
		playButton16Year=findViewById(R.id.ImageView12);
		playButton35Year=findViewById(R.id.ImageView13);
		playButton25Year=findViewById(R.id.ImageView16);
		playButtonLowPitch=findViewById(R.id.ImageView19);
		playButtonHighPitch=findViewById(R.id.ImageView25);
		
		
	}

	public void play_10_year(View v)
	{
		// Each play_ handler starts its sound first and then sets the label and highlight. An
		// IOException from playSamples is only printed, so the label and button change even when
		// nothing plays.
		try {
			playSamples(rate10Year);
		} catch (IOException e) {
			e.printStackTrace();
		}

		voiceNameText.setText("10 Years Girl Voice");
		updatePlayButtons("type2");
		 
	}

	public void play_16_year(View v)
	{
		try {
			playSamples(rate16Year);
		} catch (IOException e) {
			e.printStackTrace();
		}

		voiceNameText.setText("16 Years Girl Voice");
		updatePlayButtons("type3");
		 
	}
	
	public void play_25_year(View v)
	{
		try {
			playSamples(rate25Year);
		} catch (IOException e) {
			e.printStackTrace();
		}
		voiceNameText.setText("25 Years Girl Voice");
		updatePlayButtons("type4");
		 
	}
	
	public void play_35_year(View v)
	{
		try {
			playSamples(rate35Year);
		} catch (IOException e) {
			e.printStackTrace();
		}
		voiceNameText.setText("35 Years Girl Voice");
		updatePlayButtons("type5");
		 
	}
	
	public void play_baby(View v)
	{
		try {
			playSamples(rateBaby);
		} catch (IOException e) {
			e.printStackTrace();
		}
		voiceNameText.setText("Baby Voice");
		updatePlayButtons("type1");
		 
	}
	
	public void play_high_pitch(View v)
	{
		
		// No try block is needed here, because playSoundEffect reports a failed load with a toast.
		playSoundEffect("high");
		
		voiceNameText.setText("High-Pitch Girl Voice");
		updatePlayButtons("type8");
		 
	}
	
	public void play_low_pitch(View v)
	{
		playSoundEffect("low");
		
		voiceNameText.setText("Low-Pitch Girl Voice");
		updatePlayButtons("type7");
	}
	
	public void play_prank(View v)
	{
		try {
			playSamples(ratePrank);
		} catch (IOException e) {
			e.printStackTrace();
		}
		voiceNameText.setText("Prank Voice");
		updatePlayButtons("type6");
		
	}
	
	public void save_10_year(View v)
	{
		// Each save_ handler sets playbackRate to its style's value before opening the dialog, and
		// the label text set here starts the default file name. These texts differ from the ones
		// the matching play_ handlers show; for example, save_prank uses "Male voice style".
		playbackRate=rate10Year;
		
		voiceNameText.setText("Teenage Boy voice");
		showSaveDialog();
	}
	
	public void save_16_year(View v)
	{
		
		playbackRate=rate16Year;
		voiceNameText.setText("Small Kid Voice");
		showSaveDialog();
	}
	
	public void save_25_year(View v)
	{
		playbackRate=rate25Year;
		
		voiceNameText.setText("Teenage Boy Voice");
		showSaveDialog();
	}
	
	public void save_35_year(View v)
	{
		playbackRate=rate35Year;
		
		voiceNameText.setText("Teenage Boy Voice");
		showSaveDialog();
	}
	
	
	
	public void save_baby(View v)
	{
		playbackRate=rateBaby;
		
		voiceNameText.setText("Small Kid Voice");
		showSaveDialog();
	}
	
	public void save_high_pitch(View v)
	{
		// 20 here and 10 in save_low_pitch match the markers playSoundEffect sets for high and
		// low.
		playbackRate=20;
		voiceNameText.setText("Robot Girl Voice");
		showSaveDialog();
	}
	
	public void save_low_pitch(View v)
	{
		playbackRate=10;
		voiceNameText.setText("Nervous voice style");
		showSaveDialog();
	}

	
	public void save_prank(View v)
	{
		voiceNameText.setText("Male voice style");
		playbackRate=ratePrank;
		showSaveDialog();
	}
	
}
