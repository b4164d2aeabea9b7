/*
 * Keeps a single first-launch flag in a private shared-preferences file named "USER PREFS", read
 * by isFirstTimeLaunch and written by setFirstTimeLaunch.
 */
package com.welrirel.voicecallchanger.Intro;

import android.content.Context;
import android.content.SharedPreferences;

public class IntroAppPrefs {

    public static final String USER_PREFS = "USER PREFS";
    private final static String IS_FIRST_TIME_LAUNCH="IsFirstTimeLaunch";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;
    /**
     * The value 0 equals Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;

    public IntroAppPrefs(Context context) {
        this.appSharedPref = context.getSharedPreferences(USER_PREFS, PRIVATE_MODE);
        // One editor is created here and reused by every setFirstTimeLaunch call.
        this.prefEditor = appSharedPref.edit();

    }

    public void  setFirstTimeLaunch(boolean isFirstTime) {
        prefEditor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes synchronously, so the value is stored before the method returns.
        prefEditor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so an install with no stored key reports a first launch.
        return appSharedPref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }


}
