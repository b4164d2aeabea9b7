// Stand-in for the Facebook Audience Network SDK: no ad is ever filled.
package com.facebook.ads;

import standin.NoFill;

abstract class NoFillAd implements Ad {
    AdListener listener;
    private final NoFill noFill = new NoFill();

    public void loadAd() {
        noFill.load(() -> {
            if (listener != null) {
                listener.onError(this, new AdError("No fill"));
            }
        });
    }
}
