package com.google.android.gms.common.api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Google Play services' API client (a sign-in service, not the real library). Its
 * account is a "com.google" account on the device: connect() reports onConnected on the main
 * thread when there is one, and onConnectionFailed with a resolution that lets the user choose an
 * account when there is none. The account chosen stays until clearAccount() or until it leaves the
 * device.
 */
public class GoogleApiClient {

	public static final String ACCOUNT_TYPE = "com.google";

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {
		private final Context context;
		private ConnectionCallbacks callbacks;
		private OnConnectionFailedListener failedListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			this.callbacks = callbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			this.failedListener = listener;
			return this;
		}

		public Builder addApi(Object api) {
			return this;
		}

		public Builder addScope(String scope) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(this);
		}
	}

	private final Context context;
	private final ConnectionCallbacks callbacks;
	private final OnConnectionFailedListener failedListener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String accountName;
	private boolean connected;
	private boolean connecting;
	// Lets a result that a later disconnect or connect overtook be dropped
	private int attempt;

	private GoogleApiClient(Builder builder) {
		this.context = builder.context;
		this.callbacks = builder.callbacks;
		this.failedListener = builder.failedListener;
	}

	public synchronized void connect() {
		if (connected || connecting) {
			return;
		}
		connecting = true;
		final int current = ++attempt;
		handler.post(new Runnable() {
			@Override
			public void run() {
				finishConnect(current);
			}
		});
	}

	private void finishConnect(int current) {
		boolean found;
		synchronized (this) {
			if (current != attempt || !connecting) {
				return;
			}
			connecting = false;
			Account[] accounts = AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE);
			found = accounts.length > 0;
			// An account that has left the device is forgotten, as if none had been chosen
			if (!hasAccount(accounts, accountName)) {
				accountName = found ? accounts[0].name : null;
			}
			connected = found;
		}
		if (found) {
			callbacks.onConnected(null);
		} else {
			Intent choose = AccountManager.newChooseAccountIntent(null, null, new String[] { ACCOUNT_TYPE }, null,
					null, null, null);
			PendingIntent resolution = PendingIntent.getActivity(context, 0, choose, PendingIntent.FLAG_IMMUTABLE);
			failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, resolution));
		}
	}

	/**
	 * Whether one of the accounts is named accountName.
	 */
	public static boolean hasAccount(Account[] accounts, String accountName) {
		for (Account account : accounts) {
			if (account.name.equals(accountName)) {
				return true;
			}
		}
		return false;
	}

	public synchronized void disconnect() {
		connected = false;
		connecting = false;
		attempt++;
	}

	public synchronized boolean isConnected() {
		return connected;
	}

	public synchronized boolean isConnecting() {
		return connecting;
	}

	public synchronized String getAccountName() {
		return accountName;
	}

	public synchronized void clearAccount() {
		accountName = null;
	}
}
