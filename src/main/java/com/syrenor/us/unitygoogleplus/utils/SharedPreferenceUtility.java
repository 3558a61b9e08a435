package com.syrenor.us.unitygoogleplus.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Utility class for store data in sharedpreference
 * 
 */
public class SharedPreferenceUtility {

	private static final String TAG = "SharedPreferenceManager";

	/**
	 * Every method uses this one file; changing the name loses everything already stored.
	 */
	private static final String ANDROID_FRAMEWORK_PREFERENCES = "ANDROID_FRAMEWORK_PREFERENCES";

	private Context context;

	/**
	 * Instantiates a new SharedPreferenceUtility
	 * 
	 * @param context
	 *            the context used to access the preferences
	 */
	public SharedPreferenceUtility(Context context) {
		super();
		// The context may be null: each method then logs and returns its failure value instead of
		// throwing.
		this.context = context;
	}

	/**
	 * Clear data in sharedpreference
	 * 
	 * 
	 */
	public boolean clearAllData() {
		// Removes every key in the file at once.
		boolean result = false;
		if (context != null) {
			SharedPreferences pref = context.getSharedPreferences(
					ANDROID_FRAMEWORK_PREFERENCES, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.clear();
			// commit() writes synchronously on the calling thread; result reports only that context
			// was non-null, not commit's result.
			editor.commit();
			result = true;
		} else {
			SmartLog.e(TAG, "clearAllData() - context is null");
		}
		return result;
	}

	/**
	 * Write a Long to Shared Preferences.
	 * 
	 * @param key
	 *            The key to assign within the preferences
	 * @param value
	 *            The Long value to write
	 */
	public boolean putLongValue(String key, long value) {
		boolean result = false;
		if (context != null) {
			SharedPreferences pref = context.getSharedPreferences(
					ANDROID_FRAMEWORK_PREFERENCES, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putLong(key, value);
			editor.commit();
			result = true;
		} else {
			SmartLog.e(TAG, "putLongValue() , key:" + key + " fail - context is null");
		}

		return result;
	}

	/**
	 * Read a Long from Shared Preferences.
	 * 
	 * @param key
	 *            The key to read within the preferences
	 * 
	 * @return the stored value, 0 if absent, -1 if context is null
	 */
	public long getLongValue(String key) {
		long value;
		if (context != null) {
			// SharedPreferences throws ClassCastException when a key is read as a different type
			// than it was stored, so keep each key to one type.
			SharedPreferences pref = context.getSharedPreferences(
					ANDROID_FRAMEWORK_PREFERENCES, Context.MODE_PRIVATE);
			// An absent key and a stored 0 both give 0, and a stored -1 cannot be told from a null
			// context.
			value = pref.getLong(key, 0); // has no preference ==> return 0
		} else {
			value = -1;
			SmartLog.e(TAG, "getLongValue() , key:" + key + " fail - context is null");
		}
		return value;
	}

	/**
	 * Write a Int to Shared Preferences.
	 * 
	 * @param key
	 *            The key to assign within the preferences
	 * @param value
	 *            The int value to write
	 */
	public boolean putIntValue(String key, int value) {
		boolean result = false;
		if (context != null) {
			SharedPreferences pref = context.getSharedPreferences(
					ANDROID_FRAMEWORK_PREFERENCES, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			// putInt on a key stored earlier as long replaces it; a later getLongValue on that key
			// then throws ClassCastException.
			editor.putInt(key, value);
			editor.commit();
			result = true;
		} else {
			SmartLog.e(TAG, "putIntValue() , key:" + key + " fail - context is null");
		}
		return result;
	}

    /**
     * Write a float to Shared Preferences.
     * 
     * @param key
     *            The key to assign within the preferences
     * @param value
     *            The float value to write
     */
    public boolean putFloatValue(String key, float value) {
        boolean result = false;
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences(
                    ANDROID_FRAMEWORK_PREFERENCES, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putFloat(key, value);
            editor.commit();
            result = true;
        } else {
            SmartLog.e(TAG, "putFloatValue() , key:" + key + " fail - context is null");
        }
        return result;
    }

    /**
     * Read a float from Shared Preferences.
     * 
     * @param key
     *            The key to read within the preferences
     * 
     * @return the stored value, 0 if absent, -1 if context is null
     */
    public float getFloatValue(String key) {
        float value;
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences(
                    ANDROID_FRAMEWORK_PREFERENCES, Context.MODE_PRIVATE);
            // Same as the long reader: 0 for absent, -1 for a null context, both also valid stored
            // values.
            value = pref.getFloat(key, 0); // has no preference ==> return 0
        } else {
            value = -1;
            SmartLog.e(TAG, "getFloatValue() , key:" + key + " fail - context is null");
        }
        return value;
    }

	/**
	 * Read a Int from Shared Preferences.
	 * 
	 * @param key
	 *            The key to read within the preferences
	 * 
	 * @return the stored value, 0 if absent, -1 if context is null
	 */
	public int getIntValue(String key) {
		int value;
		if (context != null) {
			SharedPreferences pref = context.getSharedPreferences(
					ANDROID_FRAMEWORK_PREFERENCES, Context.MODE_PRIVATE);
			// As with longs, 0 means absent or a stored 0, and -1 is also returned for a null
			// context.
			value = pref.getInt(key, 0); // has no preference ==> return 0
		} else {
			value = -1;
			SmartLog.e(TAG, "getIntValue() , key:" + key + " fail - context is null");
		}
		return value;
	}

	/**
	 * Write a string value to Shared Preferences.
	 * 
	 * @param key
	 *            The key to assign within the preferences
	 * @param value
	 *            The string value to write
	 */
	public boolean putStringValue(String key, String value) {
		boolean result = false;
		if (context != null) {
			SharedPreferences pref = context.getSharedPreferences(
					ANDROID_FRAMEWORK_PREFERENCES, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString(key, value);
			editor.commit();
			result = true;
		} else {
			SmartLog.e(TAG, "putStringValue() , key:" + key + " fail - context is null");
		}
		return result;
	}

	/**
	 * Read a string value from Shared Preferences.
	 * 
	 * @param key
	 *            The key to read within the preferences
	 * 
	 * @return the stored value, empty string if absent, null if context is null
	 */
	public String getStringValue(String key) {
		String value;
		if (context != null) {
			SharedPreferences pref = context.getSharedPreferences(
					ANDROID_FRAMEWORK_PREFERENCES, Context.MODE_PRIVATE);
			// Absent gives "" but a null context gives null, so callers must check both.
			value = pref.getString(key, ""); // has no preference ==> return empty string
		} else {
			value = null;
			SmartLog.e(TAG, "getStringValue() , key:" + key + " fail - context is null");
		}
		return value;
	}

	/**
	 * Read a string value from Shared Preferences.
	 * 
	 * @param key
	 *            The key to read within the preferences
	 * 
	 * @return the stored value, defaultValue if absent, null if context is null
	 */
	public String getStringValue(String key, String defaultValue) {
		String value;
		if (context != null) {
			SharedPreferences pref = context.getSharedPreferences(
					ANDROID_FRAMEWORK_PREFERENCES, Context.MODE_PRIVATE);
			// defaultValue is returned only for an absent key; a null context still gives null.
			value = pref.getString(key, defaultValue); // has no preference ==>
														// return defaultValue
		} else {
			value = null;
			SmartLog.e(TAG, "getStringValue() , key:" + key + " fail - context is null");
		}
		return value;
	}

	/**
	 * Write a Boolean to Shared Preferences.
	 * 
	 * @param key
	 *            The key to assign within the preferences
	 * @param value
	 *            The boolean value to write
	 */
	public boolean putBooleanValue(String key, Boolean value) {
		boolean result = false;
		if (context != null) {
			SharedPreferences pref = context.getSharedPreferences(
					ANDROID_FRAMEWORK_PREFERENCES, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			// value is a Boolean; null unboxes to a NullPointerException here, before anything is
			// written.
			editor.putBoolean(key, value);
			editor.commit();
			result = true;

		} else {
			SmartLog.e(TAG, "putBooleanValue() , key:" + key + " fail - context is null");
		}

		return result;
	}

	/**
	 * Read a Boolean from Shared Preferences.
	 * 
	 * @param key
	 *            The key to read within the preferences
	 * 
	 * @return the stored value, false if absent or context is null
	 */
	public boolean getBooleanValue(String key) {
		// false covers an absent key, a stored false and a null context alike.
		boolean value = false;
		if (context != null) {
			SharedPreferences pref = context.getSharedPreferences(
					ANDROID_FRAMEWORK_PREFERENCES, Context.MODE_PRIVATE);
			value = pref.getBoolean(key, false); // has no preference ==> return
													// false
		} else {
			SmartLog.e(TAG, "getBooleanValue() , key:" + key + " fail - context is null");
		}
		return value;
	}
}
