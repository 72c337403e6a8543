/*
 * Receives BaiduSdkEngine.baiDuSdkPay outcomes; unrecognized SDK codes reach onPayunknownState.
 */
package com.example.baidusdk;

public interface OnBaiduPayCallback {
	
	void onPaySuccess();

	void onPayFail(String resultDesc);

	void onPayCancle();

	void onPayunknownState();
}
