/*
 * Runs one session without assertions: login, channel queries, a role upload, a pay and a GA level
 * report. The main looper is idled after each step so posted work runs. Every log line is printed
 * to standard out, which shows the path each call takes.
 */
package com.cs.jiuwan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cs.unitysdk.GA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric is the Android host and this plays the Unity game's part. Run with
 * mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        // Sends Robolectric's captured log lines to standard out as they are written.
        ShadowLog.stream = System.out;
        JiuwanManager game = Robolectric.buildActivity(JiuwanManager.class).setup().get();

        game.Login();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("GetChannelName: " + game.GetChannelName());
        System.out.println("IsSupportAccountSwitch: " + game.IsSupportAccountSwitch());
        game.UploadRoleInfo("{\"type\":\"enterServer\",\"role_id\":\"r1\",\"role_name\":\"hero\",\"level\":12}");
        shadowOf(Looper.getMainLooper()).idle();
        game.Pay("{\"role_id\":\"r1\",\"role_name\":\"hero\",\"order\":\"order-1\",\"amount\":\"600\","
                + "\"product_id\":1,\"productName\":\"60 gems\",\"notify_url\":\"http://localhost/notify\"}");
        shadowOf(Looper.getMainLooper()).idle();
        GA.GASetPlayerLevel("12");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
