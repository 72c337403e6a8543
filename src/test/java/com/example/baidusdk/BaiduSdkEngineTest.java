/*
 * Drives BaiduSdkEngine against the BDGameSDK stub and checks which wrapper callback each result
 * code produces. One Callbacks object implements every callback interface and appends names to a
 * shared list. Each test therefore compares the order of all its callbacks as a single string.
 * Result codes are set on the stub right before the call they should answer, and setUp resets them
 * and the stub's listeners before each test.
 */
package com.example.baidusdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.OnGameExitListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each Baidu SDK result code reaches the wrapper's matching callback. */
@RunWith(RobolectricTestRunner.class)
public class BaiduSdkEngineTest {
    private final BaiduSdkEngine engine = BaiduSdkEngine.getBaiduSdkEngine();
    /**
     * Shared by all callbacks; the assertions compare its string form in call order.
     */
    private final List<String> calls = new ArrayList<>();
    private final Callbacks callbacks = new Callbacks();
    private Activity activity;

    /** Records each callback by name. */
    private class Callbacks implements OnBaiduSdkInitCallBack, OnBaiduSdkLoginCallBack, OnBaiduPayCallback,
            OnBaiDuSdkaccountChange, BaiDuSdkRealNameInfoCallback, OnBaiDuSdkAccountNeedReLogin, OnGameExitListener {
        /**
         * Login success also records the token and uid, and pay failure its description, so those
         * arguments are checked too.
         */
        public void initSuccess() { calls.add("initSuccess"); }
        public void initFail() { calls.add("initFail"); }
        public void loginSuccess(String token, String uid) { calls.add("loginSuccess " + token + " " + uid); }
        public void loginCancle() { calls.add("loginCancle"); }
        public void loginFail() { calls.add("loginFail"); }
        public void onPaySuccess() { calls.add("onPaySuccess"); }
        public void onPayFail(String resultDesc) { calls.add("onPayFail " + resultDesc); }
        public void onPayCancle() { calls.add("onPayCancle"); }
        public void onPayunknownState() { calls.add("onPayunknownState"); }
        public void accountChangeLoginSuccess() { calls.add("accountChangeLoginSuccess"); }
        public void accountChangeLoginFail() { calls.add("accountChangeLoginFail"); }
        public void accountChangeLoginCancle() { calls.add("accountChangeLoginCancle"); }
        public void isRealNameNogrowup() { calls.add("isRealNameNogrowup"); }
        public void isRealNamegrowup() { calls.add("isRealNamegrowup"); }
        public void isNoRealName() { calls.add("isNoRealName"); }
        public void onNeedLogin() { calls.add("onNeedLogin"); }
        public void onGameExit() { calls.add("onGameExit"); }
    }

    @Before
    public void setUp() {
        // Clears the codes and listeners an earlier test left in the stub's static fields.
        BDGameSDK.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void initAndLoginResults() {
        // The default code 0 gives initSuccess, and code -1 on the second call gives initFail.
        engine.initBaiduSdkEngine(activity, "key", callbacks);
        BDGameSDK.setInitResult(-1);
        engine.initBaiduSdkEngine(activity, "key", callbacks);
        assertEquals("[initSuccess, initFail]", calls.toString());

        calls.clear();
        engine.loginAccount(activity, callbacks);
        // Code 0 logs the stub in, and the engine's token and uid must be the ones passed to
        // loginSuccess.
        assertTrue(engine.userIsLogined());
        assertEquals("loginSuccess " + engine.getLoginUserToken() + " " + engine.getLoginUserUid(), calls.get(0));
        BDGameSDK.setLoginResult(-20);
        engine.loginAccount(activity, callbacks);
        BDGameSDK.setLoginResult(-21);
        engine.loginAccount(activity, callbacks);
        // subList skips the success entry; -20 maps to loginCancle and -21 to loginFail.
        assertEquals("[loginCancle, loginFail]", calls.subList(1, calls.size()).toString());
    }

    @Test
    public void payResults() {
        // -31 means unpaid and gives onPayFail with the stub's description. -30 gives cancel, 0
        // gives success, and 7, a code outside these, gives the unknown state.
        int[] codes = {-31, -30, 0, 7};
        for (int code : codes) {
            BDGameSDK.setPayResult(code);
            engine.baiDuSdkPay(activity, "60 gems", 600, 10, "order-1", "uid", callbacks);
        }
        assertEquals("[onPayFail unpaid: billing stand-in, onPayCancle, onPaySuccess, onPayunknownState]",
                calls.toString());
    }

    @Test
    public void accountChangeRealNameSessionAndExit() {
        // Must come before the switches below, since the stub calls the stored listener directly.
        engine.setChangeAccountListener(activity, callbacks);
        // Codes 0, -21 and -20 give success, fail and cancel in turn.
        BDGameSDK.changeAccountFromFloatView(0);
        BDGameSDK.changeAccountFromFloatView(-21);
        BDGameSDK.changeAccountFromFloatView(-20);
        // States 0, 1 and 2 give no real name, real name not grown up, and real name grown up, in
        // that order.
        for (int state = 0; state <= 2; state++) {
            BDGameSDK.setAuthenticateState(state);
            engine.getRealNameInfo(activity, callbacks);
        }
        // Invalidation with code 0 reaches the wrapper as onNeedLogin.
        engine.setSessionInvalidListener(callbacks);
        BDGameSDK.invalidateSession(0);
        // gameExit only opens the dialog; onGameExit comes once confirmGameExit plays the player's
        // confirm.
        engine.gameExit(activity, callbacks);
        BDGameSDK.confirmGameExit();
        assertEquals("[accountChangeLoginSuccess, accountChangeLoginFail, accountChangeLoginCancle, "
                + "isNoRealName, isRealNameNogrowup, isRealNamegrowup, onNeedLogin, onGameExit]", calls.toString());
    }
}
