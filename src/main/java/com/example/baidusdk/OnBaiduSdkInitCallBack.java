/*
 * Receives the BDGameSDK init result from BaiduSdkEngine.initBaiduSdkEngine.
 */
package com.example.baidusdk;

public interface OnBaiduSdkInitCallBack {
	void initSuccess();

	void initFail();
}
