/*
 * Wraps BDGameSDK behind a lazily created singleton and turns the SDK's numeric result codes into
 * calls on this package's small callback interfaces. A caller gets the instance from
 * getBaiduSdkEngine and runs initBaiduSdkEngine, then loginAccount. After that it can register the
 * account switch and session listeners, query real-name state or pay. Every callback argument may
 * be null, because each branch checks it before calling. The class keeps no state of its own, and
 * the login uid and token are read back from BDGameSDK on every request.
 */
package com.example.baidusdk;

import android.app.Activity;
import android.content.Context;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;

public class BaiduSdkEngine {
	/**
	 * Created on the first getBaiduSdkEngine call and reused afterwards; the constructor is
	 * private, so this accessor is the only way to get an instance.
	 */
	private static BaiduSdkEngine baiduSdkEngine;

	public static BaiduSdkEngine getBaiduSdkEngine() {
		if (baiduSdkEngine == null) {
			baiduSdkEngine = new BaiduSdkEngine();
		}
		return baiduSdkEngine;
	}

	private BaiduSdkEngine() {

	}

	/**
	 * The app id is fixed in code while the app key comes from the caller, and the orientation is
	 * always landscape. A result code of 0 calls initSuccess, and any other code calls initFail.
	 */
	public void initBaiduSdkEngine(Activity activity,
								   String appKey,
								   final OnBaiduSdkInitCallBack onBaiduSdkInitCallBack) {
		BDGameSDKSetting baiDuSdkSetting = new BDGameSDKSetting();
		baiDuSdkSetting.setAppID(3067515);
		baiDuSdkSetting.setAppKey(appKey);
		// setDomain是内部参数，请一定要填写BDGameSDKSetting.Domain.RELEASE
		baiDuSdkSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
		baiDuSdkSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
		BDGameSDK.init(activity, baiDuSdkSetting, new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				// 可以在此处理初始化失败时的逻辑
				if (resultCode != 0) {
					if (onBaiduSdkInitCallBack != null) {
						onBaiduSdkInitCallBack.initFail();
					}
				} else {
					if (onBaiduSdkInitCallBack != null) {
						onBaiduSdkInitCallBack.initSuccess();
					}
				}
			}
		});
	}


	/**
	 * Code -20 is reported as loginCancle and every other nonzero code as loginFail. On 0 the uid
	 * and access token are read from BDGameSDK and passed token first, matching the parameter
	 * order of loginSuccess.
	 */
	public void loginAccount(Activity activity,
							 final OnBaiduSdkLoginCallBack onBaiduSdkLoginCallBack) {
		BDGameSDK.login(activity, new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				if (resultCode != 0) {
					switch (resultCode) {
					case -20: {
						if (onBaiduSdkLoginCallBack != null) {
							onBaiduSdkLoginCallBack.loginCancle();
						}
						break;
					}
					default: {
						if (onBaiduSdkLoginCallBack != null) {
							onBaiduSdkLoginCallBack.loginFail();
						}
						break;
					}
					}
				} else {
					String loginUid = BDGameSDK.getLoginUid();
					String loginAccessToken = BDGameSDK.getLoginAccessToken();
					if (onBaiduSdkLoginCallBack != null) {
						onBaiduSdkLoginCallBack.loginSuccess(loginAccessToken,
								loginUid);
					}
				}
			}
		});
	}

	public boolean userIsLogined() {
		return BDGameSDK.isLogined();
	}

	public String getLoginUserUid() {
		return BDGameSDK.getLoginUid();
	}

	public String getLoginUserToken() {
		return BDGameSDK.getLoginAccessToken();
	}

	/**
	 * 
	 * @description 注册浮框切换账号监听，回调结果如下。
	 */

	public void setChangeAccountListener(Activity activity,final OnBaiDuSdkaccountChange onBaiDuSdkaccountChange) {
		// Maps 0 to success, -21 to fail and -20 to cancel; any other code from the
		// floating-window switch produces no callback.
		BDGameSDK.setSuspendWindowChangeAccountListener(activity,
				new IResponse<Void>() {

					@Override
					public void onResponse(int resultCode, String resultDesc,
										   Void extraData) {
						switch (resultCode) {
						case 0:
							if (onBaiDuSdkaccountChange != null) {
								onBaiDuSdkaccountChange.accountChangeLoginSuccess();
							}
							break;
						case -21:
							if (onBaiDuSdkaccountChange != null) {
								onBaiDuSdkaccountChange.accountChangeLoginFail();
							}
							break;
						case -20:
							if (onBaiDuSdkaccountChange != null) {
								onBaiDuSdkaccountChange.accountChangeLoginCancle();
							}
							break;
						}
					}
				});
	}

	/**
	 * Only a result code of 0 reaches onNeedLogin, and this listener does not log in again itself;
	 * that is left to the callback.
	 */
	public void setSessionInvalidListener(final OnBaiDuSdkAccountNeedReLogin onBaiDuSdkAccountNeedReLogin) {
		// 注册Session无效监听器，Session无效时通知重新登录
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode,
								   String resultDesc, Void extraData) {
				if (resultCode == 0) {
					if (onBaiDuSdkAccountNeedReLogin != null) {
						onBaiDuSdkAccountNeedReLogin.onNeedLogin();
					}
				}
			}
		});
	}

	/*
	 * 显示浮动窗,请在合适时机调用
	 */
	public void showFloatView(Activity activity) {
		BDGameSDK.showFloatView(activity);
	}

	/*
	 * (游戏)退出
	 */
	public void gameExit(Activity activity, OnGameExitListener gameExitCallBack) {
		BDGameSDK.gameExit(activity, gameExitCallBack);
	}

	/*
	 * 界面Resume事件
	 */
	public void onResume(Activity activity) {
		BDGameSDK.onResume(activity);
	}

	/*
	 * 界面Pause事件
	 */
	public void onPause(Activity activity) {
		BDGameSDK.onPause(activity);
	}

	/**
	 * 
	 * @description 查询登录用户的实名认证状态，0 : 未实名注册
	 */
	public void getRealNameInfo(Context context, final BaiDuSdkRealNameInfoCallback baiDuSdkRealNameInfoCallback) {
		// The state is chosen from extraData alone and resultCode is not read. A value of 0 gives
		// isNoRealName, 1 gives isRealNameNogrowup and 2 gives isRealNamegrowup; any other value
		// gives no callback.
		BDGameSDK.queryLoginUserAuthenticateState(context, new IResponse<Integer>() {

			@Override
			public void onResponse(int resultCode, String resultDesc, Integer extraData) {
				switch (extraData) {
				case 0:
					if (baiDuSdkRealNameInfoCallback != null) {
						baiDuSdkRealNameInfoCallback.isNoRealName();
					}
					break;
				case 1:
					if (baiDuSdkRealNameInfoCallback != null) {
						baiDuSdkRealNameInfoCallback.isRealNameNogrowup();
					}
					break;
				case 2:
					if (baiDuSdkRealNameInfoCallback != null) {
						baiDuSdkRealNameInfoCallback.isRealNamegrowup();
					}
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * extInfo becomes the cooperator order serial, and the price, ratio and cpUid are passed on
	 * unchanged. Codes -31, -30 and 0 map to fail (with the SDK's description), cancel and
	 * success, and anything else is reported as an unknown state.
	 */
	public void baiDuSdkPay(Activity activity, String productName,
			long totalPriceCent, int ratio, String extInfo, String cpUid,
			final OnBaiduPayCallback onBaiduPayCallback) {
		PayOrderInfo payOrderInfo = new PayOrderInfo();
		payOrderInfo.setCooperatorOrderSerial(extInfo);
		payOrderInfo.setProductName(productName);
		payOrderInfo.setTotalPriceCent(totalPriceCent);
		payOrderInfo.setRatio(ratio);
		payOrderInfo.setCpUid(cpUid);
		BDGameSDK.pay(activity, payOrderInfo, null,
				new IResponse<PayOrderInfo>() {
					@Override
					public void onResponse(int resultCode, String resultDesc,
							PayOrderInfo extraData) {
						switch (resultCode) {
						case -31: {
							if (onBaiduPayCallback != null) {
								onBaiduPayCallback.onPayFail(resultDesc);
							}
							break;
						}
						case -30: {
							if (onBaiduPayCallback != null) {
								onBaiduPayCallback.onPayCancle();
							}
							break;
						}
						case 0: {
							if (onBaiduPayCallback != null) {
								onBaiduPayCallback.onPaySuccess();
							}
							break;
						}
						default: {
							if (onBaiduPayCallback != null) {
								onBaiduPayCallback.onPayunknownState();
							}
						}
						}
					}
				});
	}

}
