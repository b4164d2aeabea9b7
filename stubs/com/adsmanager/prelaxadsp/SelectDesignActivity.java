// Stand-in for the prelaxadsp house-ad library: no server, so no house ads.
package com.adsmanager.prelaxadsp;

import android.app.Activity;

public class SelectDesignActivity extends Activity {
}
