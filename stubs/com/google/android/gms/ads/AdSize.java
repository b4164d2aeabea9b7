// Stand-in for the Google AdMob SDK: no ad is ever filled.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(), MEDIUM_RECTANGLE = new AdSize(), LARGE_BANNER = new AdSize();
}
