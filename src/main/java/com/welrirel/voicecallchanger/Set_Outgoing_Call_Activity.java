/*
 * Lets the user pick one of four voice types for outgoing calls and plays a sample of each choice.
 * A tile click runs highlightSelection, which repaints the tiles and plays the matching raw clip
 * through the one shared MediaPlayer. It then runs saveSelection, which replaces the stored type
 * in VoiceDatabaseHelper and rewrites the label. onCreate runs the same two steps with the stored
 * value, and both back paths call stopPlayer before leaving.
 */
package com.welrirel.voicecallchanger;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrirel.voicecallchanger.Ad.BannerCommon;
import com.welrirel.voicecallchanger.Ad.SmallNativeCommon;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class Set_Outgoing_Call_Activity extends Activity
{
	TextView selectedText;
	TextView dialText;
	
	/**
	 * highlightSelection paints all four tiles white and then only the chosen one red, so a single
	 * tile looks selected.
	 */
	RelativeLayout youngGirlLayout;
	RelativeLayout matureLadyLayout;
	RelativeLayout prankLayout;
	RelativeLayout robotLayout;
	
	/**
	 * The sample now playing, or null when none is; playVoice builds a new one only after
	 * stopPlayer has released the old one.
	 */
	MediaPlayer player;
	
	VoiceDatabaseHelper prefs=new VoiceDatabaseHelper(Set_Outgoing_Call_Activity.this);
	
	@Override
	public void onBackPressed() {
		// A back press shows a StartApp ad first. The move to Call_Setting_Activity happens only
		// in adHidden or adNotDisplayed, so the screen stays until the ad closes or fails to show.
		// The preview stops first, so the sample does not keep playing after the screen closes.
		stopPlayer();
		StartAppAd startAppAd = new StartAppAd(this);
		startAppAd.showAd(new AdDisplayListener() {
			@Override
			public void adHidden(Ad ad) {
				startActivity(new Intent(Set_Outgoing_Call_Activity.this,Call_Setting_Activity.class));
				finish();
			}

			@Override
			public void adDisplayed(Ad ad) {
			}

			@Override
			public void adClicked(Ad ad) {
			}

			@Override
			public void adNotDisplayed(Ad ad) {
				startActivity(new Intent(Set_Outgoing_Call_Activity.this,Call_Setting_Activity.class));
				finish();
			}
		});
	}
	
	/**
	 * Stops and releases the player, then nulls the field, so a second call or a call before any
	 * sample does nothing.
	 */
	public void stopPlayer()
	{
		if (player!=null)
		{
			player.stop();
			player.release();
			player=null;
		}
	}
	
	String selectedVoice= "Young Girl Voice";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set__outgoing__call_activity);
		LinearLayout adContainerTop = findViewById(R.id.banner_container);
		new BannerCommon(getApplicationContext(), adContainerTop);
		LinearLayout bannerNativeContainer = findViewById(R.id.native_ad_container);
		new SmallNativeCommon(getApplicationContext(), bannerNativeContainer);
		selectedText=findViewById(R.id.TextView02);
		dialText=findViewById(R.id.textView2);
		
		youngGirlLayout=findViewById(R.id.RelativeLayout04);
		matureLadyLayout=findViewById(R.id.RelativeLayout06);
		prankLayout=findViewById(R.id.RelativeLayout02);
		robotLayout=findViewById(R.id.RelativeLayout03);
		
		// Concatenating with an empty string turns a null result into the text "null".
		selectedVoice=""+getStoredVoiceType();
		// Saving the stored value back fills in the label; highlightSelection then starts its
		// sample, so the screen opens already playing the saved voice.
		saveSelection(selectedVoice);
		highlightSelection(selectedVoice);
		
		youngGirlLayout.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View v) 
			{
				// Highlighting comes first because it also stops the old clip and plays this one;
				// saving then records the choice and updates the label.
				String voiceType="Young Girl Voice Type";
				highlightSelection(voiceType);
				saveSelection(voiceType);
			}
		});
		
		matureLadyLayout.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View v) 
			{
				String voiceType="Mature Lady Voice Type";
				highlightSelection(voiceType);
				saveSelection(voiceType);
			}
		});
		
		prankLayout.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View v) 
			{
				String voiceType="Prank Voice Type";
				highlightSelection(voiceType);
				saveSelection(voiceType);
			}
		});
		
		robotLayout.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View v) 
			{
				String voiceType="Robot Girl Voice Type";
				highlightSelection(voiceType);
				saveSelection(voiceType);
			}
		});
		
		dialText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				// ACTION_DIAL with a bare "tel:" URI opens the dialer with no number filled in and
				// places no call itself.
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
				callIntent.setData(Uri.parse("tel:"));
				startActivity(callIntent);
			}
		});
	}
	
	/**
	 * Only the four strings used by the tile listeners match a case here and in playVoice, so
	 * callers pass one of those.
	 */
	public void highlightSelection(String selectedVoice)
	{
		youngGirlLayout.setBackgroundResource(R.drawable.circle_shape_white_color);
		matureLadyLayout.setBackgroundResource(R.drawable.circle_shape_white_color);
		prankLayout.setBackgroundResource(R.drawable.circle_shape_white_color);
		robotLayout.setBackgroundResource(R.drawable.circle_shape_white_color);
		
		RelativeLayout highlighted=null;
		switch (selectedVoice) {
        case "Young Girl Voice Type":highlighted=youngGirlLayout;
            break;
        case "Mature Lady Voice Type":highlighted=matureLadyLayout;
            break;
        case "Prank Voice Type":highlighted=prankLayout;
            break;
        case "Robot Girl Voice Type":highlighted=robotLayout;
        	break;
        }
		highlighted.setBackgroundResource(R.drawable.circle_shape_red_color);
		playVoice(selectedVoice);
	}
	
	/**
	 * Stopping first means quick repeated taps never leave two players running; the new clip
	 * starts as soon as it is created.
	 */
	public void playVoice(String voice)
	{
		stopPlayer();
		
		int id=0;
		
		 switch (voice) {
	        case "Young Girl Voice Type":id=R.raw.young_girl_voice_type;
	            break;
	        case "Mature Lady Voice Type":id=R.raw.mature_lady_voice_type;
	            break;
	        case "Prank Voice Type":id=R.raw.prank_voice_type;
	            break;
	        case "Robot Girl Voice Type":id=R.raw.robot_voice_type;
	        	break;
	        }
		
		 player=MediaPlayer.create(Set_Outgoing_Call_Activity.this, id);
		 player.start();
	}
	
	public String getStoredVoiceType()
	{
		return prefs.getOutgoingVoiceType();
	}
	
	/**
	 * For Prank, the label reads "• You have selected Prank Voice Type for Out going Call".
	 */
	public void saveSelection(String selectedVoice)
	{
		prefs.clearOutgoingVoiceTypes();
		prefs.addOutgoingVoiceType(selectedVoice);
		
		selectedText.setText("• You have selected "+selectedVoice+" for Out going Call");
	}
	
	/**
	 * Leaves without the ad that onBackPressed shows: the sample stops and the activity finishes,
	 * returning to the screen below.
	 */
	public void go_back(View v)
	{
		stopPlayer();
		finish();
	}
}
