/*
 * Runs a Google Play services sign-in for a Unity game and reports the outcome through
 * UnityGooglePlusSendMessageManager. initGPlus must run first, since it creates the one static
 * GPlusSession and its GoogleApiClient, and every other method reads that shared session. When the
 * client connects with the session in ACTION_SIGNIN, it either fetches an OAuth token in a
 * background task or, on a connection failure, starts the resolution intent. Intents started this
 * way report back through onActivityResult, which the host activity must forward. A token is
 * checked by ApiManager.getTokenInfo, the current Plus person goes to Unity, and then the progress
 * dialog is closed and the current activity finished.
 */
package com.syrenor.us.unitygoogleplus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.syrenor.us.unitygoogleplus.manager.UnityGooglePlusSendMessageManager;
import com.syrenor.us.unitygoogleplus.network.base.IApiCallback;
import com.syrenor.us.unitygoogleplus.utils.Constants.ValuesBundle;
import com.syrenor.us.unitygoogleplus.utils.SmartLog;
import com.syrenor.us.unitygoogleplus.webservice.ApiManager;
import com.syrenor.us.unitygoogleplus.webservice.ParserManager;

import java.io.IOException;

import org.apache.http.HttpResponse;

public class GPlus {

	/**
	 * Null until initGPlus runs; the helper checks below test for that before touching the client.
	 */
	public static GPlusSession mSession;

	public static GPlusSession session() {
		return mSession;
	}

	/**
	 * Must follow initGPlus, because mSession is used here without a null check.
	 */
	public static void setSessionActivity(Activity mActivity) {
		mSession.setCurrentActivity(mActivity);
	}

	/**
	 * Each call replaces any earlier session and client. Because of String.valueOf, a null
	 * gameObject or method becomes the text "null". Success is reported to Unity as soon as the
	 * client is built, before any connect.
	 */
	public static void initGPlus(Activity activity, String clientID, String scope, String gameObject, String method) {
		SmartLog.d("initGP - gpSession is null");

		mSession = new GPlusSession();
		mSession.setCurrentActivity(activity);
		mSession.setScope(scope);
		mSession.setGameObject(String.valueOf(gameObject));
		mSession.setMethod(String.valueOf(method));
		mSession.setClientID(clientID);
		mSession.setClientSecret("");
		mSession.setRedirectUri("http://localhost");
		// Both connection callbacks act only on ACTION_SIGNIN, so with ACTION_INIT set here a
		// connect only logs.
		mSession.setTypeAction(ValuesBundle.ACTION_INIT);

		// The client is built here but not connected; onStart connects it.
		mSession.setGoogleApiClient(buildGoogleApiClient(activity));

		UnityGooglePlusSendMessageManager.getInstance().sendInitGPFinished(session().getGameObject(),
				session().getMethod(), true);

	}

	private static GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
		@Override
		public void onConnectionSuspended(int cause) {
			SmartLog.d("onConnectionSuspended ");
			// A suspended connection is simply reconnected, which leads back to onConnected or
			// onConnectionFailed.
			if (checkGoogleApiClientNotNull()) {
				session().getGoogleApiClient().connect();
			}
		}

