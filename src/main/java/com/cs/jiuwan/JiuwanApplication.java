/*
 * Application subclass that runs the base setup first and then initializes the ChannelSdk
 * singleton with this context.
 */
package com.cs.jiuwan;

import com.cs.unitysdk.SdkApplication;
import com.jiuwan.sdk.ChannelSdk;

public class JiuwanApplication extends SdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化渠道SDK
        ChannelSdk.getInstance().init(this);
    }
}
