// Stand-in for the Google AdMob SDK: no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private boolean pending;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (pending) {
            return;
        }
        pending = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            pending = false;
            if (listener != null) {
                listener.onAdFailedToLoad(3); // 3 = ERROR_CODE_NO_FILL
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
