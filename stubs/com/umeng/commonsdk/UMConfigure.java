package com.umeng.commonsdk;

import android.util.Log;

/**
 * Stand-in for the Umeng analytics configuration: it only logs the setting.
 */
public class UMConfigure {
    public static void setLogEnabled(boolean enabled) {
        Log.i("UMConfigure", "setLogEnabled " + enabled);
    }
}
