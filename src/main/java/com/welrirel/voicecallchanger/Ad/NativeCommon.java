/*
 * Fills a container with a native ad. It first renders a Facebook native ad with the SDK's
 * 300-high template. On error it falls back to an AdMob medium rectangle, and then to a house
 * native ad when the house-ad database has records. Nothing is added to the container until some
 * source loads, and each successful step clears the container first, so it holds one ad.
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
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class NativeCommon {

    /**
     * Starts the Facebook load. The error callback is the only path to AdMob, so an exception
     * while rendering in onAdLoaded is printed and no fallback is tried.
     */
    public NativeCommon(final Context activity, final ViewGroup relativeLayout) {

        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        AppEventsLogger.activateApp(activity);
        AdSettings.addTestDevice("");
        final NativeAd nativeAd = new NativeAd(activity, "YOUR_FB_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                AdNativeCommon(activity,relativeLayout);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    // Uses the SDK's ready-made template view at the HEIGHT_300 size, so no custom
                    // layout is inflated here.
                    View adView = NativeAdView.render(activity, nativeAd, NativeAdView.Type.HEIGHT_300);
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
     * AdMob step, reached only from the Facebook error callback; its view enters the container
     * only after it loads.
     */
    private void AdNativeCommon(Context activity, final ViewGroup relativeLayout) {

        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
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
                // With no house records the container is left unchanged and shows no ad.
                if (ourAppDatabaseAdapter.getRecordFoundOrNot() != 0) {
                    NativeAdsDesign preLacNativeAds = new NativeAdsDesign();
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(preLacNativeAds.NativeAdsDesigns(activity));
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
