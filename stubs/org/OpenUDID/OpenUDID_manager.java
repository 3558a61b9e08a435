package org.OpenUDID;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * Replacement for OpenUDID (not its code): sync makes the device id once, from the device's
 * ANDROID_ID, or a random one where the device has none.
 */
public class OpenUDID_manager {

	private static String openUDID;

	public static synchronized void sync(Context context) {
		if (openUDID == null) {
			String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			openUDID = id != null ? id : UUID.randomUUID().toString();
		}
	}

	public static synchronized boolean isInitialized() {
		return openUDID != null;
	}

	public static synchronized String getOpenUDID() {
		return openUDID;
	}
}
