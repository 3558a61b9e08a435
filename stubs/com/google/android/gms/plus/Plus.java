package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

/**
 * Stand-in for Google Play services' Plus entry points (not the real library): the account and
 * the person come from the client's account on the device.
 */
public final class Plus {

	public static final Object API = new Object();
	public static final String SCOPE_PLUS_LOGIN = "https://www.googleapis.com/auth/plus.login";
	public static final Accounts AccountApi = new Accounts();
	public static final People PeopleApi = new People();

	public static final class Accounts {
		public String getAccountName(GoogleApiClient client) {
			return client.getAccountName();
		}

		/**
		 * The next connect chooses an account again.
		 */
		public void clearDefaultAccount(GoogleApiClient client) {
			client.clearAccount();
		}
	}

	public static final class People {
		/**
		 * Null unless the client is connected.
		 */
		public Person getCurrentPerson(GoogleApiClient client) {
			return client.isConnected() ? new Person(client.getAccountName()) : null;
		}
	}
}
