package com.syrenor.us.unitygoogleplus.utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

public class UiUtil {

	/**
	 * Gives the dialog a transparent background and the given width, and dims what lies behind
	 * it by opacity percent (0 leaves it undimmed).
	 */
	public static void setDialogOpacity(Dialog dialog, int width, int opacity) {
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setLayout(width, LayoutParams.WRAP_CONTENT);
		window.setDimAmount(opacity / 100f);
	}
}
