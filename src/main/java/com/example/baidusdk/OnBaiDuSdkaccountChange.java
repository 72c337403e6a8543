/*
 * Receives BaiduSdkEngine's floating-window account switch outcomes: success, fail, cancel.
 */
package com.example.baidusdk;

public interface OnBaiDuSdkaccountChange {
	void accountChangeLoginSuccess();

	void accountChangeLoginFail();

	void accountChangeLoginCancle();
}
