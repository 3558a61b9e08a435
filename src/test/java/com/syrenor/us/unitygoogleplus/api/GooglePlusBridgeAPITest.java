/*
 * Runs the bridge's main path (init, sign-in, the session getters, sign-out) and holds the static
 * helpers the other tests share. Robolectric does not start activities by itself, so launchSignIn
 * builds the SignInActivity the game asked for. awaitMessage counts the game's answers, which
 * appear as log lines under the tag Unity. It pumps the main looper while it waits, because
 * AsyncTask results are delivered on the main thread.
 */
package com.syrenor.us.unitygoogleplus.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.OAuthServer;
import com.syrenor.us.unitygoogleplus.SignInActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GooglePlusBridgeAPITest {

	/**
	 * Login plus stream-write scopes, shared with SignInFlowTest; after a sign-in with both, the
	 * publish check is true.
	 */
	public static final String SCOPES = "https://www.googleapis.com/auth/plus.login https://www.googleapis.com/auth/plus.stream.write";

	private Activity game;
	private GooglePlusBridgeAPI api;

	@Before
	public void setUp() throws Exception {
		OAuthServer.start();
		game = Robolectric.buildActivity(Activity.class).setup().get();
		api = GooglePlusBridgeAPI.getInstance(game);
	}

	@Test
	public void signInStoresTheSessionAndSignOutClearsIt() throws Exception {
		AccountManager accounts = AccountManager.get(game);
		shadowOf(accounts).addAccount(new Account("player@example.com", "com.google"));

		api.initGooglePlus("client-id", SCOPES, "Game", "OnInit");
		assertEquals("Game.OnInit: {\"isSuccess\":true}", awaitMessage(1));

		api.signIn("Game", "OnSignIn");
		SignInActivity signIn = launchSignIn(game);
		String message = awaitMessage(2);
		// person_info holds the person's text form, which starts with Person{id=.
		assertTrue(message, message.startsWith("Game.OnSignIn: {\"isSuccess\":true,\"person_info\":\"Person{id="));
		assertTrue(message.contains("displayName=player"));
		assertTrue(signIn.isFinishing());
		assertTrue(api.getToken().startsWith("ya29."));
		assertFalse(api.getUserID().isEmpty());
		assertTrue(api.hasAuthInKeychain());
		assertTrue(api.hasPublishPermission());
		assertTrue(api.trySilentAuthentication());

		api.signOut("Game", "OnSignOut");
		assertEquals("Game.OnSignOut: {\"isSuccess\":true}", awaitMessage(3));
		// Sign-out empties the token to "" rather than null.
		assertEquals("", api.getToken());
		assertFalse(api.hasAuthInKeychain());
		assertFalse(api.trySilentAuthentication());
	}

	/**
	 * Starts the SignInActivity that the game's activity was asked to start, as Android would.
	 */
	public static SignInActivity launchSignIn(Activity game) {
		Intent started = shadowOf(game).getNextStartedActivity();
		assertNotNull(started);
		return Robolectric.buildActivity(SignInActivity.class, started).setup().get();
	}

	/**
	 * Runs the main looper until the game holds count messages, and returns the last one.
	 */
	public static String awaitMessage(int count) throws InterruptedException {
		// The wait ends once there are at least count messages, and the exact count is asserted
		// next, so an extra answer fails the test.
		idleUntil(() -> ShadowLog.getLogsForTag("Unity").size() >= count);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
		assertEquals(count, logs.size());
		// Messages are in arrival order, so count - 1 is the newest: awaitMessage(2) returns the
		// sign-in answer that follows the init answer.
		return logs.get(count - 1).msg;
	}

	/**
	 * Runs the main looper until done holds, for 20 seconds at most.
	 */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// The deadline keeps a condition that never holds from hanging the run; the caller's own
		// assertion then reports the failure.
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			// The short sleep gives background threads time to post their results before the next
			// idle.
			Thread.sleep(10);
		}
	}
}
