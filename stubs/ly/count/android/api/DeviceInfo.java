package ly.count.android.api;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replacement for Countly's device info (not Countly's code): the device's metrics as URL-encoded
 * JSON.
 */
class DeviceInfo {

	static String getMetrics(Context context) {
		DisplayMetrics display = context.getResources().getDisplayMetrics();
		try {
			JSONObject json = new JSONObject();
			// Countly's own metrics also carry carrier, density and app version, which this stub
			// leaves out.
			json.put("_device", Build.MODEL);
			json.put("_os", "Android");
			json.put("_os_version", Build.VERSION.RELEASE);
			json.put("_resolution", display.widthPixels + "x" + display.heightPixels);
			json.put("_locale", Locale.getDefault().toString());
			return URLEncoder.encode(json.toString(), "UTF-8");
		} catch (JSONException | UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
