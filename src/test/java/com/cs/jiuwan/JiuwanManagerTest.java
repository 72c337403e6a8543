/*
 * Drives the JiuwanManager activity under Robolectric and checks what it passes on by reading
 * logs. The BDGameSDK tag holds calls that reach the Baidu stub, the UnityPlayer tag holds JSON
 * messages to the game, and the SdkFunction tag holds uploaded roles. Each test first resets the
 * stub's result codes and listeners and builds a fresh activity. It then sets a result code just
 * before the call that code should answer. The stub's account counter is never reset, so uids are
 * compared with the stub's getters, not with fixed strings.
 */
package com.cs.jiuwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.baidu.gamesdk.BDGameSDK;
import com.jiuwan.sdk.SdkFunction;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The game's calls on the Unity player activity, through the channel SDK, the Baidu plugin and the Baidu SDK. */
@RunWith(RobolectricTestRunner.class)
public class JiuwanManagerTest {
    /**
     * Pay request used by every pay call. The expected Baidu log shows order as the serial,
     * productName as the product, the string amount 600 as priceCent 600 and the logged-in uid as
     * cpUid.
     */
    private static final String PAY = "{\"role_id\":\"r1\",\"role_name\":\"hero\",\"order\":\"order-1\",\"amount\":\"600\","
            + "\"product_id\":1,\"productName\":\"60 gems\",\"notify_url\":\"http://localhost/notify\"}";

    /**
     * Kept so a test can step the same activity through later lifecycle calls, as the
     * pause-and-resume test does.
     */
    private ActivityController<JiuwanManager> controller;
    private JiuwanManager game;

