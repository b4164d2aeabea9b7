// Stand-in for the prelaxadsp house-ad library: no server, so no house ads.
package com.adsmanager.prelaxadsp.NativeAdsDesigns;

import android.content.Context;
import android.view.View;

public class NativeAdsDesign {
    public NativeAdsDesign() {
    }

    public View NativeAdsDesigns(Context context) {
        return new View(context);
    }

    public View NativeBannerAdsDesign(Context context) {
        return new View(context);
    }
}
