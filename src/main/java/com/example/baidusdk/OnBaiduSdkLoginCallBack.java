/*
 * Receives BaiduSdkEngine.loginAccount results; success carries the token first, then the uid.
 */
package com.example.baidusdk;

public interface OnBaiduSdkLoginCallBack {
	void loginSuccess(String loginAccessToken, String loginUid);

	void loginCancle();

	void loginFail();

}
