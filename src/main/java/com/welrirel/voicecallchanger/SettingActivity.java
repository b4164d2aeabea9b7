/*
 * Toggles two stored settings, an incoming and an outgoing call status, each held as the text
 * "show" or "dont show" in VoiceDatabaseHelper. Each switch click reads the stored value afresh,
 * flips it, replaces the stored record, shows a toast and redraws both icons from the two fields.
 * The back key shows a StartApp ad and opens FirstScreenActivity_2 once the ad closes or fails to
 * show.
 */
package com.welrirel.voicecallchanger;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.welrirel.voicecallchanger.Ad.BannerCommon;
import com.welrirel.voicecallchanger.Ad.NativeCommon;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class SettingActivity extends Activity
{
	ImageView incomingSwitch;
	ImageView outgoingSwitch;

	public ProgressDialog progressDialog;
	
	VoiceDatabaseHelper prefs=new VoiceDatabaseHelper(SettingActivity.this);
	
	@Override
	public void onBackPressed() {
		StartAppAd startAppAd = new StartAppAd(this);
		startAppAd.showAd(new AdDisplayListener() {
			@Override
			public void adHidden(Ad ad) {
				startActivity(new Intent(SettingActivity.this,FirstScreenActivity_2.class));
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
				startActivity(new Intent(SettingActivity.this,FirstScreenActivity_2.class));
				finish();
			}
		});
	}
	
	/**
	 * Both fields mirror the stored statuses; onCreate loads them, and a null from the helper
	 * becomes the text "null".
	 */
	String incomingStatus="show";
	String outgoingStatus="show";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);
		LinearLayout adContainerTop = findViewById(R.id.banner_container);
		new BannerCommon(getApplicationContext(), adContainerTop);
		LinearLayout bannerNativeContainer = findViewById(R.id.native_ad_container);
		new NativeCommon(getApplicationContext(), bannerNativeContainer);
		
		incomingSwitch=findViewById(R.id.ImageView03);
		outgoingSwitch=findViewById(R.id.ImageView04);
		
		incomingStatus=""+prefs.getIncomingCallStatus();
		
		outgoingStatus=""+prefs.getOutgoingCallStatus();
		
		
		incomingSwitch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				// Reading storage again, not the field, makes the flip follow what is saved.
				// "show" becomes "dont show"; any other value, including "null", becomes "show".
				incomingStatus=""+prefs.getIncomingCallStatus();
				
				if (incomingStatus.equalsIgnoreCase("show"))
				{
					incomingStatus="dont show";
					prefs.clearIncomingCalls();
					prefs.addIncomingCallStatus("dont show");
				}
				else
				{
					incomingStatus="show";
					prefs.clearIncomingCalls();
					prefs.addIncomingCallStatus("show");
				}
				
				showToast("Setting changed successfully");
				
				refreshSwitchIcons();
			}
		});
		
		
		outgoingSwitch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				outgoingStatus=""+prefs.getOutgoingCallStatus();
				
				if (outgoingStatus.equalsIgnoreCase("show"))
				{
					outgoingStatus="dont show";
					prefs.clearOutgoingCalls();
					prefs.addOutgoingCallStatus("dont show");
					showToast("Setting changed successfully");
				}
				else
				{
					outgoingStatus="show";
					prefs.clearOutgoingCalls();
					prefs.addOutgoingCallStatus("show");
					showToast("Setting changed sccessfully");
				}
				
				refreshSwitchIcons();
			}
		});
		
		// Draws the icons once from the values loaded above, before any click.
		refreshSwitchIcons();
	}
	
	public void showToast(String text)
	{
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * The on icon marks "dont show", compared without regard to case; "show" or any other value
	 * gives the off icon, so a stored "dont show" shows the switch as on.
	 */
	public void refreshSwitchIcons()
	{
		if (incomingStatus.equalsIgnoreCase("dont show"))
			incomingSwitch.setImageResource(R.drawable.switch_on_icon);
		else
			incomingSwitch.setImageResource(R.drawable.switch_off_icon);
		
		if (outgoingStatus.equalsIgnoreCase("dont show"))
			outgoingSwitch.setImageResource(R.drawable.switch_on_icon);
		else
			outgoingSwitch.setImageResource(R.drawable.switch_off_icon);
	}
	
	/**
	 * Finishes without the ad or the move to FirstScreenActivity_2 that the back key triggers.
	 */
	public void go_back(View v)
	{
		finish();
	}
}
