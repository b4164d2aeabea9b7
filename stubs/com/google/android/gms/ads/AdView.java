// Stand-in for the Google AdMob SDK: no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.LinearLayout;
import standin.NoFill;

public class AdView extends LinearLayout {
    private AdListener listener;
    private final NoFill noFill = new NoFill();

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real view, this sends no request and always fails to load.
     */
    public void loadAd(AdRequest request) {
        noFill.load(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(3); // 3 = ERROR_CODE_NO_FILL
            }
        });
    }
}
