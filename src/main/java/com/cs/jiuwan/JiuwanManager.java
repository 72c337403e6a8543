/*
 * Connects the Unity game activity to the channel SDK. One listener turns the SDK's numeric result
 * codes into JSON messages with a "callbackType" and sends them to Unity through CallUnity. Each
 * lifecycle and start-activity call is forwarded to ChannelSdkContext after the superclass has
 * handled it. Public methods such as Login, Pay and UploadRoleInfo take plain values or JSON text
 * from the game, build parameter maps and hand them to SdkFunction on the main thread. Back-key
 * presses reach onSdkBackPressed through the base class, which can pass the exit decision to the
 * channel SDK.
 */
package com.cs.jiuwan;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cs.unitysdk.SdkManager;
import com.jiuwan.sdk.ChannelSdk;
import com.jiuwan.sdk.ChannelSdkContext;
import com.jiuwan.sdk.ChannelSdkListener;
import com.jiuwan.sdk.SdkFunction;
import com.jiuwan.sdk.callback.ExitListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JiuwanManager extends SdkManager {
	/**
	 * Static handle to the live activity. It is set in onCreate and reset to null in onDestroy,
	 * and it always holds the same object as SdkManager.activity.
	 */
	public static Activity inst = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		activity = this;
		inst = this;

        // The listener is registered before super.onCreate, so it is in place before the Unity
        // player and the base class's analytics setup run. Each result maps stateId to exactly one
        // callbackType string.
        ChannelSdkContext.init(this, new ChannelSdkListener() {
            @Override
            public void onResult(int stateId, String message, HashMap<String, Object> data) {
                try {
                    JSONObject callback = new JSONObject();
                    switch (stateId) {
                        case 0: // 登录成功
                            callback.put("callbackType", "jiuwan_login_success");
                            // Token and uid are read from SdkFunction.getLoginData() at the moment
                            // the success code arrives. org.json's put removes a key whose value
                            // is null, so a missing entry leaves that key out of the message
                            // instead of sending null.
                            callback.put("token", SdkFunction.getLoginData().get("token"));
                            callback.put("uid", SdkFunction.getLoginData().get("uid"));
                            break;

                        case 1: // 登录失败
                            callback.put("callbackType", "jiuwan_login_failed");
                            break;

                        case 2: // 登录取消
                            callback.put("callbackType", "jiuwan_login_canceled");
                            break;

                        case 3: // 支付成功
                            callback.put("callbackType", "jiuwan_pay_success");
                            break;

                        case 4: // 支付失败
                            callback.put("callbackType", "jiuwan_pay_failed");
                            break;

                        case 5: // 支付取消
                            callback.put("callbackType", "jiuwan_pay_canceled");
                            break;

                        case 6: // 支付错误
                            callback.put("callbackType", "jiuwan_pay_error");
                            break;

                        case 7: // 异步登出
                            callback.put("callbackType", "jiuwan_logout");
                            break;

                        case 8: // 异步登出失败
                            callback.put("callbackType", "jiuwan_logout_failed");
                            break;

                        case 9:    // 异步登出，登陆凭证失效
                            callback.put("callbackType", "jiuwan_logout_out_date");
                            break;

                        case 10:   // 异步登出，为切换账号登出
                            callback.put("callbackType", "jiuwan_logout_for_switch");
                            break;

                        // Codes outside 0 to 10 return here, so nothing is sent to Unity for them.
                        default:
                            return;
                    }
                    // The boolean result of CallUnity is ignored, so a failed send shows up only
                    // as the stack trace that CallUnity prints.
                    JiuwanManager.this.CallUnity(callback);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // 设置渠道SDK所挂载的MainActivity对象。
        ChannelSdk.getInstance().initMainActivity(this);

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The static references are cleared after the superclass teardown and before the channel
		// SDK's onDestroy. From this point the GA methods that read SdkManager.activity see null.
		activity = null;
		inst = null;
		ChannelSdkContext.onDestroy(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ChannelSdkContext.onStart(this);
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        ChannelSdkContext.onRestart(this);
    }

	@Override
	protected void onResume() {
        // super.onResume also sends "sdkOnResume" to Unity, so that message goes out before the
        // channel SDK is told about the resume.
        super.onResume();
        ChannelSdkContext.onResume(this);
    }

	@Override
	protected void onPause() {
        super.onPause();
        ChannelSdkContext.onPause(this);
    }

	@Override
	protected void onStop() {
        super.onStop();
        ChannelSdkContext.onStop(this);
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ChannelSdkContext.onActivityResult(this, requestCode, resultCode, data);
    }

	@Override
	protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ChannelSdkContext.onNewIntent(this, intent);
    }

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
        // Both startActivityForResult overloads and both startActivity overloads first start the
        // activity themselves and then pass the same intent, and options where given, to the
        // channel SDK.
        super.startActivityForResult(intent, requestCode);
        ChannelSdkContext.startActivityForResult(this, intent, requestCode);
    }

	@Override
	public void startActivityForResult(Intent intent, int requestCode,
			Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        ChannelSdkContext.startActivityForResult(this, intent, requestCode, options);
    }

	@Override
	public void startActivity(Intent intent) {
        super.startActivity(intent);
		ChannelSdkContext.startActivity(this, intent);
	}

    @Override
	public void startActivity(Intent intent, Bundle options) {
		super.startActivity(intent, options);
		ChannelSdkContext.startActivity(this, intent, options);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ChannelSdkContext.onConfigurationChanged(this, newConfig);
    }

    // 登录
    public void Login() {
        // Login posts to the main looper even when it is already called on the main thread, so the
        // login always runs later. The other methods use runOnUiThread, which runs the work at
        // once when called on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // 调用渠道登录
                SdkFunction.login(JiuwanManager.this);
                Log.d("cs_sdk", "调用登录");
            }
        });
    }

    // 重登
    public void ReLogin() {
        // 在主线程中调用渠道重登
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the same SdkFunction.login entry point as Login but passes an extra
                // argument of 1, and dispatches through runOnUiThread.
                SdkFunction.login(JiuwanManager.this, 1);
            }
        });
    }

    //是否支持切换账号
    public boolean IsSupportAccountSwitch(){
        // Runs on the calling thread, unlike the methods that dispatch to the UI thread;
        // GetChannelName does the same.
        return SdkFunction.isSupportAccountSwitch();
    }

    //切换账号
    public void SwitchAccount()
    {
        // 在主线程中调用渠道切换账号
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkFunction.accountSwitch(JiuwanManager.this);
            }
        });
    }

	public void UploadRoleInfo(String jsonString) {
        // The map is final so the Runnable can capture it. It is fully built on the calling thread
        // before the UI thread reads it.
        final Map info = new HashMap();
        try {
            JSONObject objectParam = new JSONObject(jsonString);

            // type, role_id, role_name and level are required. A missing key throws JSONException,
            // which prints the trace and returns before anything is uploaded.
            final String type = objectParam.getString("type");

            String role_id = objectParam.getString("role_id");
            String role_name = objectParam.getString("role_name");
            String level= objectParam.getString("level");

            // Only the four parsed values vary. Every other field is a fixed placeholder, such as
            // server_id 0 and a constant server name.
            info.put("server_id", 0);                   // 区ID
            info.put("server_name", "通服");                // 区名称
            info.put("role_id", role_id);                // 角色ID
            info.put("role_name", role_name);            // 角色名称
            info.put("level", level);                     // 角色等级
            info.put("balanceid", 0);                   // 货币ID
            info.put("balancename", "0");               // 货币名称
            info.put("balancenum", "0");                // 货币余数
            info.put("vip", 0);                         // VIP
            info.put("power", "0");                     // 战斗力
            info.put("gender", "0");                    // 性别
            info.put("professionid", "0");              // 职业ID
            info.put("profession", "0");                // 职业名称
            info.put("turn_level", "0");                // 转生级别
            info.put("type", type);                     // 行为类型
            info.put("partyid", 0);                     // 帮派ID
            info.put("partyname", "0");                 // 帮派名称

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkFunction.uploadRole(info);
            }
        });
	}

    public void Pay(String jsonString) {
        final Map info = new HashMap();
        try {
            JSONObject objectParam = new JSONObject(jsonString);
            // All seven keys are required. If any one is missing or unreadable, the method logs
            // and returns, so SdkFunction.pay is never called with a partly filled map.
            String role_id = objectParam.getString("role_id");
            String role_name = objectParam.getString("role_name");
            String order = objectParam.getString("order");
            String amount = objectParam.getString("amount");
            // product_id is read as an int and turned back into text, so an input of 12 is sent as
            // "12". A value that org.json cannot read as an int aborts the payment.
            String product_id = Integer.toString(objectParam.getInt("product_id"));
            // The incoming key is productName in camel case, while the outgoing key is
            // product_name. The other parsed keys use the same name on both sides.
            String product_name = objectParam.getString("productName");
			String notify_url = objectParam.getString("notify_url");

            info.put("role_id", role_id);                    // 角色ID
            info.put("role_name", role_name);                // 角色名称
            info.put("server_id", 0);                        // 区ID
            info.put("server_name", "通服");                    // 区名称
            info.put("order", order);                        // CP订单号
            info.put("amount", amount);                      // 充值金额
            info.put("product_id", product_id);              // 商品编号
            info.put("product_name", product_name);          // 商品名称
            info.put("notify_url", notify_url);              // 支付回调地址
            info.put("extend", "0");
        } catch (JSONException e) {
            e.printStackTrace();
			Log.d("cs_sdk", "调用支付，参数错误");
            return;
        }

		Log.d("cs_sdk", "准备调用支付");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkFunction.pay(info);
				// This log line only means that SdkFunction.pay returned without throwing. It says
				// nothing about the outcome of the payment.
				Log.d("cs_sdk", "成功调用支付");
            }
        });
	}

    // 获取渠道名
    public String GetChannelName() {
        return SdkFunction.getChannelName();
    }
	
	@Override
	public boolean onSdkBackPressed() {
        // SdkManager.onKeyUp calls this for the back key. Returning true consumes the key, and
        // returning false lets UnityPlayerActivity handle it.
        if (SdkFunction.isChannelExit()) {
            SdkFunction.exit(new ExitListener() {
                @Override
                public void onConfirm() {
                    // On confirm, Unity is first sent "jiuwan_quit". The activity then finishes
                    // and the process ends with exit code 0. onCancel does nothing, so the game
                    // keeps running.
                    try {
                        JSONObject callback = new JSONObject();
                        callback.put("callbackType", "jiuwan_quit");
                        JiuwanManager.this.CallUnity(callback);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JiuwanManager.this.finish();
                    System.exit(0);
                }

                @Override
                public void onCancel() {
                }
            });

            // True is returned no matter whether the user later confirms or cancels.
            return true;
        }
        else {
            return false;
        }
    }
}
