/*
 * Implements the host framework's PluginProtocol on top of BDGameSDK and reports outcomes through
 * ChannelSdkManager and ChannelListenerContainer. initActivity stores the activity statically,
 * initializes the SDK from channel configuration and registers the session and account-switch
 * listeners, so it must run before login, pay or onExit. Both login and account switch store the
 * uid and token. getLoginData returns them, and pay sends the uid as the CP uid. An invalid
 * session reruns the same login flow.
 */
package com.example.baidusdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.jiuwan.sdk.callback.ExitListener;
import com.jiuwan.sdk.config.Configurationer;
import com.jiuwan.sdk.manager.ChannelSdkManager;
import com.jiuwan.sdk.plugin.PluginProtocol;
import com.jiuwan.sdk.utils.StatusUtils;
import com.jiuwan.sdk.wrapper.ChannelListenerContainer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Channel plugin that drives BDGameSDK and reports to ChannelSdkManager: 1 for success, 2 for
 * failure and 3 for cancel.
 */
public class BaiduSdkEnginePlugin implements PluginProtocol {

    /**
     * Set only by initActivity, and read by pay, onExit and the session relogin, which all need it
     * set first.
     */
    private static Activity sActivity;
    /**
     * Both fields stay null until a login or account switch succeeds, and each success overwrites
     * them.
     */
    private String mUid;
    private String mToken;


    @Override
    public void splashAction(Context context) {

    }

    @Override
    public void initActivity(Context context) {
        sActivity = (Activity) context;

        BDGameSDKSetting baiDuSdkSetting = new BDGameSDKSetting();
        // If reading appid or appkey throws JSONException, the stack trace is printed and init
        // still proceeds with whatever settings were applied before the throw.
        try {
            int appId = Integer.parseInt(Configurationer.getChannelConf().getValue("appid").toString());
            baiDuSdkSetting.setAppID(appId);
            baiDuSdkSetting.setAppKey(Configurationer.getChannelConf().getValue("appkey").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // setDomain是内部参数，请一定要填写BDGameSDKSetting.Domain.RELEASE
        baiDuSdkSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);

        // Unlike BaiduSdkEngine, which always uses landscape, this sets the SDK orientation from
        // the activity's current orientation.
        if (StatusUtils.isLandscape(sActivity)) {
            baiDuSdkSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
        } else {
            baiDuSdkSetting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
        }

        // On success the announcement info is fetched; on failure the code and description are
        // only logged and nothing reaches the manager.
        BDGameSDK.init(sActivity, baiDuSdkSetting, new IResponse<Void>() {

            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                // 可以在此处理初始化失败时的逻辑
                if (resultCode == 0) {
                    BDGameSDK.getAnnouncementInfo(sActivity);
                    Log.e("baidusdk", "初始化成功");
                } else {
                    Log.e("baidusdk", "init fail:" + resultCode + " " + resultDesc);
                }
            }
        });
        setSessionInvalidListener();
        setSuspendWindowChangeAccountListener(context);
    }

