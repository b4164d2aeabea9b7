/*
 * Callback run when a shown interstitial closes, letting the caller continue.
 */
package com.welrirel.voicecallchanger.Ad;

public interface onInterstitialAdsClose {
    void onClick();
}
