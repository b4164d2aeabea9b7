// Stand-in for the StartApp SDK: no ad is ever filled.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;
import standin.NoFill;

public class Banner extends FrameLayout {
    private BannerListener listener;

    public Banner(Context context) {
        super(context);
        // This always fails, but later, so a listener set just after construction still hears it.
        new NoFill().load(() -> {
            if (listener != null) {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
