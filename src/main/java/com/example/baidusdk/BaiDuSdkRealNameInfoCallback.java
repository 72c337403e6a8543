/*
 * Receives BaiduSdkEngine.getRealNameInfo results, one method per real-name state.
 */
package com.example.baidusdk;

/**
 * 实名信息回调，用于防沉迷控制。
 */
public interface BaiDuSdkRealNameInfoCallback {
	void isRealNameNogrowup();
	void isRealNamegrowup();

	void isNoRealName();// 未实名
}
