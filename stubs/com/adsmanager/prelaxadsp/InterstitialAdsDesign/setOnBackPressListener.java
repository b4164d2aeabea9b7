// Stand-in for the prelaxadsp house-ad library: no server, so no house ads.
package com.adsmanager.prelaxadsp.InterstitialAdsDesign;

public interface setOnBackPressListener {
    void onClick();
}
