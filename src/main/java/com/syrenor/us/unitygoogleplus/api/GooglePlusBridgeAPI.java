/*
 * Entry point that Unity calls, bound to the Unity activity passed to getInstance. Sign-in and
 * sharing start SignInActivity or ShareActivity with the Unity target in the extras. Sign-out
 * instead writes the action and target into GPlus.session() and calls GPlus.signOutGP directly.
 * initGooglePlus must run first, because signIn and signOut only log when GPlus.session() is null.
 * Token, user ID, refresh token and scope values are read back from SharedPreferenceManager rather
 * than from the live session. Every network-bound call first checks connectivity and, when
 * offline, shows a toast instead of acting.
 */
package com.syrenor.us.unitygoogleplus.api;

import android.app.Activity;
import android.content.Intent;

import com.syrenor.us.unitygoogleplus.GPlus;
import com.syrenor.us.unitygoogleplus.R;
import com.syrenor.us.unitygoogleplus.ShareActivity;
import com.syrenor.us.unitygoogleplus.SignInActivity;
import com.syrenor.us.unitygoogleplus.manager.SharedPreferenceManager;
import com.syrenor.us.unitygoogleplus.utils.Constants.KeysBundle;
import com.syrenor.us.unitygoogleplus.utils.Constants.ValuesBundle;
import com.syrenor.us.unitygoogleplus.utils.SmartLog;
import com.syrenor.us.unitygoogleplus.utils.StringUtility;
import com.syrenor.us.unitygoogleplus.utils.ToastUtility;

public class GooglePlusBridgeAPI {
	private Activity activity;
	private final String scopePublishPermission = "https://www.googleapis.com/auth/plus.stream.write";

	public GooglePlusBridgeAPI(Activity currentActivity) {
		SmartLog.d("JavaClass - Constructor called with currentActivity = " + currentActivity);
		this.activity = currentActivity;
	}


	/**
	 * Creates a fresh bridge on each call; no instance is cached.
	 */
	public static GooglePlusBridgeAPI getInstance(Activity unityActivity) {
		SmartLog.d("GooglePlusBridgeAPI - Init");
		return new GooglePlusBridgeAPI(unityActivity);
	}

	public void initGooglePlus(String clientID, String scope, String gameObject, String method) {

		SmartLog.d("run init Google Plus the first");
		SmartLog.d("clientID = " + clientID);
		SmartLog.d("scope = " + scope);
		SmartLog.d("gameObject = " + gameObject);
		SmartLog.d("method = " + method);
		GPlus.initGPlus(activity, clientID, scope, gameObject, method);

	}