    @Before
    public void start() {
        // Must run before the activity is built, because building it already reaches
        // BDGameSDK.init, as the first test shows, and init should read the default code 0.
        BDGameSDK.reset();
        // setup() carries the activity through create, start and resume, which is why the game has
        // already been told sdkOnResume when a test begins.
        controller = Robolectric.buildActivity(JiuwanManager.class).setup();
        game = controller.get();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Log items come back in the order they were logged, so the list's last element is the
        // latest message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The callbackType strings that reached the game. */
    private static List<String> unityCallbacks() throws Exception {
        List<String> types = new ArrayList<>();
        for (String message : logs(UnityPlayer.TAG)) {
            // Each UnityPlayer message is a target prefix followed by JSON, and the JSON starts at
            // the first '{'.
            types.add(new JSONObject(message.substring(message.indexOf('{'))).getString("callbackType"));
        }
        return types;
    }

    private static JSONObject lastUnityMessage() throws Exception {
        String message = last(logs(UnityPlayer.TAG));
        // The prefix names the game-side receiver; if it does not match, the message itself
        // becomes the failure text.
        assertTrue(message, message.startsWith("GameWorld.OnAndroidCallBack "));
        return new JSONObject(message.substring(message.indexOf('{')));
    }

    private static String last(List<String> messages) {
        // Null when the tag logged nothing.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    private void idle() {
        // Runs every task queued on the main looper, so work the activity posted there is done
        // before results are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void login() {
        game.Login();
        // Idling after Login lets any main-looper work it queued run before the test reads the
        // answer.
        idle();
    }

    private void assertLoginSuccess(JSONObject message) throws Exception {
        // A success message must carry the token and uid that the Baidu stub holds at that moment.
        assertEquals("jiuwan_login_success", message.getString("callbackType"));
        assertEquals(BDGameSDK.getLoginAccessToken(), message.getString("token"));
        assertEquals(BDGameSDK.getLoginUid(), message.getString("uid"));
    }

    @Test
    public void startInitialisesBaiduFromChannelConfigAndTellsGameResumed() throws Exception {
        // The init log shows the app id and orientation from the channel config reaching Baidu.
        // Setup alone has already told the game sdkOnResume once.
        assertTrue(logs(BDGameSDK.TAG).contains("init appId=3067515 orientation=PORTRAIT"));
        assertEquals("[sdkOnResume]", unityCallbacks().toString());
    }

    @Test
    public void lifecycleReachesBaiduThroughPluginActivity() throws Exception {
        // Cleared so only the logs from this pause and resume are compared.
        ShadowLog.clear();
        controller.pause().resume();
        // The Baidu calls arrive in lifecycle order, and resuming tells the game sdkOnResume
        // again.
        assertEquals("[onPause, onResume]", logs(BDGameSDK.TAG).toString());
        assertEquals("[sdkOnResume]", unityCallbacks().toString());
    }

    @Test
    public void loginSucceedsWithAccountOrFails() throws Exception {
        // The default login code 0 logs the stub into an account, and a success also shows the
        // float window.
        login();
        assertLoginSuccess(lastUnityMessage());
        assertTrue(logs(BDGameSDK.TAG).contains("showFloatView"));

        // Code -21 reaches the game as a failed login.
        BDGameSDK.setLoginResult(-21);
        login();
        assertEquals("jiuwan_login_failed", lastUnityMessage().getString("callbackType"));

        // Cleared so the list below holds only the next two answers.
        ShadowLog.clear();
        BDGameSDK.setLoginResult(-20);
        login();
        // Code -1 also maps to failed, while -20 maps to canceled.
        BDGameSDK.setLoginResult(-1);
        login();
        assertEquals("[jiuwan_login_canceled, jiuwan_login_failed]", unityCallbacks().toString());
    }

    @Test
    public void reLoginReportsLoggedInAccount() throws Exception {
        login();
        JSONObject first = lastUnityMessage();
        // ReLogin is read without idling and must match the first login message exactly.
        game.ReLogin();
        JSONObject again = lastUnityMessage();
        assertLoginSuccess(again);
        assertEquals(first.toString(), again.toString());
    }

    @Test
    public void channelAnswersFromConfig() {
        // Expected to match the channel config's channel value and its account_switch flag.
        assertEquals("baidu", game.GetChannelName());
        assertFalse(game.IsSupportAccountSwitch());
    }

    @Test
    public void floatWindowAccountSwitchTellsGameAndCachesNewAccount() throws Exception {
        login();
        String firstUid = lastUnityMessage().getString("uid");
        // Code 0 makes the stub log into the next account before it calls the game's listener,
        // which tells the game it was logged out for the switch.
        BDGameSDK.changeAccountFromFloatView(0);
        assertEquals("jiuwan_logout_for_switch", lastUnityMessage().getString("callbackType"));

        // ReLogin then has to report the new account, so the uid differs from the first login's.
        game.ReLogin();
        JSONObject message = lastUnityMessage();
        assertLoginSuccess(message);
        assertNotEquals(firstUid, message.getString("uid"));
    }

    @Test
    public void invalidSessionLogsInAgain() throws Exception {
        login();
        // Cleared so the message read below can only come from the session invalidation.
        ShadowLog.clear();
        // Code 0 logs the stub out, and the game reports a successful login again at once, without
        // idling.
        BDGameSDK.invalidateSession(0);
        assertLoginSuccess(lastUnityMessage());
    }

    @Test
    public void uploadRoleInfoHandsRoleToChannelUnlessFieldMissing() throws Exception {
        // level 12 arrives as a number and must leave as the string "12". server_id 0 and
        // server_name are filled in even though the input has neither.
        game.UploadRoleInfo("{\"type\":\"levelUp\",\"role_id\":\"r1\",\"role_name\":\"hero\",\"level\":12}");
        // The SdkFunction log line is "uploadRole " followed by the map as JSON.
        JSONObject role = new JSONObject(last(logs(SdkFunction.TAG)).substring("uploadRole ".length()));
        assertEquals("12", role.get("level"));
        assertEquals("hero", role.get("role_name"));
        assertEquals("levelUp", role.get("type"));
        assertEquals(0, role.get("server_id"));
        assertEquals("通服", role.get("server_name"));

        ShadowLog.clear();
        // Without role_name, nothing reaches SdkFunction.uploadRole.
        game.UploadRoleInfo("{\"type\":\"levelUp\",\"role_id\":\"r1\",\"level\":12}");
        assertTrue(logs(SdkFunction.TAG).isEmpty());
    }

    @Test
    public void payReachesBaiduAndResultReachesGame() throws Exception {
        login();
        game.Pay(PAY);
        // No pay code is set, so the stub answers -31 and the game hears pay_failed. The order
        // also shows ratio 0 and the logged-in uid as cpUid.
        assertEquals("pay serial=order-1 product=60 gems priceCent=600 ratio=0 cpUid=" + BDGameSDK.getLoginUid(),
                last(logs(BDGameSDK.TAG)));
        assertEquals("jiuwan_pay_failed", lastUnityMessage().getString("callbackType"));

        BDGameSDK.setPayResult(0);
        game.Pay(PAY);
        assertEquals("jiuwan_pay_success", lastUnityMessage().getString("callbackType"));

        // Code -30 maps to canceled and -32 to error.
        BDGameSDK.setPayResult(-30);
        game.Pay(PAY);
        assertEquals("jiuwan_pay_canceled", lastUnityMessage().getString("callbackType"));

        BDGameSDK.setPayResult(-32);
        game.Pay(PAY);
        assertEquals("jiuwan_pay_error", lastUnityMessage().getString("callbackType"));

        ShadowLog.clear();
        // Renaming the order key leaves the request with no order, which must stop it before Baidu
        // and send nothing to the game.
        game.Pay(PAY.replace("\"order\"", "\"no_order\""));
        assertTrue(logs(BDGameSDK.TAG).isEmpty());
        assertTrue(logs(UnityPlayer.TAG).isEmpty());
    }

    @Test
    public void backKeyOpensChannelExitDialog() {
        // The back key is consumed and opens the channel's exit dialog. The activity keeps running
        // because nothing confirms the dialog.
        assertTrue(game.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals("gameExit dialog open", last(logs(BDGameSDK.TAG)));
        assertFalse(game.isFinishing());
    }
}
