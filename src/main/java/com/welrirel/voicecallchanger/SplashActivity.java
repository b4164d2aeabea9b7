/*
 * Splash screen that starts the StartApp, server-data and Facebook SDKs, then after 500 ms tries
 * one interstitial before moving on. When online, a Facebook interstitial is loaded and shown as
 * soon as it loads, and closing it goes home. A Facebook error falls back to an AdMob
 * interstitial, whose close or load failure also goes home. Offline it goes home at once, through
 * callHome, which opens SkipActivity and finishes the splash.
 */
package com.welrirel.voicecallchanger;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.adsmanager.prelaxadsp.utils.SDKInitForServerData;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.welrirel.voicecallchanger.Common.CommonUtilities;
import com.welrirel.voicecallchanger.Common.ConnectionDetector;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class SplashActivity extends AppCompatActivity {


	private InterstitialAd interstitial;
	ConnectionDetector  connectionDetector;

	com.facebook.ads.InterstitialAd interstitialAd;

	/**
	 * Keeps this activity as the context for the ad objects built inside the delayed runnable and
	 * the listeners.
	 */
	AppCompatActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);



		new SDKInitForServerData(this, "com.welrirel.voicecallchanger", CommonUtilities.DAID);

		FacebookSdk.sdkInitialize(getApplicationContext());

		AppEventsLogger.activateApp(this);
		AdSettings.addTestDevice("");

		connectionDetector = new ConnectionDetector(this);

		activity = this;
		waitBeforeAd();





	}

	private void waitBeforeAd() {

		// The Handler is created on the main thread in onCreate, so the check below runs on that
		// thread; connectivity is tested after the delay, not at startup.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				if (connectionDetector.isConnectingToInternet()) {
					loadInterstitialAd();

				}else {
					callHome();
				}
			}
		}, 500);
	}

	private void loadInterstitialAd() {
		interstitialAd = new com.facebook.ads.InterstitialAd(activity, "YOUR_FB_PLACEMENT_ID");
		interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {

			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				callHome();
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				Log.e("FB","Add Error");
				Log.e("FB",""+adError.getErrorMessage());
				displayAdMobInAd();
			}

			@Override
			public void onAdLoaded(Ad ad) {

				// Showing here makes the ad appear as soon as it loads; navigation waits for
				// onInterstitialDismissed.
				interstitialAd.show();

				Log.e("FB","Add Loaded");
			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}
		});
		interstitialAd.loadAd();
	}

	public void displayAdMobInAd() {

		try {
			interstitial = new InterstitialAd(activity);
			interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
		}catch (NullPointerException e)
		{
			e.printStackTrace();
		}catch (Exception e)
		{
			e.printStackTrace();
		}

		AdRequest adRequest = new AdRequest.Builder().addTestDevice("")
				.build();



		// Both closing the ad and failing to load it lead to callHome. The ad is asked for once, after
		// the listener is set, so a failure opens SkipActivity once.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				callHome();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				callHome();
				Log.e("AM","Add Error");
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				Log.e("AM","Add Loaded");
				displayInterstitial();
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}
		});

		interstitial.loadAd(adRequest);
	}

	/**
	 * Shows the ad only when it reports loaded; it is called from onAdLoaded.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Finishing the splash removes it from the back stack, so back from SkipActivity does not
	 * return here.
	 */
	private void callHome() {
		startActivity(new Intent(SplashActivity.this, SkipActivity.class));
		finish();
	}


}
