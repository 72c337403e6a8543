package com.jiuwan.sdk.wrapper;

import com.jiuwan.sdk.ChannelSdkListener;

import java.util.HashMap;

/**
 * Jiuwan channel SDK replacement: holds the game's listener and hands each result on to it.
 */
public class ChannelListenerContainer implements ChannelSdkListener {
    private static final ChannelListenerContainer instance = new ChannelListenerContainer();
    private ChannelSdkListener listener;

    public static ChannelListenerContainer getInstance() {
        return instance;
    }

    public void setListener(ChannelSdkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(int stateId, String message, HashMap<String, Object> data) {
        if (listener != null) {
            listener.onResult(stateId, message, data);
        }
    }
}
