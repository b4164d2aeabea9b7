package com.welrirel.voicecallchanger;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrirel.voicecallchanger.Ad.BannerCommon;
import com.welrirel.voicecallchanger.Ad.NativeCommon;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * Two toggles, one for incoming and one for outgoing call status. Each status is stored as the
 * string "show" or "dont show".
 */
public class SettingActivity extends Activity
{
	ImageView switchOne;
	ImageView switchTwo;

	public ProgressDialog progressDialog;
	
	VoiceDatabaseHelper prefs=new VoiceDatabaseHelper(SettingActivity.this);
	
	@Override
	public void onBackPressed() {
		// The back press waits for the StartApp ad to close or fail before opening
		// FirstScreenActivity_2.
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
	
	String switchOneState="show";
	String switchTwoState="show";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);
		LinearLayout adContainerTop = (LinearLayout) findViewById(R.id.banner_container);
		new BannerCommon(getApplicationContext(), adContainerTop);
		LinearLayout bannerNativeContainer = (LinearLayout)findViewById(R.id.native_ad_container);
		new NativeCommon(getApplicationContext(), bannerNativeContainer);
		TextView titleText=(TextView) findViewById(R.id.TextView01);
		TextView smsText=(TextView)findViewById(R.id.TextView02);
		TextView callText=(TextView)findViewById(R.id.textView2);
		
		switchOne=(ImageView)findViewById(R.id.ImageView03);
		switchTwo=(ImageView)findViewById(R.id.ImageView04);
		
		// The starting states come from storage. The refreshSwitchIcons call at the end of
		// onCreate turns them into icons.
		String offset1=""+prefs.getIncomingCallStatus();
		switchOneState=offset1;
		
		offset1=""+prefs.getOutgoingCallStatus();
		switchTwoState=offset1;
		
		
		switchOne.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				// The status is read from storage again on each tap, so the toggle flips the
				// stored value and not only the field.
				String offset1=""+prefs.getIncomingCallStatus();
				switchOneState=offset1;
				
				// The comparison ignores case. Any value other than "show" flips to "show".
				if (switchOneState.equalsIgnoreCase("show"))
				{
					switchOneState="dont show";
					// Clearing before adding keeps a single stored incoming status.
					prefs.clearIncomingCalls();
					prefs.addIncomingCallStatus("dont show");
				}
				else
				{
					switchOneState="show";
					prefs.clearIncomingCalls();
					prefs.addIncomingCallStatus("show");
				}
				
				showToast("Setting changed successfully");
				
				refreshSwitchIcons();
			}
		});
		
		
		switchTwo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				String offset1=""+prefs.getOutgoingCallStatus();
				switchTwoState=offset1;
				
				if (switchTwoState.equalsIgnoreCase("show"))
				{
					switchTwoState="dont show";
					prefs.clearOutgoingCalls();
					prefs.addOutgoingCallStatus("dont show");
					showToast("Setting changed successfully");
				}
				else
				{
					switchTwoState="show";
					prefs.clearOutgoingCalls();
					prefs.addOutgoingCallStatus("show");
					showToast("Setting changed sccessfully");
				}
				
				refreshSwitchIcons();
			}
		});
		
		refreshSwitchIcons();
	}
	
	public void showToast(String text)
	{
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
	}
	
	public void refreshSwitchIcons()
	{
		// "dont show" maps to the on icon. Every other value maps to the off icon.
		if (switchOneState.equalsIgnoreCase("dont show"))
			switchOne.setImageResource(R.drawable.switch_on_icon);
		else
			switchOne.setImageResource(R.drawable.switch_off_icon);
		
		if (switchTwoState.equalsIgnoreCase("dont show"))
			switchTwo.setImageResource(R.drawable.switch_on_icon);
		else
			switchTwo.setImageResource(R.drawable.switch_off_icon);
	}
	
	public void go_back(View v)
	{
		SettingActivity.this.finish();
	}
}
