/*
 * Forwards calls to the plugin ChannelSdk created, or reads config values, where a missing key
 * gives null or false. Pay reports a JSON error to the listener as state 6.
 */
package com.jiuwan.sdk;

import android.app.Activity;
import android.util.Log;

import com.jiuwan.sdk.callback.ExitListener;
import com.jiuwan.sdk.config.Configurationer;
import com.jiuwan.sdk.plugin.PluginProtocol;
import com.jiuwan.sdk.wrapper.ChannelListenerContainer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Jiuwan channel SDK replacement: the game's calls, handed to the channel plugin or answered from
 * the channel config.
 */
public class SdkFunction {
    public static final String TAG = "ChannelSdk";
    public static final int PAY_ERROR = 6;

    private static PluginProtocol plugin() {
        return ChannelSdk.getInstance().getPlugin();
    }

    public static void login(Activity activity) {
        plugin().login(activity);
    }

    public static void login(Activity activity, int type) {
        plugin().login(activity, type);
    }

    public static JSONObject getLoginData() {
        return plugin().getLoginData();
    }

    public static boolean isSupportAccountSwitch() {
        return confFlag("account_switch");
    }

    public static void accountSwitch(Activity activity) {
        plugin().accountSwitch(activity);
    }

    public static void uploadRole(Map data) {
        Log.i(TAG, "uploadRole " + new JSONObject(data));
        plugin().uploadRole(data);
    }

    public static void pay(Map info) {
        try {
            plugin().pay(new JSONObject(info));
        } catch (JSONException e) {
            ChannelListenerContainer.getInstance().onResult(PAY_ERROR, e.getMessage(), null);
        }
    }

    public static void exit(ExitListener exitListener) {
        plugin().onExit(exitListener);
    }

    public static String getChannelName() {
        try {
            return Configurationer.getChannelConf().getValue("channel").toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean isChannelExit() {
        return confFlag("channel_exit");
    }

    private static boolean confFlag(String key) {
        try {
            return Boolean.parseBoolean(Configurationer.getChannelConf().getValue(key).toString());
        } catch (JSONException e) {
            return false;
        }
    }
}
