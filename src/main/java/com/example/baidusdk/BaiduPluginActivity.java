/*
 * Adapts the host framework's IPluginActivity lifecycle to BDGameSDK for the given activity.
 * Resume and pause are forwarded to the SDK. Finish closes the activity and then the SDK floating
 * view. A configuration change re-applies the window attributes, and every other hook does
 * nothing.
 */
package com.example.baidusdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import com.baidu.gamesdk.BDGameSDK;
import com.jiuwan.sdk.plugin.IPluginActivity;

public class BaiduPluginActivity extends  IPluginActivity {
    /**
     * The host activity passed in at construction; the SDK calls and window changes here all use
     * it.
     */
    private  Activity activity;
    public BaiduPluginActivity(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        BDGameSDK.onResume(activity);
    }

    @Override
    public void onPause() {
        BDGameSDK.onPause(activity);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void startActivity(Intent intent) {

    }

    @Override
    public void startActivity(Intent intent, Bundle bundle) {

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle bundle) {

    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // If the window has no attributes, params with MATCH_PARENT width and height are created,
        // so setAttributes always receives a non-null value.
        WindowManager.LayoutParams aParams = activity.getWindow().getAttributes();

        if (aParams == null) {
            aParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        activity.getWindow().setAttributes(aParams);
    }

    @Override
    public void finish() {
        this.activity.finish();
        BDGameSDK.closeFloatView(activity);
    }

    @Override
    public void onCreate() {

    }
}
