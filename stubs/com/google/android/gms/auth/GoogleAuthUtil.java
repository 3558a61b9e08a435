package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play services' token calls (a sign-in service, not the real library). A
 * token is issued by the OAuth stand-in for an account on the device and kept in a cache until
 * invalidated; an invalidated token stays valid at the tokeninfo endpoint.
 */
public final class GoogleAuthUtil {

	private static final String OAUTH2_PREFIX = "oauth2:";

	// account name and scope -> token
	private static final Map<String, String> cache = new HashMap<String, String>();

	public static synchronized String getToken(Context context, String accountName, String scope)
			throws IOException, UserRecoverableAuthException, GoogleAuthException {
		Account[] accounts = AccountManager.get(context).getAccountsByType(GoogleApiClient.ACCOUNT_TYPE);
		if (!GoogleApiClient.hasAccount(accounts, accountName)) {
			throw new GoogleAuthException("BadUsername");
		}
		String key = accountName + " " + scope;
		String token = cache.get(key);
		if (token == null) {
			token = OAuthServer.issue(scope.startsWith(OAUTH2_PREFIX) ? scope.substring(OAUTH2_PREFIX.length()) : scope);
			cache.put(key, token);
		}
		return token;
	}

	public static synchronized void invalidateToken(Context context, String token) {
		cache.values().remove(token);
	}
}
