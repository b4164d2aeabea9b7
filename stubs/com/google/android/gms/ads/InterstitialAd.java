// Stand-in for the Google AdMob SDK: no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;
import standin.NoFill;

public class InterstitialAd {
    private AdListener listener;
    private final NoFill noFill = new NoFill();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        noFill.load(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(3); // 3 = ERROR_CODE_NO_FILL
            }
        });
    }

    /**
     * This is always false, while the real SDK returns true after a load.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
