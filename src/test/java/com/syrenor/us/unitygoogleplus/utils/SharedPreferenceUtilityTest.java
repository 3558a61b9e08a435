/*
 * Checks that SharedPreferenceUtility stores and reads back each value type. It also checks that
 * SharedPreferenceManager's two save calls combine into one session, and that both classes share
 * one preferences file. The second test pins the values a null context yields. Writes and clears
 * give false, and string reads give null even when a default is given. Numeric reads give -1 and
 * boolean reads give false.
 */
package com.syrenor.us.unitygoogleplus.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syrenor.us.unitygoogleplus.manager.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceUtilityTest {

	@Test
	public void typedValuesAndSessionKeysReadBack() {
		SharedPreferenceUtility prefs = new SharedPreferenceUtility(RuntimeEnvironment.getApplication());
		// 5000000000 is beyond the int range, so it reads back only if it was stored as a long.
		assertTrue(prefs.putLongValue("long", 5000000000L));
		prefs.putIntValue("int", 7);
		prefs.putFloatValue("float", 1.5f);
		prefs.putStringValue("string", "text");
		prefs.putBooleanValue("boolean", true);
		assertEquals(5000000000L, prefs.getLongValue("long"));
		assertEquals(7, prefs.getIntValue("int"));
		assertEquals(1.5f, prefs.getFloatValue("float"), 0f);
		assertEquals("text", prefs.getStringValue("string"));
		assertTrue(prefs.getBooleanValue("boolean"));
		assertEquals("fallback", prefs.getStringValue("absent", "fallback"));

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SharedPreferenceManager.saveInfoToSharedPreference(activity, "token", "refresh", "3600", "scope", "42");
		// The refresh save overwrites the token and expiration time and adds the token type and id
		// token. The refresh token, scope and user id from the first save are kept.
		SharedPreferenceManager.saveInfoReGetToken(activity, "token2", "Bearer", "1800", "id");
		SharedPreferenceManager session = SharedPreferenceManager.getInstance(activity);
		assertEquals("token2", session.getSessionToken());
		assertEquals("refresh", session.getRefreshToken());
		assertEquals("1800", session.getExpirationTime());
		assertEquals("scope", session.getScopeString());
		assertEquals("42", session.getUserID());
		assertEquals("Bearer", session.getTokenType());
		assertEquals("id", session.getIdToken());

		// The same file backs both classes, so clearing one clears the other
		assertTrue(prefs.clearAllData());
		assertEquals("", session.getSessionToken());
		// After clearing, a missing long reads 0, unlike the -1 a null context gives.
		assertEquals(0, prefs.getLongValue("long"));
	}

	@Test
	public void nullContextGivesTheFailureValues() {
		SharedPreferenceUtility prefs = new SharedPreferenceUtility(null);
		assertFalse(prefs.putStringValue("key", "value"));
		assertFalse(prefs.clearAllData());
		assertNull(prefs.getStringValue("key"));
		// Even with a default given, a null context gives null, not the default.
		assertNull(prefs.getStringValue("key", "fallback"));
		assertEquals(-1, prefs.getLongValue("key"));
		assertEquals(-1, prefs.getIntValue("key"));
		assertEquals(-1f, prefs.getFloatValue("key"), 0f);
		assertFalse(prefs.getBooleanValue("key"));
	}
}
