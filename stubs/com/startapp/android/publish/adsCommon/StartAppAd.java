// Stand-in for the StartApp SDK: no ad is ever filled.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import standin.NoFill;

public class StartAppAd extends Ad {
    private final NoFill noFill = new NoFill();

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        noFill.load(() -> {
            if (listener != null) {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    /**
     * This reports adNotDisplayed at once, on the calling thread, rather than showing an ad.
     */
    public void showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
    }
}
