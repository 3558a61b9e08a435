package com.syrenor.us.unitygoogleplus.webservice.utility;

import com.syrenor.us.unitygoogleplus.utils.SmartLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The getters never throw. A missing, null or unreadable value gives a default ("", 0, false or
 * null), and the error is only logged.
 */
public class JsonParserUtility {

	protected static final String TAG = "JsonParserUtility";

	/**
	 * Get String value
	 *
	 * @param json
	 * @param key
	 * @return
	 */
	protected static String getStringValue(JSONObject json, String key) {
		String result = "";
		try {
			// isNull is true for both a missing key and a JSON null, so both give "". Non-string
			// values are converted to text, e.g. 5 becomes "5".
			if (!json.isNull(key))
				result = json.getString(key);
		} catch (JSONException e) {
			SmartLog.e(TAG, e);
		}
		return result;
	}

	/**
	 * Get Long Value
	 *
	 * @param json
	 * @param key
	 * @return
	 */
	protected static long getLongValue(JSONObject json, String key) {
		long result = 0;
		try {
			// A missing or unreadable value also gives 0, so callers cannot tell it from a real 0.
			if (!json.isNull(key))
				result = json.getLong(key);
		} catch (JSONException e) {
			SmartLog.e(TAG, e);
		}
		return result;
	}

	/**
	 * Get Int value
	 *
	 * @param json
	 * @param key
	 * @return
	 */
	protected static int getIntValue(JSONObject json, String key) {
		int result = 0;
		try {
			if (!json.isNull(key))
				result = json.getInt(key);
		} catch (JSONException e) {
			SmartLog.e(TAG, e);
		}
		return result;
	}

	/**
	 * Get Double value
	 *
	 * @param json
	 * @param key
	 * @return
	 */
	protected static Double getDoubleValue(JSONObject json, String key) {
		// Boxed, but this method always returns a value and never null.
		Double result = 0d;
		try {
			if (json.isNull(key))
				result = 0d;
			else
				result = json.getDouble(key);
		} catch (JSONException e) {
			SmartLog.e(TAG, e);
		}
		return result;
	}

	/**
	 * Get Boolean value
	 *
	 * @param json
	 * @param key
	 * @return
	 */
	protected static boolean getBooleanValue(JSONObject json, String key) {
		boolean result = false;
		try {
			if (!json.isNull(key))
				result = json.getBoolean(key);
		} catch (JSONException e) {
			SmartLog.e(TAG, e);
		}
		return result;
	}

	/**
	 * Get JSonObject value
	 *
	 * @param json
	 * @param key
	 * @return
	 */
	protected static JSONObject getJSONObject(JSONObject json, String key) {
		// No isNull check here. A missing key or a non-object value is logged and returns null, so
		// callers must check for null.
		JSONObject result = null;
		try {
			result = json.getJSONObject(key);
		} catch (JSONException e) {
			SmartLog.e(TAG, e);
		}
		return result;
	}

	/**
	 * Get JSonArray value
	 *
	 * @param json
	 * @param key
	 * @return
	 */
	protected static JSONArray getJSONArray(JSONObject json, String key) {
		// Like getJSONObject, a missing or non-array value returns null.
		JSONArray result = null;
		try {
			result = json.getJSONArray(key);
		} catch (JSONException e) {
			SmartLog.e(TAG, e);
		}
		return result;
	}
}
