package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity host (not Unity's player): each message that the plug-in sends to the
 * game is logged under the tag "Unity" and printed, as "gameObject.method: parameter".
 */
public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String parameter) {
		String message = gameObject + "." + method + ": " + parameter;
		Log.d("Unity", message);
		System.out.println("Unity <- " + message);
	}
}
