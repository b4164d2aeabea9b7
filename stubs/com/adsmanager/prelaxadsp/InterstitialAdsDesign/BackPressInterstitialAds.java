// Stand-in for the prelaxadsp house-ad library: no server, so no house ads.
package com.adsmanager.prelaxadsp.InterstitialAdsDesign;

import android.app.Activity;

public class BackPressInterstitialAds {
    private final setOnBackPressListener listener;

    public BackPressInterstitialAds(Activity activity, setOnBackPressListener listener, String designId) {
        this.listener = listener;
    }

    public BackPressInterstitialAds(Activity activity, setOnBackPressListener listener, String designId, int theme) {
        this.listener = listener;
    }

    public void InterstitialAds() {
        listener.onClick();
    }
}
