package com.syrenor.us.unitygoogleplus.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtility {

	/**
	 * Must run on the UI thread.
	 */
	public static void showShortToastMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
