package com.jiuwan.sdk.manager;

import com.jiuwan.sdk.wrapper.ChannelListenerContainer;

import java.util.HashMap;

/**
 * Jiuwan channel SDK replacement: turns a plugin's login and pay codes (1 success, 2 failure,
 * 3 cancel) into the game's state ids.
 */
public class ChannelSdkManager {
    public static final int LOGIN_SUCCESS = 0;
    public static final int PAY_SUCCESS = 3;

    private static final ChannelSdkManager instance = new ChannelSdkManager();

    public static ChannelSdkManager getInstance() {
        return instance;
    }

    public void onChannelLogined(int code, String message, HashMap<String, Object> data) {
        report(LOGIN_SUCCESS, code, message, data);
    }

    public void onChannelPay(int code, String message, HashMap<String, Object> data) {
        report(PAY_SUCCESS, code, message, data);
    }

    private void report(int successState, int code, String message, HashMap<String, Object> data) {
        if (code >= 1 && code <= 3) {
            ChannelListenerContainer.getInstance().onResult(successState + code - 1, message, data);
        }
    }
}
