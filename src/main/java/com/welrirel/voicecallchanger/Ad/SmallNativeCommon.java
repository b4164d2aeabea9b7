/*
 * Fills a container with a compact native ad. It first renders a Facebook native banner with the
 * SDK's 120-high template. It falls back to an AdMob large banner on error, and then to a house
 * native banner when the house-ad database has records. Each step starts only from the previous
 * step's failure callback. The Facebook and AdMob steps clear the container before adding their
 * view.
 */
package com.welrirel.voicecallchanger.Ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.adsmanager.prelaxadsp.NativeAdsDesigns.NativeAdsDesign;
import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SmallNativeCommon {

    public SmallNativeCommon(final Context activity, final ViewGroup relativeLayout) {

        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        AppEventsLogger.activateApp(activity);
        AdSettings.addTestDevice("");
        final NativeBannerAd nativeAd = new NativeBannerAd(activity, "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
               // A Facebook error is the only path to the AdMob step; a render exception in
               // onAdLoaded is printed instead.
               AdSmallNativeCommon(activity,relativeLayout);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    // Rendered with the SDK's HEIGHT_120 template; the container is cleared first,
                    // so only this ad remains in it.
                    View adView = NativeBannerAdView.render(activity, nativeAd, NativeBannerAdView.Type.HEIGHT_120);
                    Log.e("Native Ad", "Loaded");
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });

        nativeAd.loadAd();
    }

    /**
     * AdMob step, reached only on a Facebook error; it uses the same ad unit id string as the
     * AdMob step in NativeCommon.
     */
    private void AdSmallNativeCommon(Context activity, final ViewGroup relativeLayout){

        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId("YOUR_ADMOB_NATIVE_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("")
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                OurAppDatabaseAdapter ourAppDatabaseAdapter = new OurAppDatabaseAdapter(activity);
                if (ourAppDatabaseAdapter.getRecordFoundOrNot() != 0) {
                    NativeAdsDesign preLacNativeAdsDesign = new NativeAdsDesign();
                    // Unlike the load path, this adds the house banner without clearing the
                    // container, so any views already in it stay alongside.
                    relativeLayout.addView(preLacNativeAdsDesign.NativeBannerAdsDesign(activity));
                }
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
