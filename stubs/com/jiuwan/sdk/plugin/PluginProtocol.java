package com.jiuwan.sdk.plugin;

import android.content.Context;

import com.jiuwan.sdk.callback.ExitListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Jiuwan channel SDK replacement: what a channel plugin offers the channel SDK.
 */
public interface PluginProtocol {
    void splashAction(Context context);

    void initApplication(Context context);

    void initActivity(Context context);

    void login(Context context);

    void login(Context context, int type);

    JSONObject getLoginData();

    HashMap<String, Object> getLoginResult();

    HashMap<String, Object> getLoginExt();

    boolean isLogined();

    void accountSwitch(Context context);

    void pay(JSONObject info) throws JSONException;

    JSONObject getPayData();

    HashMap<String, Object> geyPayResult();

    HashMap<String, Object> getPayExt();

    void onExit(ExitListener exitListener);

    void uploadRole(Map data);

    void onDestory(Context cx);
}
