/*
 * Calls the static GA entry points with JSON strings and checks the line the UMGameAgent stub logs
 * for each, which holds the call's name and its arguments. A null report means nothing reached the
 * agent.
 */
package com.cs.unitysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.cs.jiuwan.JiuwanManager;
import com.umeng.analytics.game.UMGameAgent;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The game's analytics calls, read where the analytics agent gets them. */
@RunWith(RobolectricTestRunner.class)
public class GATest {
    /**
     * Returns the latest agent log line and clears the log, so each check sees only reports made
     * since the previous one; returns null when there were none.
     */
    private static String reported() {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(UMGameAgent.TAG);
        String message = items.isEmpty() ? null : items.get(items.size() - 1).msg;
        ShadowLog.clear();
        return message;
    }

    @Test
    public void testDeviceInfoIsJson() throws Exception {
        JiuwanManager game = Robolectric.buildActivity(JiuwanManager.class).setup().get();
        // ANDROID_ID is set through the activity's resolver so device_id has a known value.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        JSONObject info = new JSONObject(GA.GAGetTestDeviceInfo());
        assertEquals("device-1", info.getString("device_id"));
        assertTrue(info.has("mac"));
    }

    @Test
    public void payAndExchangeReachAgentWithParsedValues() {
        // Without item, pay reports money, number and source, and money 6 becomes 6.0.
        GA.GAPay("{\"money\":6,\"number\":60,\"source\":1}");
        assertEquals("pay [6.0, 60, 1]", reported());
        // With item and price, the five-value form is used, and price 3 becomes 3.0.
        GA.GAPay("{\"money\":6,\"number\":2,\"source\":1,\"item\":\"sword\",\"price\":3}");
        assertEquals("pay [6.0, sword, 2, 3.0, 1]", reported());
        // When source is missing, nothing is reported.
        GA.GAPay("{\"money\":6,\"number\":60}");
        assertNull(reported());

        // Exchange reports currency_amount, an empty string, virtual_amount as 60.0, channel and
        // order_id. Without order_id, nothing is reported.
        GA.GAExchange("{\"currency_amount\":6,\"virtual_amount\":60,\"channel\":2,\"order_id\":\"o1\"}");
        assertEquals("exchange [6.0, , 60.0, 2, o1]", reported());
        GA.GAExchange("{\"currency_amount\":6,\"virtual_amount\":60,\"channel\":2}");
        assertNull(reported());
    }

    @Test
    public void eventsReachAgentInTheirForm() {
        // A label takes precedence over the map, so only the id and label are reported.
        GA.GAOnEvent("{\"event_id\":\"e1\",\"event_label\":\"l1\",\"map\":{\"k\":1}}");
        assertEquals("onEvent [e1, l1]", reported());
        // A map without a label goes through onEventObject.
        GA.GAOnEvent("{\"event_id\":\"e1\",\"map\":{\"k\":1}}");
        assertEquals("onEventObject [e1, {k=1}]", reported());
        GA.GAOnEvent("{\"event_id\":\"e1\"}");
        assertEquals("onEvent [e1]", reported());
        // Without event_id, nothing is reported.
        GA.GAOnEvent("{\"event_label\":\"l1\"}");
        assertNull(reported());

        // Value 3.9 reaches the agent as 3, so the fraction is dropped. With only event_id,
        // nothing is reported.
        GA.GAOnEventValue("{\"event_id\":\"e1\",\"map\":{\"k\":1},\"value\":3.9}");
        assertEquals("onEventValue [e1, {k=1}, 3]", reported());
        GA.GAOnEventValue("{\"event_id\":\"e1\"}");
        assertNull(reported());
    }

    @Test
    public void playerLevelOnlyForWholeNumbers() {
        GA.GASetPlayerLevel("12");
        assertEquals("setPlayerLevel [12]", reported());
        GA.GASetPlayerLevel("12.5");
        // One null check covers both rejected calls, since a report from either would still be the
        // last line.
        GA.GASetPlayerLevel(null);
        assertNull(reported());
    }
}
