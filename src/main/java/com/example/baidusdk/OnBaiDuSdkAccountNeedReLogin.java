/*
 * Notified by BaiduSdkEngine when the SDK reports an invalid session.
 */
package com.example.baidusdk;

public interface OnBaiDuSdkAccountNeedReLogin {
	void onNeedLogin();
}
