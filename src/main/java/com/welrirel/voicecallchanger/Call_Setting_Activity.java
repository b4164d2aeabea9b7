/*
 * Shows a screen with two buttons that open the incoming-call and outgoing-call setting screens,
 * and fills the banner and native ad containers. Each button checks
 * AllInterstitialAdPriority0.RequestFlag first: when it is false, an interstitial is shown and the
 * next screen opens from the ad's close callback; when it is true, the next screen opens at once.
 */
package com.welrirel.voicecallchanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.welrirel.voicecallchanger.Ad.AllInterstitialAdPriority0;
import com.welrirel.voicecallchanger.Ad.BannerCommon;
import com.welrirel.voicecallchanger.Ad.NativeCommon;
import com.welrirel.voicecallchanger.Ad.onInterstitialAdsClose;

public class Call_Setting_Activity extends Activity {
	
	
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.call_setting_activity);
		  // Called on every creation of this screen, before either click listener below is
		  // attached.
		  AllInterstitialAdPriority0.loadInterstitialAdLoaded(this, "Fail");



        LinearLayout mBanner = findViewById(R.id.banner_container);
        // The BannerCommon instance is not kept; it only receives the application context and the
        // container it fills.
        new BannerCommon(getApplicationContext(), mBanner);



        LinearLayout mNatveAd = findViewById(R.id.native_ad_container);
        new NativeCommon(getApplicationContext(), mNatveAd);
		
		findViewById(R.id.textView2).setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {



                       // When the flag is false, navigation happens only inside the close
                       // callback, so the incoming screen opens once that callback runs, not when
                       // the tap happens.
                       if (!AllInterstitialAdPriority0.RequestFlag) {



                           AllInterstitialAdPriority0.ShowInterstitialAd(Call_Setting_Activity.this, "true",
                                   new onInterstitialAdsClose() {
                                       @Override
                                       public void onClick() {

                                           startActivity(new Intent(getApplicationContext(), Set_Incoming_Call_Activity.class));

                                       }
                                   });
                       } else {


                           startActivity(new Intent(getApplicationContext(), Set_Incoming_Call_Activity.class));



                       }
               }
		  });
		// Same flag check as the first button, but both branches open the outgoing-call setting
		// screen.
		findViewById(R.id.TextView02).setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {



                       if (!AllInterstitialAdPriority0.RequestFlag) {



                           AllInterstitialAdPriority0.ShowInterstitialAd(Call_Setting_Activity.this, "true",
                                   new onInterstitialAdsClose() {
                                       @Override
                                       public void onClick() {

                                           startActivity(new Intent(getApplicationContext(), Set_Outgoing_Call_Activity.class));

                                       }
                                   });






                       } else {


                           startActivity(new Intent(getApplicationContext(), Set_Outgoing_Call_Activity.class));



                       }
               }
		  });
	

		
	}

	
	

	
	
	
	/**
	 * Ends this activity, so the screen below it in the back stack shows again.
	 */
	public void go_back(View v) {
		finish();
	}
	public void setting_incoming_call(View v) {
	
		
	}
	
	public void setting_outgoing_call(View v) {
		
		
		
	}
	
	
}
