package com.jiuwan.sdk;

import java.util.HashMap;

/**
 * Jiuwan channel SDK replacement: the game's listener for channel results, by state id.
 */
public interface ChannelSdkListener {
    void onResult(int stateId, String message, HashMap<String, Object> data);
}
