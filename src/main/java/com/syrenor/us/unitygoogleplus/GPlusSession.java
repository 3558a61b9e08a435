/*
 * Holds the state of one sign-in session: the activity in use, the Unity object and method names
 * that receive callbacks, the requested token scope, client credentials and redirect URI, the
 * current action and the GoogleApiClient. GPlus keeps a single static instance and fills it in
 * initGPlus.
 */
package com.syrenor.us.unitygoogleplus;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.Serializable;

public class GPlusSession implements Serializable {
	/**
	 * Set in initGPlus and replaced through GPlus.setSessionActivity; dialogs, intents and
	 * finish() all use it.
	 */
	private Activity activity;
	private String gameObject;
	private String method;

	/**
	 * GPlus sets ACTION_INIT at init, and its connection callbacks act only on ACTION_SIGNIN.
	 */
	private int typeAction;
	private String scope;
	private String clientID;
	private String clientSecret;
	private String redirectUri;
	/**
	 * Built by GPlus with its connection callbacks; null until initGPlus sets it.
	 */
	private GoogleApiClient googleApiClient;

	private static final long serialVersionUID = -8457619228850728298L;

	public Activity getCurrentActivity() {
		return activity;
	}

	public void setCurrentActivity(Activity activity) {
		this.activity = activity;
	}

	public int getTypeAction() {
		return typeAction;
	}

	public void setTypeAction(int typeAction) {
		this.typeAction = typeAction;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getGameObject() {
		return gameObject;
	}

	public void setGameObject(String gameObject) {
		this.gameObject = gameObject;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getClientID() {
		return clientID;
	}

	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getRedirectUri() {
		return redirectUri;
	}

	public void setRedirectUri(String redirectUri) {
		this.redirectUri = redirectUri;
	}

	public GoogleApiClient getGoogleApiClient() {
		return googleApiClient;
	}

	public void setGoogleApiClient(GoogleApiClient googleApiClient) {
		this.googleApiClient = googleApiClient;
	}

}
