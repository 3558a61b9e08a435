/*
 * Sends debug, info and error lines to Android's log only while Config.DEBUG_MODE is true, turning
 * each message into text with String.valueOf so a null message is logged as the text null.
 */
package com.syrenor.us.unitygoogleplus.utils;

import android.util.Log;

/**
 * Log wrapper; writes nothing unless Config.DEBUG_MODE is on. Calls without a tag use "SmartLog".
 */
public class SmartLog {

	private static final String TAG = "SmartLog";

	public static void d(String message) {
		d(TAG, message);
	}

	public static void d(String tag, String message) {
		if (Config.DEBUG_MODE) {
			Log.d(tag, String.valueOf(message));
		}
	}

	public static void i(String message) {
		if (Config.DEBUG_MODE) {
			Log.i(TAG, String.valueOf(message));
		}
	}

	public static void e(String tag, String message) {
		if (Config.DEBUG_MODE) {
			Log.e(tag, String.valueOf(message));
		}
	}

	public static void e(String tag, Throwable e) {
		if (Config.DEBUG_MODE) {
			Log.e(tag, String.valueOf(e), e);
		}
	}
}
