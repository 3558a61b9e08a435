/*
 * Reports whether the device screen is on, returning true when context is null instead of querying
 * PowerManager.
 */
package com.syrenor.us.unitygoogleplus.utils;

import android.content.Context;
import android.os.PowerManager;

public class PowerUtility {
	public static boolean isScreenOn(Context context) {
		boolean screenOn = true;
		if (context != null) {
			PowerManager manager = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			screenOn = manager.isScreenOn();

		}
		return screenOn;
	}
}
