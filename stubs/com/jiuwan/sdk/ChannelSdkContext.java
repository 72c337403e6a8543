/*
 * Forwards each activity event to the plugin activity part that ChannelSdk.initMainActivity makes,
 * so that call must come first. init only stores the listener.
 */
package com.jiuwan.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.jiuwan.sdk.plugin.IPluginActivity;
import com.jiuwan.sdk.wrapper.ChannelListenerContainer;

/**
 * Jiuwan channel SDK replacement: registers the game's listener and hands the game activity's
 * events to the channel plugin's activity part.
 */
public class ChannelSdkContext {
    public static void init(Activity activity, ChannelSdkListener listener) {
        ChannelListenerContainer.getInstance().setListener(listener);
    }

    private static IPluginActivity pluginActivity() {
        return ChannelSdk.getInstance().getPluginActivity();
    }

    public static void onStart(Activity activity) {
        pluginActivity().onStart();
    }

    public static void onRestart(Activity activity) {
        pluginActivity().onRestart();
    }

    public static void onResume(Activity activity) {
        pluginActivity().onResume();
    }

    public static void onPause(Activity activity) {
        pluginActivity().onPause();
    }

    public static void onStop(Activity activity) {
        pluginActivity().onStop();
    }

    public static void onDestroy(Activity activity) {
        pluginActivity().onDestroy();
        ChannelSdk.getInstance().getPlugin().onDestory(activity);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        pluginActivity().onNewIntent(intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        pluginActivity().onActivityResult(requestCode, resultCode, data);
    }

    public static void startActivity(Activity activity, Intent intent) {
        pluginActivity().startActivity(intent);
    }

    public static void startActivity(Activity activity, Intent intent, Bundle options) {
        pluginActivity().startActivity(intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        pluginActivity().startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        pluginActivity().startActivityForResult(intent, requestCode, options);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        pluginActivity().onConfigurationChanged(newConfig);
    }
}