	public void signIn(String gameObject, String method) {
		SmartLog.d("init google plus and signIn ");
		SmartLog.d("********************************");
		SmartLog.d("gameObject =" + gameObject);
		SmartLog.d("method =" + method);
		SmartLog.d("********************************");
		// When offline nothing is sent to Unity; only the toast is shown.
		if(hasInternetConnection()){
			// Without a session this branch only logs, so no callback is sent from here.
			if (GPlus.session() == null) {
				SmartLog.d("run init Google Plus the first");
			} else {
				SmartLog.d("scope = " + GPlus.session().getScope());
				Intent intent = new Intent(activity, SignInActivity.class);
				// ACTION_SIGNIN makes SignInActivity read gameObject and method and report a back
				// press to Unity.
				intent.putExtra(KeysBundle.KEY_ACTION, ValuesBundle.ACTION_SIGNIN);
				intent.putExtra(KeysBundle.KEY_GAMEOBJECT, gameObject);
				intent.putExtra(KeysBundle.KEY_METHOD, method);
				activity.startActivity(intent);
			}
		}else {
			// The toast is posted with runOnUiThread so it shows on the activity's UI thread
			// whatever thread called signIn.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					ToastUtility.showShortToastMessage(activity, activity.getString(R.string.message_network_is_unavailable));
				}
			});
		}
		
		
	}

	public void signOut(String gameObject, String method) {
		SmartLog.d("signOut -  start New Action");
		startNewAction(ValuesBundle.ACTION_SIGNOUT, gameObject, method);
	}

	/**
	 * Uses the same ACTION_SIGNOUT as signOut, so the two behave identically.
	 */
	public void disconnect(String gameObject, String method) {
		SmartLog.d("disconnect -  current is sign out");
		startNewAction(ValuesBundle.ACTION_SIGNOUT, gameObject, method);
	}


	public String getToken() {
		SmartLog.d("getToken");
		return SharedPreferenceManager.getInstance(this.activity).getSessionToken();
	}

	public String getUserID() {
		SmartLog.d("getUserID");
		return SharedPreferenceManager.getInstance(this.activity).getUserID();
	}
	
	public String getRefreshToken()
	{
		return SharedPreferenceManager.getInstance(this.activity).getRefreshToken();
	}
	/**
	 * Returns true only when a scope string is stored, a session exists and the string contains
	 * the stream-write scope. For example, a stored "profile" with a live session gives false, and
	 * adding the write scope to that string gives true.
	 */
	public boolean hasPublishPermission() {
		
		String scopes =SharedPreferenceManager.getInstance(activity).getScopeString();
		if(scopes != null)
		{
			if(GPlus.session() == null)
			{
				return false;
			}else {
				return scopes.contains(scopePublishPermission);
			}
		}
		return false;
	}

	/**
	 * Only checks that a non-empty token is stored; it does not check the token with GPlus.
	 */
	public boolean hasAuthInKeychain() {
		String accessToken = SharedPreferenceManager.getInstance(activity).getSessionToken();
		return !StringUtility.isEmpty(accessToken);
	}

	public boolean trySilentAuthentication() {
		SmartLog.d("trySilentAuthentication");
		String accessToken = SharedPreferenceManager.getInstance(activity).getSessionToken();
		if (!StringUtility.isEmpty(accessToken)) {
			SmartLog.d("accessToken!=null - trySilentAuthentication");
			// The outcome is whatever GPlus returns for the stored token; with no stored token
			// nothing is attempted and the result is false.
			return GPlus.trySilentAuthentication(accessToken);
		} else
			return false;
	}

	/**
	 * Shared by signOut and disconnect; it overwrites the session's action and Unity target before
	 * acting, so the session afterwards holds the latest caller's target.
	 */
	private void startNewAction(int action, String gameObject, String method) {
		
		if(hasInternetConnection()){
			if (GPlus.session() != null) {

				GPlus.session().setTypeAction(action);
				GPlus.session().setGameObject(String.valueOf(gameObject));
				GPlus.session().setMethod(String.valueOf(method));
				// Only ACTION_SIGNOUT does anything beyond updating the session fields.
				if (ValuesBundle.ACTION_SIGNOUT == action) {
					GPlus.signOutGP();
				}
			} else {
				SmartLog.d("GooglePlus is not init please call initGooglePlus the first");
			}
		}else {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					ToastUtility.showShortToastMessage(activity, activity.getString(R.string.message_network_is_unavailable));
				}
			});
		}
		
		
	}
	
	public void shareToGPlus(String content,String contentURL,String gameObject,String method)
	{
		if(hasInternetConnection()){
			SmartLog.d("shareToGPlus -  start New Action");
			SmartLog.d("content:"+content);
			SmartLog.d("contentURL:"+contentURL);
			SmartLog.d("gameObject:"+gameObject);
			SmartLog.d("method:"+method);

			Intent intent = new Intent(activity, ShareActivity.class);
			intent.putExtra(KeysBundle.KEY_CONTENT, content);
			intent.putExtra(KeysBundle.KEY_CONTENT_URL, contentURL);
			intent.putExtra(KeysBundle.KEY_GAMEOBJECT, gameObject);
			intent.putExtra(KeysBundle.KEY_METHOD, method);
			activity.startActivity(intent);
		}else {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					ToastUtility.showShortToastMessage(activity, activity.getString(R.string.message_network_is_unavailable));
				}
			});
		}
		
	}
	/**
	 * Locks on this bridge while asking the JNetworkInfo singleton, which stays bound to the first
	 * activity it was created with.
	 */
	private boolean hasInternetConnection() {
		synchronized (this) {
			return JNetworkInfo.getJNetworkInfo(this.activity)
					.isNetworkAvailable();
		}
	}
}
