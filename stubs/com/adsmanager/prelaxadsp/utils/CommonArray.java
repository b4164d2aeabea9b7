// Stand-in for the prelaxadsp house-ad library: no server, so no house ads.
package com.adsmanager.prelaxadsp.utils;

public class CommonArray {
    public static String DesignID, DesignType;
}
