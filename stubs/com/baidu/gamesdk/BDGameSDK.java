package com.baidu.gamesdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

/**
 * Stand-in for the Baidu game SDK (sign-in and billing are not rebuilt). Every call answers at
 * once on the calling thread. Init, login and the real-name query answer 0 unless a test sets
 * another code; a login answered 0 logs in a stand-in account. Pay answers unpaid (-31) unless a
 * test's own call sets another code. The float window's account switch, the session-invalid
 * notice and the exit dialog's confirm are the player's acts, which a test plays through
 * changeAccountFromFloatView, invalidateSession and confirmGameExit.
 */
public class BDGameSDK {
    public static final String TAG = "BDGameSDK";
    public static final int PAY_UNPAID = -31;

    private static int initResult;
    private static int loginResult;
    private static int authenticateState;
    private static int payResult = PAY_UNPAID;
    private static int accounts;
    private static String loginUid;
    private static String loginAccessToken;
    private static IResponse<Void> sessionInvalidListener;
    private static IResponse<Void> changeAccountListener;
    private static OnGameExitListener gameExitListener;

    public static void setInitResult(int resultCode) {
        initResult = resultCode;
    }

    public static void setLoginResult(int resultCode) {
        loginResult = resultCode;
    }

    public static void setAuthenticateState(int state) {
        authenticateState = state;
    }

    public static void setPayResult(int resultCode) {
        payResult = resultCode;
    }

    /** Puts the stand-in back as a new process finds it. */
    public static void reset() {
        initResult = 0;
        loginResult = 0;
        authenticateState = 0;
        payResult = PAY_UNPAID;
        loginUid = null;
        loginAccessToken = null;
        sessionInvalidListener = null;
        changeAccountListener = null;
        gameExitListener = null;
    }

    private static void logInNextAccount() {
        accounts++;
        loginUid = "stub-uid-" + accounts;
        loginAccessToken = "stub-token-" + accounts;
    }

    public static void initApplication(Application application) {
        Log.i(TAG, "initApplication " + application.getClass().getName());
    }

    public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
        Log.i(TAG, "init appId=" + setting.appId + " orientation=" + setting.orientation);
        response.onResponse(initResult, "init", null);
    }

    public static void login(Activity activity, IResponse<Void> response) {
        if (loginResult == 0) {
            logInNextAccount();
        }
        response.onResponse(loginResult, "login", null);
    }

    public static boolean isLogined() {
        return loginUid != null;
    }

    public static String getLoginUid() {
        return loginUid;
    }

    public static String getLoginAccessToken() {
        return loginAccessToken;
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    public static void setSuspendWindowChangeAccountListener(Activity activity, IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    /** The player switches account in the float window; 0 logs in another stand-in account. */
    public static void changeAccountFromFloatView(int resultCode) {
        if (resultCode == 0) {
            logInNextAccount();
        }
        changeAccountListener.onResponse(resultCode, "change account", null);
    }

    /** The session ends on the SDK's side; 0 logs the account out. */
    public static void invalidateSession(int resultCode) {
        if (resultCode == 0) {
            loginUid = null;
            loginAccessToken = null;
        }
        sessionInvalidListener.onResponse(resultCode, "session invalid", null);
    }

    public static void queryLoginUserAuthenticateState(Context context, IResponse<Integer> response) {
        response.onResponse(0, "authenticate state", authenticateState);
    }

    public static void pay(Activity activity, PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
        Log.i(TAG, "pay " + order);
        response.onResponse(payResult, payResult == PAY_UNPAID ? "unpaid: billing stand-in" : "pay", order);
    }

    public static void showFloatView(Activity activity) {
        Log.i(TAG, "showFloatView");
    }

    public static void closeFloatView(Activity activity) {
        Log.i(TAG, "closeFloatView");
    }

    public static void getAnnouncementInfo(Activity activity) {
        Log.i(TAG, "getAnnouncementInfo");
    }

    public static void gameExit(Activity activity, OnGameExitListener listener) {
        Log.i(TAG, "gameExit dialog open");
        gameExitListener = listener;
    }

    /** The player confirms the exit dialog. */
    public static void confirmGameExit() {
        gameExitListener.onGameExit();
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }
}
