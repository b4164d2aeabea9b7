// Stand-in for the prelaxadsp house-ad library: no server, so no house ads.
package com.adsmanager.prelaxadsp.adapter;

import android.content.Context;

public class OurAppDatabaseAdapter {
    public static int records = 0; // only tests add one

    public OurAppDatabaseAdapter(Context context) {
    }

    public int getRecordFoundOrNot() {
        return records;
    }
}
