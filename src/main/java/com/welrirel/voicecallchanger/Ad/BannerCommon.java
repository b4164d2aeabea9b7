/*
 * Fills a container with a banner ad. It tries Facebook first, then an AdMob smart banner, then a
 * StartApp banner, and finally a house banner when the house-ad database has records. Each step is
 * started from the previous step's failure callback. Each step that adds its view clears the
 * container first, so only one banner is visible at a time.
 */
package com.welrirel.voicecallchanger.Ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.adsmanager.prelaxadsp.NativeAdsDesigns.BannerAdsDesign;
import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

public class BannerCommon {

    /**
     * The Facebook view is added to the container before it loads, so it takes the slot right
     * away; only its error callback leads to the fallback.
     */
    public BannerCommon(final Context activity, final ViewGroup relativeLayout) {

        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        AppEventsLogger.activateApp(activity);
        AdSettings.addTestDevice("");
        AdView adView = new AdView(activity, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        relativeLayout.removeAllViews();
        relativeLayout.addView(adView);
        adView.loadAd();
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On a Facebook error the chain moves to AdMob. The Facebook view stays in the
                // container until AdMob loads or the StartApp banner replaces it.
                ADBannerCommon(activity,relativeLayout);
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        adView.loadAd();
    }

    /**
     * AdMob step: its view is added only after it loads. On failure, a StartApp banner takes the
     * slot at once, and only that banner's failure brings in the house banner.
     */
    private void ADBannerCommon(Context activity, ViewGroup relativeLayout){
        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("")
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Fall back to a StartApp banner, then to the house banner
                final Banner startAppAd = new Banner(activity);
                startAppAd.setBannerListener(new BannerListener() {
                    @Override
                    public void onReceiveAd(View view) {
                        Log.e("StartApp Banner : ","Loaded !");
                    }

                    @Override
                    public void onFailedToReceiveAd(View view) {
                        Log.e("StartApp : ","Failed !");
                        OurAppDatabaseAdapter ourAppDatabaseAdapter = new OurAppDatabaseAdapter(activity);
                        // The house banner appears only when the database holds records; otherwise
                        // the StartApp banner that failed stays in the container.
                        if (ourAppDatabaseAdapter.getRecordFoundOrNot() != 0) {
                            BannerAdsDesign preLacBannerAds = new BannerAdsDesign();
                            relativeLayout.removeAllViews();
                            relativeLayout.addView(preLacBannerAds.BannerAdsDesign(activity));
                        }

                    }

                    @Override
                    public void onClick(View view) {
                    }
                });
                relativeLayout.removeAllViews();
                relativeLayout.addView(startAppAd);
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                relativeLayout.removeAllViews();
                relativeLayout.addView(adView);
            }
        });
    }
}
