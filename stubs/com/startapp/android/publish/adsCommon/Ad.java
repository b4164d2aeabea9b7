// Stand-in for the StartApp SDK: no ad is ever filled.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
