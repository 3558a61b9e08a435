/*
 * Reports Google+ sign-in, sign-out, init and share results to Unity by sending a small JSON
 * string to a named GameObject method through UnityPlayer.UnitySendMessage. sendMessageToUnity
 * reads the pending action from GPlus.session(), writes or clears the stored session through
 * SharedPreferenceManager, sends the matching result, and then finishes the current activity on
 * every path. The other send methods each build a JSON object with an isSuccess flag, plus
 * person_info for sign-in, and pass it to unitySendMessage. getInstance creates a new object on
 * every call.
 */
package com.syrenor.us.unitygoogleplus.manager;

import com.google.android.gms.plus.model.people.Person;
import com.syrenor.us.unitygoogleplus.GPlus;
import com.syrenor.us.unitygoogleplus.utils.Constants.ValuesBundle;
import com.syrenor.us.unitygoogleplus.utils.SmartLog;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityGooglePlusSendMessageManager {

	private static UnityGooglePlusSendMessageManager instance;
	
	public static UnityGooglePlusSendMessageManager getInstance() {
		instance = new UnityGooglePlusSendMessageManager();
		return instance;
	}
	
	/**
	 * Relies on GPlus.session() for the action, activity, GameObject and method name; when it is
	 * null, nothing is saved or sent, but the activity is still finished.
	 */
	public void sendMessageToUnity(String accessToken, String tokenScope, Person person) {	
		if(GPlus.session() != null){
			// Only ACTION_SIGNIN and ACTION_SIGNOUT send anything to Unity; any other
			// value only logs.
			switch (GPlus.session().getTypeAction()) {
				// Sign in
				case ValuesBundle.ACTION_SIGNIN:
					SmartLog.d("****************ACTION_SIGNIN****************************");
					SmartLog.d("person =" + person);
					SmartLog.d("********************************************");
					
					// Token value is masked so it never reaches the log
					SmartLog.d("accessToken ="+(accessToken == null || "".equalsIgnoreCase(accessToken) ? accessToken : "***"));
					//If accessToken is not null and not empty and person is not null will be sign in success
					if (accessToken == null || "".equalsIgnoreCase(accessToken) || person == null) {
						//Sign in error
						SmartLog.d("signin error");
						
						// A failed sign-in clears all five stored fields with empty strings before
						// reporting isSuccess false.
						SharedPreferenceManager.saveInfoToSharedPreference(GPlus.session().getCurrentActivity(), "", "", "", "", "");
						sendSigninCompleted(GPlus.session().getGameObject(), GPlus.session().getMethod(), false, person);
					} else {		
						//Sign in success
						SmartLog.d("sign in success");
						
						// The refresh token and expiration are stored empty; String.valueOf turns
						// a null scope into the text "null".
						SharedPreferenceManager.saveInfoToSharedPreference(GPlus.session().getCurrentActivity(), String.valueOf(accessToken), "", "" , String.valueOf(tokenScope), String.valueOf(person.getId()));
						sendSigninCompleted(GPlus.session().getGameObject(), GPlus.session().getMethod(), true, person);
					}
					break;	
				// Sign out
				case ValuesBundle.ACTION_SIGNOUT:
					SmartLog.d("sign out success");
					
					// Sign-out clears the same five fields as a failed sign-in and always reports
					// success.
					SharedPreferenceManager.saveInfoToSharedPreference(GPlus.session().getCurrentActivity(), "", "", "" , "", "");

					//Send message about sign out
					sendSignOutCompleted(GPlus.session().getGameObject(), GPlus.session().getMethod(), true);
					break;
				default :
					SmartLog.d("loading_status");
			}
		} else {
			SmartLog.d("GPlus.session() = null");
		}
		// Reached after every branch, including a missing session and an unknown action.
		GPlus.finishCurrentActivity();
	}
	
	public void unitySendMessage(String gameObjectName, String methodName, String param)
	{
		// gameObjectName and methodName must name an existing object and method in the running
		// Unity scene; param arrives there as one string.
		UnityPlayer.UnitySendMessage(gameObjectName, methodName,param );
		SmartLog.d("End send message to unity");
	}
	
	public void sendInitGPFinished(String gameObject, String method, boolean isSuccess) {
		SmartLog.d("sendInitGPFinished- start send message success to unity");
		String param = "";
		try {
			JSONObject obj = new JSONObject();
			// Builds {"isSuccess":true} or {"isSuccess":false}; if a JSONException occurs, param
			// stays empty and that empty string is still sent.
			obj.put("isSuccess", isSuccess);
			param = obj.toString();
		} catch (JSONException e) {
		}
		SmartLog.d("param = " + param);

		unitySendMessage(gameObject, method, param);
		
	}
	
	public void sendSigninCompleted(String gameObject, String method, boolean isSuccess, Person person) {
		SmartLog.d("sendSigninSuccess- start send message success to unity");
		String param = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("isSuccess", isSuccess);
			if(person != null) {
				// person_info holds Person.toString() as a single string value, for example
				// {"isSuccess":true,"person_info":"..."}; a null person gives an empty
				// person_info.
				obj.put("person_info", person.toString());
			} else {
				obj.put("person_info", "");
			}
			param = obj.toString();
		} catch (JSONException e) {
		}
		SmartLog.d("param = " + param);

		unitySendMessage(gameObject, method, param);
		
	}
	
	public void sendSignOutCompleted(String gameObject, String method, boolean isSuccess) {
		SmartLog.d("sendSignOutSuccess - start send message success to unity");
		String param = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("isSuccess", isSuccess);

			param = obj.toString();
		} catch (JSONException e) {
		}
		SmartLog.d("param = " + param);

		unitySendMessage(gameObject, method, param);
		
	}
	
	/**
	 * The payload has the same shape as sendSignOutCompleted, only isSuccess, with the same
	 * empty-string result when building the JSON fails.
	 */
	public void sendShareCompleted(String gameObject, String method, boolean isSuccess) {
		SmartLog.d("sendShareCompleted - start send message success to unity");
		String param = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("isSuccess", isSuccess);

			param = obj.toString();
		} catch (JSONException e) {
		}
		SmartLog.d("param = " + param);

		unitySendMessage(gameObject, method, param);
	}

	
}
