/*
 * Base game activity. It starts, pauses and resumes UMGameAgent along with the activity lifecycle,
 * sends JSON callbacks to Unity, and routes the back key through an overridable hook.
 */
package com.cs.unitysdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkManager extends UnityPlayerActivity {

	public static Activity activity;
	
	/**
	 * Finds UnityPlayer.UnitySendMessage by reflection and sends the JSON text, or an empty string
	 * for null, to OnAndroidCallBack on GameWorld. Any failure, such as a missing class, is
	 * printed and returns false.
	 */
	public boolean CallUnity(JSONObject obj)
	{
		try {
			Class<?> unityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
			Method unitySendMessage = unityPlayer.getMethod("UnitySendMessage", new Class[] {String.class, String.class, String.class});
			if(obj == null) {
				unitySendMessage.invoke(unityPlayer,new Object[]  {"GameWorld"
						, "OnAndroidCallBack"
						, ""
				});
			}
			else {
				unitySendMessage.invoke(unityPlayer,new Object[]  {"GameWorld"
						, "OnAndroidCallBack"
						, obj.toString()
				});
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UMConfigure.setLogEnabled(false);
		UMGameAgent.init(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		UMGameAgent.onResume(this);
		
		// 通知Unity应用已恢复
		try {
			JSONObject callback = new JSONObject();
			callback.put("callbackType", "sdkOnResume");
			// Every resume sends callbackType "sdkOnResume" to Unity.
			CallUnity(callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only the back key is offered to the hook. Other keys, and a false result from the
			// hook, fall through to the default handling.
			if (onSdkBackPressed()) {
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	public boolean onSdkBackPressed() {
		return false;
	}
}
