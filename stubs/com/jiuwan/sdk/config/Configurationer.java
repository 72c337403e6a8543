/*
 * Reads channel_conf.json from the assets once; later loads return at once. getChannelConf is null
 * before the first load, and a read or parse failure throws IllegalStateException.
 */
package com.jiuwan.sdk.config;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Jiuwan channel SDK replacement: the channel config, read once from the application's assets
 * (channel_conf.json).
 */
public class Configurationer {
    public static final String CONF_FILE = "channel_conf.json";

    private static Configurationer channelConf;
    private final JSONObject values;

    private Configurationer(JSONObject values) {
        this.values = values;
    }

    public static synchronized void load(Context context) {
        if (channelConf != null) {
            return;
        }
        try (InputStream in = context.getAssets().open(CONF_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            channelConf = new Configurationer(new JSONObject(out.toString("UTF-8")));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + CONF_FILE, e);
        }
    }

    public static Configurationer getChannelConf() {
        return channelConf;
    }

    public Object getValue(String key) throws JSONException {
        return values.get(key);
    }
}
