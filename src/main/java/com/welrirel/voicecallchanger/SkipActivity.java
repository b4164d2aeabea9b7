/*
 * Runs after the splash: it calls AllInterstitialAdPriority0.loadInterstitialAdLoaded, then either
 * inflates a Skip16DesignActivity view into the skip container or moves on at once. The skip click
 * goes through an interstitial whose close callback opens FirstScreenActivity_2. Either way it
 * then asks for whichever camera, storage and audio permissions are not yet granted. The back key
 * opens SelectDesignActivity in "ExitApp" mode only while records exist.
 */
package com.welrirel.voicecallchanger;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.adsmanager.prelaxadsp.SelectDesignActivity;
import com.adsmanager.prelaxadsp.SkipDesigns.Skip16DesignActivity;
import com.adsmanager.prelaxadsp.SkipDesigns.SkipListener;
import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;
import com.adsmanager.prelaxadsp.utils.CommonArray;
import com.welrirel.voicecallchanger.Ad.AllInterstitialAdPriority0;
import com.welrirel.voicecallchanger.Ad.onInterstitialAdsClose;
import com.welrirel.voicecallchanger.Common.CommonUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a skip design when OurAppDatabaseAdapter reports records. Otherwise it goes straight to
 * FirstScreenActivity_2.
 */
public class SkipActivity extends AppCompatActivity {

	RelativeLayout skip;

	public static AppCompatActivity activity;

	public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_skip);
		AllInterstitialAdPriority0.loadInterstitialAdLoaded(this, null);

		skip = findViewById(R.id.skip1);

		if ((new OurAppDatabaseAdapter(this)).getRecordFoundOrNot() != 0) {

			Skip16DesignActivity skipDesign = new Skip16DesignActivity();
			View skipView = skipDesign.SkipDesignInit(this);
			skip.addView(skipView);

			skipDesign.setOnSkipClickListener(new SkipListener.OnSkipListener() {

				@Override
				public void onClick() {
					// While AllInterstitialAdPriority0.RequestFlag is true, the tap is ignored: no
					// ad is shown and nothing opens.
					if (AllInterstitialAdPriority0.RequestFlag)
						return;
					AllInterstitialAdPriority0.ShowInterstitialAd(SkipActivity.this, "true", new onInterstitialAdsClose() {
						@Override
						public void onClick() {
							// This activity is not finished here either, so it too stays below
							// FirstScreenActivity_2.
							startActivity(new Intent(SkipActivity.this, FirstScreenActivity_2.class));
						}
					});
				}
			});

		} else {
			// This activity is not finished, so it stays in the back stack below FirstScreenActivity_2.
			startActivity(new Intent(SkipActivity.this, FirstScreenActivity_2.class));
		}

		// Runs in both branches, and in the direct case after FirstScreenActivity_2 has been
		// started.
		checkAndRequestPermissions();
	}

	/**
	 * Check And Request Permission
	 */
	private boolean checkAndRequestPermissions() {
		// Collects only the permissions not yet granted and asks for them in one request,
		// returning true when nothing was missing. If only CAMERA is granted, the request holds
		// WRITE_EXTERNAL_STORAGE and RECORD_AUDIO.
		int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
		int write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

		int recordAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);

		List<String> listPermissionsNeeded = new ArrayList<>();

		if (camera != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.CAMERA);
		}
		if (write != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		if (recordAudio != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
		}

		if (!listPermissionsNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
			return false;
		}
		return true;

	}


	/**
	 * super is never called, so with no records the back key does nothing and the screen stays.
	 */
	@Override
	public void onBackPressed() {

		if ((new OurAppDatabaseAdapter(this)).getRecordFoundOrNot() != 0) {

			Intent intent = new Intent(this, SelectDesignActivity.class);

			// The design id and the "ExitApp" type reach SelectDesignActivity through static
			// CommonArray fields rather than intent extras, so they are set before the start.
			CommonArray.DesignID = CommonUtilities.DESIGN_ID;
			CommonArray.DesignType = "ExitApp";

			startActivity(intent);

		}


	}

}
