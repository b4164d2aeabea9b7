// Stand-in for the Facebook Audience Network SDK: no ad is ever filled.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;
import standin.NoFill;

public class AdView extends LinearLayout implements Ad {
    private AdListener listener;
    private final NoFill noFill = new NoFill();

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, this sends no request and always reports no fill.
     */
    public void loadAd() {
        noFill.load(() -> {
            if (listener != null) {
                listener.onError(this, new AdError("No fill"));
            }
        });
    }
}