		@Override
		public void onConnected(Bundle connectionHint) {
			SmartLog.d("onConnected ");

			if (checkGoogleApiClientNotNull()) {
				if (session().getTypeAction() == ValuesBundle.ACTION_SIGNIN) {
					getAccessTokenGooglePlus(session().getScope(), session().getCurrentActivity());
				}
			}
		}

	};

	private static GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
		@Override
		public void onConnectionFailed(ConnectionResult result) {
			// The resolution is kept so resolveSignInError can start it; it is null when the
			// failure has no resolution.
			mSignInIntent = result.getResolution();
			mSignInError = result.getErrorCode();

			if (checkGoogleApiClientNotNull()) {
				if (session().getTypeAction() == ValuesBundle.ACTION_SIGNIN) {
					showProgressDialog();
					resolveSignInError(GPlus.session().getCurrentActivity());
				}
			}

		}
	};

	// ////////////////////// CONFIGURE API CLIENT
	// ///////////////////////////////
	private static GoogleApiClient buildGoogleApiClient(Activity activity) {
		// PLUS_LOGIN is the scope of the client's own connection; the token scope from the session
		// is requested separately in getAccessTokenGooglePlus.
		return new GoogleApiClient.Builder(activity).addConnectionCallbacks(connectionCallbacks)
				.addOnConnectionFailedListener(connectionFailedListener).addApi(Plus.API)
				.addScope(Plus.SCOPE_PLUS_LOGIN).build();
	}

	private static PendingIntent mSignInIntent;
	private static int mSignInError;
	private static ProgressDialog mConnectionProgressDialog;
	/**
	 * Both request codes are matched in onActivityResult to tell resolution results from
	 * token-recovery results.
	 */
	private static final int RC_SIGN_IN = 111111;
	protected static final int AUTH_CODE_REQUEST_CODE = 100002;

	/**
	 * With a resolution, it starts the resolution for an RC_SIGN_IN result. If the intent cannot
	 * be sent, it reconnects to get a new callback. Without a resolution, it ends the flow by
	 * finishing the activity.
	 */
	private static void resolveSignInError(Activity activity) {
		if (mSignInIntent != null) {
			try {
				activity.startIntentSenderForResult(mSignInIntent.getIntentSender(), RC_SIGN_IN, null, 0, 0, 0);
			} catch (IntentSender.SendIntentException e) {
				SmartLog.d("Sign in intent could not be sent: " + e.getLocalizedMessage());
				if (checkGoogleApiClientNotNull()) {
					session().getGoogleApiClient().connect();
				}
			}

		} else {
			finishCurrentActivity();
		}
	}

	/**
	 * Returns true only when both the session and its client exist, and logs which one was
	 * missing.
	 */
	private static boolean checkGoogleApiClientNotNull() {
		boolean ret = false;
		if (session() != null) {
			if (session().getGoogleApiClient() != null) {
				ret = true;
			} else {
				SmartLog.d("onStart- GPlus.session().getGoogleApiClient() is null");
			}
		} else {
			SmartLog.d("onStart- GPlus.session() is null");
		}
		return ret;

	}

	/**
	 * Disconnecting first means the connect always starts a new attempt and fires a fresh
	 * callback. A disconnect exception is logged so the connect still runs.
	 */
	public static void onStart() {
		if (checkGoogleApiClientNotNull()) {
			try {
				session().getGoogleApiClient().disconnect();
			} catch (Exception e) {
				SmartLog.i("onStart - GoogleApiClient disconnect Exception:" + e.getMessage());
			}
			session().getGoogleApiClient().connect();
		}
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// This is the token-recovery result. The token comes from the "authtoken" extra and
			// goes on to validation even if that extra is absent. A missing intent or missing
			// extras ends the flow.
			case AUTH_CODE_REQUEST_CODE:
				SmartLog.d("onActivityResult - AUTH_CODE_REQUEST_CODE = :" + AUTH_CODE_REQUEST_CODE);
				SmartLog.d("onActivityResult - data = :" + data);
				if (data == null) {
					closeProgressDialog();
					finishCurrentActivity();
				} else {
					Bundle extra = data.getExtras();
					if (extra != null) {
						String token = extra.getString("authtoken");
						SmartLog.d("onActivityResult - token received = :" + (token != null));
						getTokenInfo(token);
					} else {
						closeProgressDialog();
						finishCurrentActivity();

					}

				}
				break;
			// The resolution finished, so reconnecting re-enters onConnected or
			// onConnectionFailed; this is skipped while a connect is already in progress.
			case RC_SIGN_IN:
				if (checkGoogleApiClientNotNull() && !session().getGoogleApiClient().isConnecting()) {
					session().getGoogleApiClient().connect();
				}

				break;

			}
		} else {

			SmartLog.d("onActivityResult - requestCode=" + requestCode);

			// If either started intent is cancelled or fails, a null result goes to Unity and the
			// flow ends. Other request codes are ignored in both branches.
			switch (requestCode) {
			case AUTH_CODE_REQUEST_CODE:
			case RC_SIGN_IN:
				SmartLog.d("onActivityResult - AUTH_CODE_REQUEST_CODE = :" + AUTH_CODE_REQUEST_CODE);
				UnityGooglePlusSendMessageManager.getInstance().sendMessageToUnity(null, null, null);
				closeProgressDialog();
				finishCurrentActivity();

				break;

			}
		}
	}

	/**
	 * Fetches an OAuth access token for the session scope off the UI thread, then validates it on
	 * the UI thread.
	 */
	private static void getAccessTokenGooglePlus(final String scopes, final Activity activity) {
		SmartLog.d("getAccessTokenGooglePlus - scopes:" + scopes);

		new AsyncTask<Void, Void, String>() {

			// Set once recovery has started; it then goes on in onActivityResult
			private boolean recovering;

			@Override
			protected void onPreExecute() {
				// hide progress dialog is visibile
				closeProgressDialog();
				showProgressDialog();
			}

			@Override
			protected String doInBackground(Void... params) {
				String token = null;
				// Get the scopes.
				String scope = "oauth2:" + scopes;
				SmartLog.d("scope=" + scope);

				try {
					// The account name comes from the connected Plus client, so this needs a live
					// connection.
					token = GoogleAuthUtil.getToken(GPlus.session().getCurrentActivity(),
							Plus.AccountApi.getAccountName(GPlus.session().getGoogleApiClient()), scope);
				} catch (IOException transientEx) {
					// Network or server error, try later
				} catch (UserRecoverableAuthException e) {
					// Recover (with e.getIntent())
					Intent recover = e.getIntent();
					recovering = true;
					activity.startActivityForResult(recover, AUTH_CODE_REQUEST_CODE);

				} catch (GoogleAuthException authEx) {
					// Failure. The call is not going to succeed by itself.
				} catch (Exception e) {
					// Any other exception is rethrown unchecked and fails the task.
					throw new RuntimeException(e);
				}
				// Null after IOException or GoogleAuthException, which onPostExecute reports as a
				// failed sign-in.
				return token;
			}

			@Override
			@SuppressLint("NewApi")
			protected void onPostExecute(String tokenKey) {
				super.onPostExecute(tokenKey);

				SmartLog.d("tokenKey received = " + (tokenKey != null));
				// A non-empty token is invalidated in the local cache, so the next getToken
				// fetches a new one. The same string is still passed on to validation.
				if (tokenKey != null && !tokenKey.isEmpty()) {
					GoogleAuthUtil.invalidateToken(GPlus.session().getCurrentActivity(), tokenKey);
					getTokenInfo(tokenKey);
				} else if (!recovering) {
					UnityGooglePlusSendMessageManager.getInstance().sendMessageToUnity(null, null, null);
					closeProgressDialog();
				}

			}

		}.execute();

	}

	/**
	 * When disconnected, Unity gets sendSignOutCompleted with false. When connected, the default
	 * account is cleared, the client reconnects and Unity gets a null result.
	 */
	public static void signOutGP() {
		SmartLog.d("signOutGP");
		if (checkGoogleApiClientNotNull()) {

			if (!session().getGoogleApiClient().isConnected()) {
				UnityGooglePlusSendMessageManager.getInstance().sendSignOutCompleted(session().getGameObject(),
						session().getMethod(), false);
			} else {
				Plus.AccountApi.clearDefaultAccount(session().getGoogleApiClient());
				session().getGoogleApiClient().disconnect();
				session().getGoogleApiClient().connect();

				UnityGooglePlusSendMessageManager.getInstance().sendMessageToUnity(null, null, null);
			}

		} else {
			SmartLog.d("GPlus.session() is null");
		}
	}

	/**
	 * Sends the token to ApiManager for checking. Every callback path reports to Unity and closes
	 * the dialog.
	 */
	private static void getTokenInfo(final String tokenKey) {

		ApiManager.getTokenInfo(session().getCurrentActivity(), new IApiCallback() {

			@Override
			public void responseSuccess(String response) {
				SmartLog.d("getTokenInfo - response:" + response);
				if (ParserManager.isValidateResponse(response)) {

					String tokenScope = ParserManager.getScope(response);

					// Used only for the log line below.
					StringBuilder result = new StringBuilder();
					if (checkGoogleApiClientNotNull()) {

						// When there is no current person, failure is reported and the method
						// returns early, so the activity is not finished on this path.
						if (Plus.PeopleApi.getCurrentPerson(session().getGoogleApiClient()) == null) {
							UnityGooglePlusSendMessageManager.getInstance().sendMessageToUnity(null, null, null);
							closeProgressDialog();
							return;
						}

						Person currentPerson = Plus.PeopleApi.getCurrentPerson(session().getGoogleApiClient());
						SmartLog.d("Current Person: " + currentPerson);
						String personId = currentPerson.getId();
						String personName = currentPerson.getDisplayName();

						result.append("ID:" + personId);
						result.append("\nName:" + personName);

						UnityGooglePlusSendMessageManager.getInstance().sendMessageToUnity(tokenKey, tokenScope,
								currentPerson);

					} else {
						UnityGooglePlusSendMessageManager.getInstance().sendMessageToUnity(null, null, null);
					}

					SmartLog.d("result =" + result.toString());

				} else {
					SmartLog.d("sing in fail");
					UnityGooglePlusSendMessageManager.getInstance().sendMessageToUnity(null, null, null);
				}

				// Reached after both a valid and an invalid response, so the flow ends either way.
				closeProgressDialog();
				finishCurrentActivity();
			}

			@Override
			public void responseFailWithCode(int statusCode, HttpResponse response) {
				SmartLog.d("getTokenInfo - responseFailWithCode: statusCode =" + statusCode + ": -> Is sing in fail");
				UnityGooglePlusSendMessageManager.getInstance().sendMessageToUnity(null, null, null);
				closeProgressDialog();
				finishCurrentActivity();
			}

			@Override
			public void responseFailWithCode(int statusCode) {
				SmartLog.d("getTokenInfo - responseFailWithCode");
				SmartLog.d("sing in fail");
				UnityGooglePlusSendMessageManager.getInstance().sendMessageToUnity(null, null, null);
				closeProgressDialog();
				finishCurrentActivity();
			}
		}, tokenKey, false);
	}

	/*
	 * Invalidates the given token; returns false if that fails.
	 */
	public static boolean trySilentAuthentication(String tokenKey) {
		SmartLog.d("*************** trySilentAuthentication ************");
		SmartLog.d("accessToken given=" + (tokenKey != null));

		try {
			// Before initGPlus, session() is null; the NullPointerException is caught and the
			// result is false.
			GoogleAuthUtil.invalidateToken(session().getCurrentActivity(), tokenKey);
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Replaces the shared dialog on the UI thread; nothing is shown when there is no session.
	 */
	private static void showProgressDialog() {
		if (session() != null) {
			session().getCurrentActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {

					try {
						// Closes any earlier dialog, so at most one tracked dialog is on screen.
						closeProgressDialog();

					} catch (Exception e) {
						e.printStackTrace();
					}

					SmartLog.d("GPlus.session().getCurrentActivity():" + session().getCurrentActivity());
					mConnectionProgressDialog = new ProgressDialog(session().getCurrentActivity());
					mConnectionProgressDialog.setMessage(session().getCurrentActivity().getString(R.string.processing));
					try {
						// If the activity cannot show a window, the exception is printed and the
						// flow goes on without a dialog.
						mConnectionProgressDialog.show();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});

		}
	}

	/**
	 * Dismisses only a dialog that is showing; the reference is kept and overwritten on the next
	 * show.
	 */
	private static void closeProgressDialog() {
		if (mConnectionProgressDialog != null && mConnectionProgressDialog.isShowing()) {
			mConnectionProgressDialog.dismiss();
		}

	}

	/**
	 * Ends the sign-in screen by finishing the session's activity; without a session it only logs.
	 */
	public static void finishCurrentActivity() {
		SmartLog.d("finish Current Activity");

		if (GPlus.session() != null) {
			GPlus.session().getCurrentActivity().finish();

		} else {
			SmartLog.d("GPlus.session() = null");
		}

	}
}
