// Stand-in for the prelaxadsp house-ad library: no server, so no house ads.
package com.adsmanager.prelaxadsp.SkipDesigns;

public class SkipListener {
    public interface OnSkipListener {
        void onClick();
    }
}
