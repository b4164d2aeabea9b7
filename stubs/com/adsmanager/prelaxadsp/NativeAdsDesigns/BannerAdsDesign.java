// Stand-in for the prelaxadsp house-ad library: no server, so no house ads.
package com.adsmanager.prelaxadsp.NativeAdsDesigns;

import android.content.Context;
import android.view.View;

public class BannerAdsDesign {
    public BannerAdsDesign() {
    }

    public View BannerAdsDesign(Context context) {
        return new View(context);
    }
}
