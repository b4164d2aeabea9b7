// Stand-in for the Facebook Audience Network SDK: no ad is ever filled.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class NoFillAd implements Ad {
    AdListener listener;
    private boolean pending;

    public void loadAd() {
        if (pending) {
            return;
        }
        pending = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            pending = false;
            if (listener != null) {
                listener.onError(this, new AdError("No fill"));
            }
        });
    }
}
