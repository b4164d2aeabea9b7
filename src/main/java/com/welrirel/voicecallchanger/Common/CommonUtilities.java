/*
 * Holds shared ad-network identifier constants and one helper that sends the user to the app's own
 * store listing. The helper builds a market URI from the running package name and fires a view
 * intent on it.
 */
package com.welrirel.voicecallchanger.Common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CommonUtilities {

    public static final String ADMOB_BANNER = "YOUR_ADMOB_BANNER_ID";

    public static final String ADMOB_MEDIUM_RECTANGLE = "YOUR_ADMOB_MEDIUM_RECTANGLE_ID";

    public static final String ADMOB_INTERTITIAL = "YOUR_ADMOB_INTERSTITIAL_ID";

    public static final String FB_INTERSTITIAL = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";

    public static final String FB_BANNER = "YOUR_FB_BANNER_PLACEMENT_ID";

    public static final String FB_NATIVE_BANNER = "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";

    public static final String FB_NATIVE = "YOUR_FB_NATIVE_PLACEMENT_ID";
    public static final String Start_App ="YOUR_STARTAPP_APP_ID";
    public static final String DESIGN_ID ="16";
    public static final String DAID ="173";
    public static final String TestDeviceFB = "";
    public static final String TestDeviceID = "";

    /**
     * Any Context works, and the listing opened is always the calling app's own, because the
     * package name comes from that context.
     */
    public static void ratingDialog(Context context) {

                String packageName = context.getPackageName();

                Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.setData(Uri.parse("market://details?id=" + packageName));

                // With no app store to open the link, nothing opens.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The exception is only logged, so the method returns normally and the caller
                    // gets no signal that nothing opened.
                    e.printStackTrace();
                }

    }
}
