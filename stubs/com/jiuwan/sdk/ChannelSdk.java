/*
 * Loads the channel config, then uses reflection to create the plugin and activity-part classes it
 * names. init must run before initMainActivity, which calls the plugin.
 */
package com.jiuwan.sdk;

import android.app.Activity;
import android.content.Context;

import com.jiuwan.sdk.config.Configurationer;
import com.jiuwan.sdk.plugin.IPluginActivity;
import com.jiuwan.sdk.plugin.PluginProtocol;

import org.json.JSONException;

/**
 * Jiuwan channel SDK replacement: creates the channel plugin and its activity part that the
 * channel config names ("plugin", "plugin_activity").
 */
public class ChannelSdk {
    private static final ChannelSdk instance = new ChannelSdk();

    private PluginProtocol plugin;
    private IPluginActivity pluginActivity;

    public static ChannelSdk getInstance() {
        return instance;
    }

    public void init(Context context) {
        Configurationer.load(context);
        try {
            plugin = (PluginProtocol) Class.forName(confValue("plugin")).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the channel plugin", e);
        }
        plugin.initApplication(context.getApplicationContext());
    }

    public void initMainActivity(Activity activity) {
        try {
            pluginActivity = (IPluginActivity) Class.forName(confValue("plugin_activity"))
                    .getConstructor(Activity.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the channel plugin activity", e);
        }
        plugin.initActivity(activity);
        pluginActivity.onCreate();
    }

    private static String confValue(String key) {
        try {
            return Configurationer.getChannelConf().getValue(key).toString();
        } catch (JSONException e) {
            throw new IllegalStateException("channel config has no " + key, e);
        }
    }

    PluginProtocol getPlugin() {
        return plugin;
    }

    IPluginActivity getPluginActivity() {
        return pluginActivity;
    }
}
