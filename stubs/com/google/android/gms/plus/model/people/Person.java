package com.google.android.gms.plus.model.people;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for Google Play services' person (not the real library): made from an account name,
 * with an id that stays the same for that account and the name before the "@" as display name.
 */
public class Person {

	private final String accountName;

	public Person(String accountName) {
		this.accountName = accountName;
	}

	public String getId() {
		UUID uuid = UUID.nameUUIDFromBytes(accountName.getBytes(StandardCharsets.UTF_8));
		return Long.toString(uuid.getMostSignificantBits() & Long.MAX_VALUE);
	}

	public String getDisplayName() {
		int at = accountName.indexOf('@');
		return at < 0 ? accountName : accountName.substring(0, at);
	}

	@Override
	public String toString() {
		return "Person{id=" + getId() + ", displayName=" + getDisplayName() + ", account=" + accountName + "}";
	}
}
