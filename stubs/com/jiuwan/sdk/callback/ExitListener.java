package com.jiuwan.sdk.callback;

/**
 * Jiuwan channel SDK replacement: the answer of the channel's exit dialog.
 */
public interface ExitListener {
    void onConfirm();

    void onCancel();
}