    private void setSuspendWindowChangeAccountListener(Context context) {

        // Only code 0 is handled: the new account's uid and token replace the stored ones before
        // result 10 is raised, and other codes are ignored.
        BDGameSDK.setSuspendWindowChangeAccountListener((Activity) context, new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                if (resultCode == 0) { // 登录成功，返回用户id
                    mUid = BDGameSDK.getLoginUid();
                    mToken = BDGameSDK.getLoginAccessToken();
                    ChannelListenerContainer.getInstance().onResult(10, "baidu switch", null);
                }
            }
        });
    }

    @Override
    public void login(Context context, int type) {
        // Only type 1 does anything, and it makes no SDK call: it reports a successful switch
        // straight to the manager, exposing the uid and token that the switch listener stored.
        if (type == 1) {
            ChannelSdkManager.getInstance().onChannelLogined(1, "switch success", null);
        }
    }

    @Override
    public void login(Context context) {
        BDGameSDK.login((Activity) context, new IResponse<Void>() {

            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                // Code -21 and any unlisted nonzero code share the same fail report, with the code
                // appended to the message.
                if (resultCode != 0) {
                    switch (resultCode) {
                        case -20: // 登录取消
                            ChannelSdkManager.getInstance().onChannelLogined(3, "login cancle", null);
                            break;
                        case -21: // 登录失败
                        default:
                            ChannelSdkManager.getInstance().onChannelLogined(2, "login fail:" + resultCode, null);
                            break;
                    }
                } else {
                    // The uid and token are stored before the manager is told, so a getLoginData
                    // call made from that notification already sees them.
                    BDGameSDK.showFloatView(sActivity);
                    mUid = BDGameSDK.getLoginUid();
                    mToken = BDGameSDK.getLoginAccessToken();
                    ChannelSdkManager.getInstance().onChannelLogined(1, "login success", null);

                    Log.e("baidusdk" , "uid" + mUid);
                }

            }
        });

    }

    @Override
    public JSONObject getLoginData() {
        // Holds the token and uid from the last successful login or switch; the JSONException is
        // caught, so a JSONObject is always returned.
        JSONObject loginData = new JSONObject();
        try {
            loginData.put("token", mToken);
            loginData.put("uid", mUid);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return loginData;
    }

    @Override
    public HashMap<String, Object> getLoginResult() {
        return null;
    }

    @Override
    public boolean isLogined() {
        return BDGameSDK.isLogined();
    }

    @Override
    public void accountSwitch(Context context) {

    }


    @Override
    public void pay(JSONObject info) throws JSONException {
        // order and product_name must be JSON strings because they are cast. amount is parsed from
        // toString, so 600 and "600" both give 600. A missing key makes info.get throw
        // JSONException out of pay. No ratio is set here.
        PayOrderInfo payOrderInfo = new PayOrderInfo();
        payOrderInfo.setCooperatorOrderSerial((String) info.get("order"));
        payOrderInfo.setProductName((String) info.get("product_name"));
        payOrderInfo.setTotalPriceCent(Long.parseLong(info.get("amount").toString()));
        // The stored login uid is sent, so pay expects a prior login or switch.
        payOrderInfo.setCpUid(mUid);
        Log.e("baidusdk" , "order" + info.get("order").toString());
        Log.e("baidusdk" , "order" + info.get("product_name").toString());
        Log.e("baidusdk" , "order" + info.get("amount").toString());




        BDGameSDK.pay(sActivity, payOrderInfo, null, new IResponse<PayOrderInfo>() {
            @Override
            public void onResponse(int resultCode, String resultDesc,
                                   PayOrderInfo extraData) {
                // -31, -30 and 0 are reported through the manager; any other code leaves the
                // outcome unknown and is reported as a pay error (state 6).
                switch (resultCode) {
                    case -31:
                        ChannelSdkManager.getInstance().onChannelPay(2, "pay fail, fail code=" + resultCode, null);
                        break;
                    case -30:
                        ChannelSdkManager.getInstance().onChannelPay(3, "pay cancle", null);
                        break;
                    case 0:
                        ChannelSdkManager.getInstance().onChannelPay(1, "pay success", null);
                        break;
                    default:
                        ChannelListenerContainer.getInstance().onResult(6, "pay unknown, code=" + resultCode, null);
                        break;
                }
            }
        });
    }

    @Override
    public JSONObject getPayData() {
        return null;
    }

    @Override
    public HashMap<String, Object> geyPayResult() {
        return null;
    }

    @Override
    public HashMap<String, Object> getLoginExt() {
        // Both ext maps carry only the fixed channel SDK version string.
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel_sdk_version", "4.3.1");
        return map;
    }

    @Override
    public HashMap<String, Object> getPayExt() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel_sdk_version", "4.3.1");

        return map;
    }

    @Override
    public void onExit(final ExitListener exitListener) {
        // onConfirm is called only from onGameExit, and exitListener is used without a null check,
        // so it must not be null.
        BDGameSDK.gameExit(sActivity, new OnGameExitListener() {
            @Override
            public void onGameExit() {
                exitListener.onConfirm();
            }
        });

    }

    @Override
    public void uploadRole(Map data) {

    }

    @Override
    public void onDestory(Context cx) {

    }

    @Override
    public void initApplication(Context context) {
        // The context must be the Application, because it is cast before being handed to
        // BDGameSDK.
        BDGameSDK.initApplication((Application) context);

    }

    private void setSessionInvalidListener() {
        // 注册Session无效监听器，Session无效时重新登录
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                // Rerunning login with the stored activity means the outcome reaches the manager
                // through the normal login reports; codes other than 0 are ignored.
                if (resultCode == 0) {
                    // Session无效，重新调用登录接口进行登录
                    login(sActivity);
                }
            }
        });
    }
}
