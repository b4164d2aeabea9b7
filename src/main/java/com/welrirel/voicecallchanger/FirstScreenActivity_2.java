/*
 * Main menu screen: it preloads an interstitial ad, fills the banner and native ad containers, and
 * wires four buttons to open the recorder, the saved-voice list, call settings and general
 * settings. Every button takes the same path. While AllInterstitialAdPriority0.RequestFlag is
 * false, the interstitial is shown and the next screen opens from its close callback; otherwise
 * the screen opens at once. Back finishes this activity.
 */
package com.welrirel.voicecallchanger;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.welrirel.voicecallchanger.Ad.AllInterstitialAdPriority0;
import com.welrirel.voicecallchanger.Ad.BannerCommon;
import com.welrirel.voicecallchanger.Ad.NativeCommon;
import com.welrirel.voicecallchanger.Ad.onInterstitialAdsClose;

public class FirstScreenActivity_2 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_screen_activity_2);
        // Loaded in onCreate, before any button handler can ask to show it.
        AllInterstitialAdPriority0.loadInterstitialAdLoaded(this, "fail");
        LinearLayout banner = findViewById(R.id.banner_container);
        // Both ad views are built with the application context and the container they fill; the
        // created objects are not kept in fields.
        new BannerCommon(getApplicationContext(), banner);
        LinearLayout nativeLay = findViewById(R.id.native_ad_container);
        new NativeCommon(getApplicationContext(), nativeLay);

        findViewById(R.id.recording).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the flag is false, the target activity starts only inside the close
                // callback, so the user sees the ad before the next screen. The other three
                // buttons repeat this branch with a different target.
                if (!AllInterstitialAdPriority0.RequestFlag) {
                    AllInterstitialAdPriority0.ShowInterstitialAd(FirstScreenActivity_2.this, "true", new onInterstitialAdsClose() {
                        @Override
                        public void onClick() {
                            startActivity(new Intent(FirstScreenActivity_2.this, StartRecordingActivity.class));
                        }
                    });
                }else {
                    startActivity(new Intent(FirstScreenActivity_2.this, StartRecordingActivity.class));
                }
            }
        });
        findViewById(R.id.voice_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AllInterstitialAdPriority0.RequestFlag) {
                    AllInterstitialAdPriority0.ShowInterstitialAd(FirstScreenActivity_2.this, "true", new onInterstitialAdsClose() {
                        @Override
                        public void onClick() {
                            startActivity(new Intent(FirstScreenActivity_2.this, SavedVoiceList.class));
                        }
                    });
                }else {
                    startActivity(new Intent(FirstScreenActivity_2.this, SavedVoiceList.class));
                }
            }
        });
        findViewById(R.id.call_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AllInterstitialAdPriority0.RequestFlag) {
                    AllInterstitialAdPriority0.ShowInterstitialAd(FirstScreenActivity_2.this, "true", new onInterstitialAdsClose() {
                        @Override
                        public void onClick() {
                            startActivity(new Intent(FirstScreenActivity_2.this, Call_Setting_Activity.class));
                        }
                    });
                }else {
                    startActivity(new Intent(FirstScreenActivity_2.this, Call_Setting_Activity.class));
                }
            }
        });
        findViewById(R.id.general_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AllInterstitialAdPriority0.RequestFlag) {
                    AllInterstitialAdPriority0.ShowInterstitialAd(FirstScreenActivity_2.this, "true", new onInterstitialAdsClose() {
                        @Override
                        public void onClick() {
                            startActivity(new Intent(FirstScreenActivity_2.this, SettingActivity.class));
                        }
                    });
                }else {
                    startActivity(new Intent(FirstScreenActivity_2.this, SettingActivity.class));
                }
            }
        });

    }
    @Override
    public void onBackPressed() {
        // Calls finish() so this screen closes at once.
        finish();
    }
}
