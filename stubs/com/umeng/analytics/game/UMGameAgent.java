/*
 * Logs each analytics call under the tag UMGameAgent and keeps no state, unlike the Umeng agent,
 * which records sessions, payments and events for upload, so the order of calls and their
 * arguments change nothing later.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

/**
 * Stand-in for the Umeng game analytics agent: each call logs its event name and arguments and
 * sends nothing.
 */
public class UMGameAgent {
    public static final String TAG = "UMGameAgent";

    private static void log(String event, Object... args) {
        Log.i(TAG, event + " " + Arrays.toString(args));
    }

    public static void init(Context context) {
        log("init");
    }

    public static void onResume(Context context) {
        log("onResume");
    }

    public static void onPause(Context context) {
        log("onPause");
    }

    public static void pay(double money, int number, int source) {
        log("pay", money, number, source);
    }

    public static void pay(double money, String item, int number, double price, int source) {
        log("pay", money, item, number, price, source);
    }

    public static void exchange(double currencyAmount, String currencyType, double virtualAmount,
                                int channel, String orderId) {
        log("exchange", currencyAmount, currencyType, virtualAmount, channel, orderId);
    }

    public static void onEvent(Context context, String eventId) {
        log("onEvent", eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        log("onEvent", eventId, label);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        log("onEventObject", eventId, map);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        log("onEventValue", eventId, map, value);
    }

    public static void setPlayerLevel(int level) {
        log("setPlayerLevel", level);
    }
}
