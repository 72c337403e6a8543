/*
 * Turns JSON strings from the game into UMGameAgent statistics calls, one static method for each
 * kind of statistic. A helper also returns the device id and MAC as JSON. Each statistic method
 * parses its whole input first and returns without reporting anything if a required key is missing
 * or unreadable. Optional keys choose between overloads of the same UMGameAgent call. Calls that
 * need a Context use SdkManager.activity, which is set while the game activity is alive.
 */
package com.cs.unitysdk;

import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GA extends UMGameAgent {
    /**
     * Builds a JSON object string with device_id and mac from SdkManager.activity. On a
     * JSONException it returns an empty string instead.
     */
    public static String GAGetTestDeviceInfo()
    {
        String strRet = "";
        try {
            JSONObject rtns = new JSONObject();

            rtns.put("device_id", DeviceConfig.getDeviceIdForGeneral(SdkManager.activity));
            rtns.put("mac", DeviceConfig.getMac(SdkManager.activity));

            strRet = rtns.toString();
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return strRet;
    }

    //支付计费统计
    public static void GAPay(String jsonstring)
    {
        // Only the optional keys keep these defaults: price stays 1.0 when absent and item stays
        // null. money, number and source must be present.
        double money = 0;
        int number = 0;
        int source = 0;
        String item = null;
        double price = 1.0;

        try {
            JSONObject jsonObject = new JSONObject(jsonstring);
            money = jsonObject.getDouble("money");
            number = jsonObject.getInt("number");
            source = jsonObject.getInt("source");
            if (jsonObject.has("item")) {
                item = jsonObject.getString("item");
            }
            if (jsonObject.has("price")) {
                price = jsonObject.getDouble("price");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // item chooses the overload. {"money":6,"number":60,"source":1} calls pay(6.0, 60, 1).
        // Adding "item":"gem","price":0.1 calls pay(6.0, "gem", 60, 0.1, 1). A price given without
        // an item is ignored.
        if(item == null) {
            //逻辑型接口（币形式接口）
            UMGameAgent.pay(money, number, source);
        }
        else {
            //物品型（道具）接口
            UMGameAgent.pay(money, item, number, price, source);
        }
    }

    public static void GAExchange(String jsonstring)
    {
        double currency_amount = 0;
        double virtual_amount = 0;
        int channel = 0;
        String order_id = "";

        // All four keys are required. channel must be readable as an int, and order_id is passed
        // through as text.
        try {
            JSONObject jsonObject = new JSONObject(jsonstring);
            currency_amount = jsonObject.getDouble("currency_amount");
            virtual_amount = jsonObject.getDouble("virtual_amount");
            channel = jsonObject.getInt("channel");
            order_id = jsonObject.getString("order_id");

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        /**
         * currency_amount 充值金额 virtual_amount 兑换虚拟货币数量
         * channel 支付渠道，整型
         */
        UMGameAgent.exchange(currency_amount, "", virtual_amount, channel, order_id);
    }

    /**
     * 基础自定义事件统计
     * @param jsonstring 接口参数字符串 json类型，里面定义参数如下：
     *                 "event_id"(必选参数，不能为NULL)
     *                 "event_label"(可选参数)
     *                 "map":{"参数1":"值1",...}(可选参数)
     */
    public static void GAOnEvent(String jsonstring)
    {
        // Only event_id is required. event_label and map are optional, and at most one of them is
        // sent.
        String event_id = "";
        String event_label = null;
        Map<String, Object> map = null;

        try {
            JSONObject jsonObject = new JSONObject(jsonstring);
            event_id = jsonObject.getString("event_id");
            if (jsonObject.has("event_label")) {
                event_label = jsonObject.getString("event_label");
            }
            if (jsonObject.has("map")) {
                JSONObject jsonObject_map = jsonObject.getJSONObject("map");
                if (jsonObject_map != null) {
                    map = new HashMap<>();
                    // Map values keep the types org.json parsed them as, so numbers stay numbers
                    // here instead of being turned into strings.
                    Iterator<String> iterator = jsonObject_map.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Object value = jsonObject_map.get(key);
                        map.put(key, value);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // The label takes precedence. If both event_label and map are present, the map is parsed
        // but not sent. If neither is present, the plain count form is used.
        if (event_label != null) {
            // 带事件标签的自定义事件,数量统计
            UMGameAgent.onEvent(SdkManager.activity, event_id, event_label);
        }
        else if (map != null){
            UMGameAgent.onEventObject(SdkManager.activity, event_id, map);
        }
        else {
            // 自定义事件,数量统计
            UMGameAgent.onEvent(SdkManager.activity, event_id);

        }

    }

    /**
     * 自定义事件（数值型）
     * @param jsonstring 接口参数字符串 json类型，里面定义参数如下：
     *                 "event_id"(必选参数，不能为NULL)
     *                 "map":{"参数1":"值1","参数2":"值2",...}(可选参数)
     *                 "value":number(必选参数)
     */
    public static void GAOnEventValue(String jsonstring)
    {
        // event_id and value are required and map is optional. value is read after the map, so a
        // bad map aborts the call even when value is fine.
        String event_id = "";
        Map<String, String> map = null;
        int valueParam = 0;
        try {
            JSONObject jsonObject = new JSONObject(jsonstring);
            event_id = jsonObject.getString("event_id");
            if (jsonObject.has("map")) {
                JSONObject jsonObject_map = jsonObject.getJSONObject("map");
                if (jsonObject_map != null) {
                    map = new HashMap<>();
                    Iterator<String> iterator = jsonObject_map.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // Unlike GAOnEvent, map values are coerced to strings with getString, so
                        // {"level":5} is stored as "5".
                        String value = jsonObject_map.getString(key);
                        map.put(key, value);
                    }
                }
            }
            valueParam = jsonObject.getInt("value");

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // map is still null here when the input has no "map" key, and it is passed on as null.
        UMGameAgent.onEventValue(SdkManager.activity, event_id, map, valueParam);
    }

    public static void GASetPlayerLevel(String level)
    {
        int level_int;

        try {
            // "12" sets level 12. Any parse failure returns without reporting and without a trace,
            // including null, surrounding spaces or text such as "12a".
            level_int = Integer.parseInt(level);
        }
        catch (Exception e)
        {
            return;
        }
        UMGameAgent.setPlayerLevel(level_int);
    }
}
