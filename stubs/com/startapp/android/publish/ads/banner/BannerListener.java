// Stand-in for the StartApp SDK: no ad is ever filled.
package com.startapp.android.publish.ads.banner;

import android.view.View;

public interface BannerListener {
    void onReceiveAd(View view);
    void onFailedToReceiveAd(View view);
    void onClick(View view);
}
