package com.jiuwan.sdk.utils;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Jiuwan channel SDK replacement: the activity's screen state.
 */
public class StatusUtils {
    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
