package com.welrirel.voicecallchanger;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

/**
 * On every broadcast it registers a call-state listener and rereads the stored call settings. When
 * a call goes off-hook, the speakerphone is turned on.
 */
public class IncomingCallReciever extends BroadcastReceiver {
	private Context context;
	private Intent intent;
	String incomingStatus="show",outgoingStatus="show";
	// An incoming call rings before it goes off-hook; an outgoing one does not. Kept for all
	// receivers, as each broadcast has its own.
	private static boolean ringing=false;
	VoiceDatabaseHelper dataStore;



	private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {

			if (state==TelephonyManager.CALL_STATE_RINGING)
				ringing=true;
			if (state==TelephonyManager.CALL_STATE_OFFHOOK) {
				// Off-hook: a call is dialing, active or on hold
				enableSpeakerphone();

			}
			if (state==TelephonyManager.CALL_STATE_IDLE)
				ringing=false;
			super.onCallStateChanged(state, incomingNumber);

		};

	};


	public void enableSpeakerphone() {
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		audioManager.setMode(AudioManager.MODE_IN_CALL);
		audioManager.setSpeakerphoneOn(true);
		showSpeakerHint();
	}
	
	public void showToast(String msg)
	{
		Toast.makeText(context, ""+msg, Toast.LENGTH_LONG).show();
	}
	
	@SuppressLint("WrongConstant") public void showSpeakerHint()
	{
		// The incoming status decides for an incoming call, the outgoing status for an outgoing one.
		if((ringing?incomingStatus:outgoingStatus).equalsIgnoreCase("show"))
		{
			showToast("PLEASE TURN ON SPEAKER");
			Intent i=new Intent(context,SavedVoiceList.class);
			// NEW_TASK is needed because a receiver's context is not an Activity.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}
	}

	@SuppressLint("WrongConstant") @Override
	public void onReceive(final Context context, Intent intent) {
		this.context = context;
		this.intent = intent;
		TelephonyManager tm = (TelephonyManager) context. getSystemService(Context.TELEPHONY_SERVICE);
		tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		dataStore=new VoiceDatabaseHelper(context);
		// The ""+ turns a null status into the text "null", so the equalsIgnoreCase check in
		// showSpeakerHint never throws; only "show" opens the list.
		incomingStatus=""+dataStore.getIncomingCallStatus();
		
		outgoingStatus=""+dataStore.getOutgoingCallStatus();
	}

}
