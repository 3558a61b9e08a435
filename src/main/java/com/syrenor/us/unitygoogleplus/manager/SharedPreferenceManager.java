package com.syrenor.us.unitygoogleplus.manager;

import android.app.Activity;
import android.content.Context;

import com.syrenor.us.unitygoogleplus.utils.SharedPreferenceUtility;
import com.syrenor.us.unitygoogleplus.utils.SmartLog;

/**
 * Each accessor stores or reads one string under a fixed key. Renaming a key strands any values
 * already stored under the old one.
 */
public class SharedPreferenceManager extends SharedPreferenceUtility {
	
	private static SharedPreferenceManager instance = null;
	
	public SharedPreferenceManager(Context context) {
		super(context);
	}
	
	/**
	 * A new instance is created on every call, and the static field only holds the last one.
	 */
	public static SharedPreferenceManager getInstance(Context context) {
		instance = new SharedPreferenceManager(context);
		return instance;
	}
	
	/**
	 * The setters' boolean results are ignored, so a failed write goes unnoticed here.
	 */
	public static void saveInfoToSharedPreference(Activity activity, String tokenKey, String refreshToken, String expirationTime, String scopeString, String userID) {
		SharedPreferenceManager pref = getInstance(activity);
		pref.setSessionToken(tokenKey);
		pref.setRefreshToken(refreshToken);
		pref.setExpirationTime(expirationTime);
		pref.setScopeString(scopeString);
		pref.setUserID(userID);
		SmartLog.d("*** saveInfoToSharedPreference ***");
		// Token values are masked so they never reach the log
		SmartLog.d("tokenKey = "+(tokenKey == null || tokenKey.length() == 0 ? tokenKey : "***"));
		SmartLog.d("refreshToken = "+(refreshToken == null || refreshToken.length() == 0 ? refreshToken : "***"));
		SmartLog.d("expirationTime = "+expirationTime);
		SmartLog.d("scopeString = "+scopeString);
		SmartLog.d("userID = "+userID);
	}
	
	/**
	 * Refresh token, scope and user id are left untouched; only the four values passed in change.
	 */
	public static void saveInfoReGetToken(Activity activity, String tokenKey, String tokenType, String expirationTime, String idToken) {
		SharedPreferenceManager pref = getInstance(activity);
		pref.setSessionToken(tokenKey);
		pref.setTokenType(tokenType);
		pref.setExpirationTime(expirationTime);
		pref.setIdToken(idToken);
		SmartLog.d("*** saveInfoToSharedPreference ***");
		// Token values are masked so they never reach the log
		SmartLog.d("tokenKey = "+(tokenKey == null || tokenKey.length() == 0 ? tokenKey : "***"));
		SmartLog.d("tokenType = "+tokenType);
		SmartLog.d("expirationTime = "+expirationTime);
		SmartLog.d("idToken = "+(idToken == null || idToken.length() == 0 ? idToken : "***"));
	}

	public boolean setTokenType(String tokenType){
		SmartLog.d("set tokenType");
		return putStringValue("token_type", tokenType);
	}
	
	public String getTokenType(){
		SmartLog.d("getTokenType");
		return getStringValue("token_type");
	}
	
	public boolean setIdToken(String idToken){
		SmartLog.d("setIDToken");
		return putStringValue("id_token", idToken);
	}
	
	public String getIdToken(){
		SmartLog.d("getIdToken");
		return getStringValue("id_token");
	}
	
	public boolean setExpirationTime(String expirationTime) {
		SmartLog.d("set expirationTime");
		return putStringValue("expiration_time", expirationTime);
	}

	public String getExpirationTime() {
		SmartLog.d("getExpirationTime");
		return getStringValue("expiration_time");
	}
	
	public boolean setScopeString(String scopeString){
		SmartLog.d("set scopeString");
		return putStringValue("scope_string", scopeString);
	}
	
	public String getScopeString(){
		SmartLog.d("getScopeString");
		return getStringValue("scope_string");
	}
	
	public boolean setSessionToken(String token) {
		SmartLog.d("set Session Token");
		return putStringValue("pre_session_token", token);
	}
	
	public String getSessionToken(){
		SmartLog.d("get Session Token");
		return getStringValue("pre_session_token");
	}
	
	public boolean setUserID(String userID){
		SmartLog.d("set Session user id");
		return putStringValue("pre_session_userid", userID);
	}
	
	public String getUserID(){
		SmartLog.d("get Session user id");
		return getStringValue("pre_session_userid");
	}
	
	public boolean setRefreshToken(String refreshToken){
		SmartLog.d("set Session refresh token");
		return putStringValue("pre_session_refreshtoken", refreshToken);
	}
	public String getRefreshToken(){
		SmartLog.d("get Refresh Token");
		return getStringValue("pre_session_refreshtoken");
	}
}
