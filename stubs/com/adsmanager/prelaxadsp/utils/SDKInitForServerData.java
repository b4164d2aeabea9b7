// Stand-in for the prelaxadsp house-ad library: no server, so no house ads.
package com.adsmanager.prelaxadsp.utils;

import android.content.Context;

public class SDKInitForServerData {
    public SDKInitForServerData(Context context, String packageName, String id) {
    }
}
