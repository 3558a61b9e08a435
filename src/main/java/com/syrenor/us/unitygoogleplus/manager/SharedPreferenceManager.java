/*
 * Stores the sign-in session fields (access token, refresh token, token type, ID token,
 * expiration, scope and user id) as strings through the putStringValue and getStringValue helpers
 * of SharedPreferenceUtility, one preference key per field. Two static save methods write a group
 * of fields at once and log them, showing *** for non-empty token values. getInstance builds a new
 * manager on every call, so the static instance field only holds the last one made.
 */
package com.syrenor.us.unitygoogleplus.manager;

import android.app.Activity;
import android.content.Context;

import com.syrenor.us.unitygoogleplus.utils.Constants.SharedPreferenceKeys;
import com.syrenor.us.unitygoogleplus.utils.SharedPreferenceUtility;
import com.syrenor.us.unitygoogleplus.utils.SmartLog;

public class SharedPreferenceManager extends SharedPreferenceUtility {
	
	private static SharedPreferenceManager instance = null;
	
	public SharedPreferenceManager(Context context) {
		super(context);
	}
	
	public static SharedPreferenceManager getInstance(Context context) {
		instance = new SharedPreferenceManager(context);
		return instance;
	}
	
	/**
	 * Called with real values after sign-in and with five empty strings to clear the session;
	 * token type and ID token are not written here.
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
	 * Token refresh path: overwrites the access token, type, expiration and ID token, and leaves
	 * the refresh token, scope and user id as they were stored.
	 */
	public static void saveInfoReGetToken(Activity activity, String tokenKey, String tokenType, String expirationTime, String idToken) {
		SharedPreferenceManager pref = getInstance(activity);
		pref.setSessionToken(tokenKey);
		pref.setTokenType(tokenType);
		pref.setExpirationTime(expirationTime);
		pref.setIdToken(idToken);
		// Logs the same header as saveInfoToSharedPreference, so the two saves look alike in the
		// log.
		SmartLog.d("*** saveInfoToSharedPreference ***");
		// Token values are masked so they never reach the log
		SmartLog.d("tokenKey = "+(tokenKey == null || tokenKey.length() == 0 ? tokenKey : "***"));
		SmartLog.d("tokenType = "+tokenType);
		SmartLog.d("expirationTime = "+expirationTime);
		SmartLog.d("idToken = "+(idToken == null || idToken.length() == 0 ? idToken : "***"));
	}

	/**
	 * Each setter returns putStringValue's boolean unchanged, and each getter returns whatever
	 * getStringValue yields for the same key.
	 */
	public boolean setTokenType(String tokenType){
		SmartLog.d("set tokenType");
		return putStringValue(SharedPreferenceKeys.PRE_TOKEN_TYPE, tokenType);
	}
	
	public String getTokenType(){
		SmartLog.d("getTokenType");
		return getStringValue(SharedPreferenceKeys.PRE_TOKEN_TYPE);
	}
	
	public boolean setIdToken(String idToken){
		SmartLog.d("setIDToken");
		return putStringValue(SharedPreferenceKeys.PRE_ID_TOKEN, idToken);
	}
	
	public String getIdToken(){
		SmartLog.d("getIdToken");
		return getStringValue(SharedPreferenceKeys.PRE_ID_TOKEN);
	}
	
	public boolean setExpirationTime(String expirationTime) {
		SmartLog.d("set expirationTime");
		return putStringValue(SharedPreferenceKeys.PRE_EXPIRATION_TIME, expirationTime);
	}

	public String getExpirationTime() {
		SmartLog.d("getExpirationTime");
		return getStringValue(SharedPreferenceKeys.PRE_EXPIRATION_TIME);
	}
	
	public boolean setScopeString(String scopeString){
		SmartLog.d("set scopeString");
		return putStringValue(SharedPreferenceKeys.PRE_SCOPE_STRING, scopeString);
	}
	
	public String getScopeString(){
		SmartLog.d("getScopeString");
		return getStringValue(SharedPreferenceKeys.PRE_SCOPE_STRING);
	}
	
	/**
	 * Holds the access token written by both save methods.
	 */
	public boolean setSessionToken(String token) {
		SmartLog.d("set Session Token");
		return putStringValue(SharedPreferenceKeys.PRE_SESSION_TOKEN, token);
	}
	
	public String getSessionToken(){
		SmartLog.d("get Session Token");
		return getStringValue(SharedPreferenceKeys.PRE_SESSION_TOKEN);
	}
	
	public boolean setUserID(String userID){
		SmartLog.d("set Session user id");
		return putStringValue(SharedPreferenceKeys.PRE_SESSION_USERID, userID);
	}
	
	public String getUserID(){
		SmartLog.d("get Session user id");
		return getStringValue(SharedPreferenceKeys.PRE_SESSION_USERID);
	}
	
	public boolean setRefreshToken(String refreshToken){
		SmartLog.d("set Session refresh token");
		return putStringValue(SharedPreferenceKeys.PRE_SESSION_REFRESHTOKEN, refreshToken);
	}
	public String getRefreshToken(){
		SmartLog.d("get Refresh Token");
		return getStringValue(SharedPreferenceKeys.PRE_SESSION_REFRESHTOKEN);
	}
}
