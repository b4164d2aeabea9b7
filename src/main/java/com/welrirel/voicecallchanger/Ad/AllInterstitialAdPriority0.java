/*
 * Keeps one app-wide interstitial cycle and a separate back-press cycle, all in static fields.
 * loadInterstitialAdLoaded arms both cycles. The main cycle requests Facebook, falls back to AdMob
 * on error, and falls back to StartApp when AdMob fails, while the back-press cycle loads its own
 * StartApp ad. ChangeActivity and BackPressWithAlternate show whichever ad is ready and run
 * navigation or finish in the close callback, or skip the ad while a request is still pending.
 * Most close callbacks call loadInterstitialAdLoaded again, so a new ad is requested after each
 * display.
 */
package com.welrirel.voicecallchanger.Ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.adsmanager.prelaxadsp.InterstitialAdsDesign.BackPressInterstitialAds;
import com.adsmanager.prelaxadsp.InterstitialAdsDesign.setOnBackPressListener;
import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;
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
import com.welrirel.voicecallchanger.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class AllInterstitialAdPriority0 {


    /**
     * Main-cycle StartApp ad, created only when the AdMob fallback fails to load.
     */
    private static StartAppAd startAppAd = null;
    /**
     * Back-press StartApp ad, loaded by StartAppLoadBackPressedAds independently of the main
     * cycle.
     */
    private static StartAppAd startAppAdBackPressed = null;

    /**
     * True while the main cycle is armed: it is set when loading starts and cleared by
     * ShowInterstitialAd when something is shown, so loadInterstitialAdLoaded starts a new chain
     * only after a display.
     */
    private static boolean LoadedFlag = false;
    /**
     * Last context passed to a load or show call; the house-ad paths cast it to Activity, so it
     * must be one when those paths run.
     */
    private static Context mContext;
    /**
     * Tag of the pending display, shared by both cycles; the value "Fail" makes close callbacks
     * skip both the reload and the caller's callback.
     */
    private static String FinishTag = "";
    private static com.facebook.ads.InterstitialAd ANInterstitialAd;
    private static InterstitialAd AMInterstitial;
    /**
     * True while a main-cycle request is in flight. A load success from any network clears it, and
     * so does a StartApp failure. ChangeActivity skips the ad while it is true.
     */
    public static boolean RequestFlag = false;
    /**
     * Back-press counterpart of RequestFlag, cleared when the back-press StartApp ad either loads
     * or fails.
     */
    private static boolean BackPressedRequestFlag = false;
    /**
     * Callback of the latest show call; each show overwrites it, so only the most recent caller is
     * notified when an ad closes.
     */
    private static onInterstitialAdsClose adsListener1;

    /**
     * Back-press counterpart of LoadedFlag; it is cleared when the back-press StartApp ad is shown
     * or its house ad is closed.
     */
    private static boolean BackPressedLoadedFlag = false;



    /**
     * Initializes the StartApp SDK with the given app id and disables StartApp's splash ad.
     */
    public static void StartAppSDKInit(Context context, String AppID) {
        StartAppSDK.init(context, AppID, true);
        StartAppAd.disableSplash();
    }

    /**
     * Call this before the first show, because both loaded flags start false and a show does
     * nothing while its flag is false. Facebook SDK setup runs on every call, but each branch
     * starts a load only when its cycle is not already armed. For example, two calls in a row
     * start one Facebook request and one back-press StartApp request.
     */
    public static void loadInterstitialAdLoaded(Context context, String finistTag) {

        mContext = context;
        FacebookSdk.sdkInitialize(mContext);
        AppEventsLogger.activateApp(mContext);
        AdSettings.addTestDevice("");
        if (!LoadedFlag) {
            FinishTag = finistTag;
            LoadedFlag = true;
            RequestFlag = true;
            loadFBInterstitialAd();
        }
        if (!BackPressedLoadedFlag) {
            FinishTag = finistTag;
            BackPressedLoadedFlag = true;
            BackPressedRequestFlag = true;
            StartAppLoadBackPressedAds();
        }
    }


    /**
     * Builds a new Facebook interstitial on each call, replacing the previous one, and starts its
     * load; an error hands over to AdMob without clearing RequestFlag.
     */
    private static void loadFBInterstitialAd() {
        ANInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        ANInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // After the ad closes, re-arm the cycle for the next display, then let the caller
                // continue, for example by starting the next activity.
                if (!FinishTag.equals("Fail")) {
                    loadInterstitialAdLoaded(mContext, FinishTag);
                    adsListener1.onClick();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                // Fall back to AdMob when Facebook fails
                loadAdMobInterstitialAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB", "Add Loaded");
                // Here only a successful load clears the pending flag; after an error it stays set
                // until AdMob or StartApp finishes.
                RequestFlag = false;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        ANInterstitialAd.loadAd();
    }

    /**
     * Second step of the main chain, reached only from the Facebook error callback.
     */
    private static void loadAdMobInterstitialAd() {
        try {
            AMInterstitial = new InterstitialAd(mContext);
            AMInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("")
                .build();
        try {
            AMInterstitial.loadAd(adRequest);
            AMInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (!FinishTag.equals("Fail")) {
                        loadInterstitialAdLoaded(mContext, FinishTag);
                        adsListener1.onClick();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // RequestFlag is still set at this point; the StartApp load below clears it on
                    // either outcome.
                    Log.e("AM", "Add Error");
                    // Fall back to StartApp when AdMob fails
                    StartAppLoadAds();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("AM", "Add Loaded");
                    RequestFlag = false;
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Last step of the main chain. Both outcomes clear RequestFlag, so ChangeActivity stops
     * skipping the ad even when nothing loaded, and ShowInterstitialAd then falls through to the
     * house ad.
     */
    private static void StartAppLoadAds() {
        startAppAd = new StartAppAd(mContext);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                RequestFlag = false;
                Log.e("Start", "onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onFailedToReceiveAd");
                RequestFlag = false;
            }
        });
    }


    /**
     * Shows the main-cycle StartApp ad. Whether the ad is hidden or never displayed, the cycle is
     * re-armed and the caller continues, so navigation still happens when StartApp cannot show.
     */
    private static void StartAppShowAds() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adHidden");
                if (!FinishTag.equals("Fail")) {
                    loadInterstitialAdLoaded(mContext, FinishTag);
                    adsListener1.onClick();
                }
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adDisplayed");
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adClicked");
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adNotDisplayed");
                if (!FinishTag.equals("Fail")) {
                    loadInterstitialAdLoaded(mContext, FinishTag);
                    adsListener1.onClick();
                }
            }
        });
    }

    /**
     * Last resort of ShowInterstitialAd. If the house-ad database has records, it shows a house
     * interstitial and continues when that closes; with no records it re-arms and continues at
     * once. If mContext is not an Activity, the cast throws and the exception is only printed.
     */
    private static void OurThemeAd() {
        try {
            OurAppDatabaseAdapter ourAppDatabaseAdapter = new OurAppDatabaseAdapter(mContext);
            if (ourAppDatabaseAdapter.getRecordFoundOrNot() != 0) {
                BackPressInterstitialAds backPressInterstitialAds = new BackPressInterstitialAds((Activity) mContext, new setOnBackPressListener() {
                    @Override
                    public void onClick() {
                        loadInterstitialAdLoaded(mContext, FinishTag);
                        adsListener1.onClick();
                    }
                }, CommonUtilities.DESIGN_ID);
                backPressInterstitialAds.InterstitialAds();
            } else {
                loadInterstitialAdLoaded(mContext, FinishTag);
                adsListener1.onClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the first ready ad in priority order and clears LoadedFlag; when LoadedFlag is already
     * false, it returns without running the callback.
     */
    public static void ShowInterstitialAd(Context context, String finistTag, onInterstitialAdsClose adsListener) {

        mContext = context;
        if (LoadedFlag) {
            try {
                // Stored before showing, so that the close callbacks, which run later, can reach
                // this caller.
                adsListener1 = adsListener;
                // Show the first ready ad: Facebook, then AdMob, then StartApp, then the house ad
                if (ANInterstitialAd.isAdLoaded()) {
                    FinishTag = finistTag;
                    ANInterstitialAd.show();
                    LoadedFlag = false;
                } else if (AMInterstitial.isLoaded()) {
                    FinishTag = finistTag;
                    AMInterstitial.show();
                    LoadedFlag = false;
                } else if (startAppAd.isReady()) {
                    FinishTag = finistTag;
                    LoadedFlag = false;
                    StartAppShowAds();
                } else {
                    LoadedFlag = false;
                    FinishTag = finistTag;
                    OurThemeAd();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Back-press display: shows the back-press StartApp ad if it is ready, else a full-screen
     * house ad, else calls the callback directly. In that last branch BackPressedLoadedFlag stays
     * true and nothing is reloaded.
     */
    private static void ShowStartAppWithAlternate(Context context, String finistTag, onInterstitialAdsClose adsListener) {

        mContext = context;
        if (BackPressedLoadedFlag) {
            try {
                adsListener1 = adsListener;
                if (startAppAdBackPressed.isReady()) {
                    FinishTag = finistTag;
                    BackPressedLoadedFlag = false;
                    StartAppBackPressedShowAds();
                } else {
                    FinishTag = finistTag;
                    OurAppDatabaseAdapter adapter = new OurAppDatabaseAdapter(mContext);
                    if (adapter.getRecordFoundOrNot() != 0) {
                        BackPressInterstitialAds backPressInterstitialAds = new BackPressInterstitialAds((Activity) mContext, new setOnBackPressListener() {
                            @Override
                            public void onClick() {
                                Log.e("OnBack", "SDK Close");
                                // Clearing the flag before reloading lets loadInterstitialAdLoaded
                                // start a new back-press StartApp request.
                                BackPressedLoadedFlag = false;
                                loadInterstitialAdLoaded(mContext, FinishTag);
                                adsListener1.onClick();
                            }
                        }, CommonUtilities.DESIGN_ID, R.style.interstitial_full_screen_theme);
                        backPressInterstitialAds.InterstitialAds();
                    } else {
                        adsListener1.onClick();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Navigates from SourceActivity to DestinationClass, after an interstitial when no main
     * request is pending, or at once otherwise. A tag of "true" also finishes the source activity.
     * The tag becomes FinishTag, so the value "Fail" would make close callbacks skip this
     * navigation.
     */
    public static void ChangeActivity(Activity SourceActivity, Class DestinationClass, String FinisTag) {

        if (!RequestFlag) {
            ShowInterstitialAd(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                @Override
                public void onClick() {
                    Intent intent = new Intent(SourceActivity, DestinationClass);
                    SourceActivity.startActivity(intent);
                    if (FinisTag.equals("true")) {
                        SourceActivity.finish();
                    }
                }
            });
        } else {
            Intent intent = new Intent(SourceActivity, DestinationClass);
            SourceActivity.startActivity(intent);
            if (FinisTag.equals("true")) {
                SourceActivity.finish();
            }
        }
    }


    /**
     * Finishes SourceActivity after the back-press ad once its request has completed, or at once
     * while the request is pending. It passes the tag "false", so close callbacks re-arm first and
     * then finish.
     */
    public static void BackPressWithAlternate(Activity SourceActivity) {
        if (!BackPressedRequestFlag) {
            ShowStartAppWithAlternate(SourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onClick() {
                    SourceActivity.finish();
                }
            });
        } else {
            SourceActivity.finish();
        }
    }

    /**
     * Creates and loads the back-press StartApp ad; either outcome clears BackPressedRequestFlag,
     * so the next back press tries to show something.
     */
    private static void StartAppLoadBackPressedAds() {
        startAppAdBackPressed = new StartAppAd(mContext);
        startAppAdBackPressed.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                BackPressedRequestFlag = false;
                Log.e("BStart", "onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("BStart", "onFailedToReceiveAd");
                BackPressedRequestFlag = false;
            }
        });
    }


    /**
     * Shows the back-press StartApp ad. Hidden and not-displayed both re-arm through
     * loadInterstitialAdLoaded, which restarts the back-press load because BackPressedLoadedFlag
     * was cleared before showing.
     */
    private static void StartAppBackPressedShowAds() {
        startAppAdBackPressed.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("BStart", "adHidden");
                if (!FinishTag.equals("Fail")) {
                    loadInterstitialAdLoaded(mContext, FinishTag);
                    adsListener1.onClick();
                }
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("BStart", "adDisplayed");
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("BStart", "adClicked");
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("BStart", "adNotDisplayed");
                if (!FinishTag.equals("Fail")) {
                    loadInterstitialAdLoaded(mContext, FinishTag);
                    adsListener1.onClick();
                }
            }
        });
    }

}
