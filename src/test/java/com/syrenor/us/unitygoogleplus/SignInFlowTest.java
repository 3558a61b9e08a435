/*
 * Runs SignInActivity through its failure and edge paths. These cover the account chooser being
 * cancelled or completed, accounts that leave the device mid-flow, a disconnected client, tokens
 * handed back under the auth-code request, back press, sign-out before sign-in, and an offline
 * device. setUp gives each test a fresh game activity and runs init, whose answer is message 1, so
 * sign-in answers start at 2. Tests reset static state, such as JNetworkInfo's cached instance and
 * GPlus.mSession, or hold the AsyncTask executor, so each case runs the same way every time.
 */
package com.syrenor.us.unitygoogleplus;

import static com.syrenor.us.unitygoogleplus.api.GooglePlusBridgeAPITest.SCOPES;
import static com.syrenor.us.unitygoogleplus.api.GooglePlusBridgeAPITest.awaitMessage;
import static com.syrenor.us.unitygoogleplus.api.GooglePlusBridgeAPITest.idleUntil;
import static com.syrenor.us.unitygoogleplus.api.GooglePlusBridgeAPITest.launchSignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.OAuthServer;
import com.google.android.gms.plus.Plus;
import com.syrenor.us.unitygoogleplus.api.GooglePlusBridgeAPI;
import com.syrenor.us.unitygoogleplus.api.JNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SignInFlowTest {

	/**
	 * On failure person_info is an empty string, not left out.
	 */
	private static final String FAILED = "Game.OnSignIn: {\"isSuccess\":false,\"person_info\":\"\"}";
	/**
	 * The tests deliver the account chooser's result under this request code.
	 */
	private static final int RC_SIGN_IN = 111111;

	private Activity game;
	private GooglePlusBridgeAPI api;

	@Before
	public void setUp() throws Exception {
		OAuthServer.start();
		// JNetworkInfo keeps the first activity it was given; each test has its own
		ReflectionHelpers.setStaticField(JNetworkInfo.class, "jNetworkInfo", null);
		game = Robolectric.buildActivity(Activity.class).setup().get();
		api = GooglePlusBridgeAPI.getInstance(game);
		// Init answers first, so in every test the first answer from sign-in or sign-out is
		// message 2.
		api.initGooglePlus("client-id", SCOPES, "Game", "OnInit");
	}

	@Test
	public void withoutAccountTheChooserStartsAndAnAddedAccountSignsIn() throws Exception {
		// Cancelling the chooser is a failure
		api.signIn("Game", "OnSignIn");
		SignInActivity signIn = launchSignIn(game);
		// Idling the activity's looper lets it find no account and start the chooser before the
		// result is handed back.
		shadowOf(signIn.getMainLooper()).idle();
		shadowOf(signIn).callOnActivityResult(RC_SIGN_IN, Activity.RESULT_CANCELED, null);
		assertEquals(FAILED, awaitMessage(2));
		assertTrue(signIn.isFinishing());

		// An account added while the chooser is open signs in, also after the signed-in one has left the device
		String[] names = { "player@example.com", "erin@example.net" };
		// Runs twice, and each pass's answer is message 3 + i: pass 0 gives message 3, pass 1
		// gives message 4.
		for (int i = 0; i < names.length; i++) {
			// Clearing accounts forces the chooser again on the second pass, where the first
			// pass's account would otherwise still be present.
			shadowOf(AccountManager.get(game)).removeAllAccounts();
			api.signIn("Game", "OnSignIn");
			signIn = launchSignIn(game);
			shadowOf(signIn.getMainLooper()).idle();
			Intent chooser = shadowOf(signIn).getNextStartedActivityForResult().intent;
			assertTrue(chooser.toString(), chooser.toString().contains("ChooseTypeAndAccountActivity"));

			// The account appears only after the chooser opened, so sign-in has to look up
			// accounts again when the result arrives.
			shadowOf(AccountManager.get(game)).addAccount(new Account(names[i], "com.google"));
			shadowOf(signIn).callOnActivityResult(RC_SIGN_IN, Activity.RESULT_OK, null);
			String message = awaitMessage(3 + i);
			assertTrue(message, message.startsWith("Game.OnSignIn: {\"isSuccess\":true") && message.contains(names[i]));
		}
	}

	@Test
	public void aFailedTokenFetchOrALostPersonEndsTheFlowAndItsDialog() throws Exception {
		shadowOf(AccountManager.get(game)).addAccount(new Account("player@example.com", "com.google"));
		// Holds each background task until the test runs it
		List<Runnable> held = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(held::add);

		// The account leaves the device before its token is fetched
		api.signIn("Game", "OnSignIn");
		SignInActivity signIn = launchSignIn(game);
		// The first held task is the token fetch; removing the account before running it makes
		// that fetch fail.
		idleUntil(() -> held.size() == 1);
		shadowOf(AccountManager.get(game)).removeAllAccounts();
		held.get(0).run();
		assertEquals(FAILED, awaitMessage(2));
		assertTrue(signIn.isFinishing());
		// The progress dialog shown during sign-in has to be dismissed on this failure path as
		// well.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// The client disconnects while the token is checked, so there is no current person
		shadowOf(AccountManager.get(game)).addAccount(new Account("player@example.com", "com.google"));
		api.signIn("Game", "OnSignIn");
		signIn = launchSignIn(game);
		// The second flow's fetch is held at index 1; a third task is queued only after it has
		// run, hence the wait for a count of 3.
		idleUntil(() -> held.size() == 2);
		held.get(1).run();
		idleUntil(() -> held.size() == 3);
		// GPlus.session() is the shared session the flow reads, so disconnecting its client here
		// is seen by the task run next.
		GPlus.session().getGoogleApiClient().disconnect();
		held.get(2).run();
		assertEquals(FAILED, awaitMessage(3));
		assertTrue(signIn.isFinishing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void tokenHandedBackUnderAuthCodeIsChecked() throws Exception {
		shadowOf(AccountManager.get(game)).addAccount(new Account("player@example.com", "com.google"));
		api.signIn("Game", "OnSignIn");
		SignInActivity signIn = launchSignIn(game);
		// With an account present, sign-in finishes without the chooser and answers at message 2.
		assertTrue(awaitMessage(2).startsWith("Game.OnSignIn: {\"isSuccess\":true"));

		// A token the endpoint rejects fails and clears the stored session
		signIn.onActivityResult(GPlus.AUTH_CODE_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("authtoken", "forged"));
		assertEquals(FAILED, awaitMessage(3));
		// After a rejected token the getters return empty strings, not null.
		assertEquals("", api.getToken());
		assertEquals("", api.getUserID());

		// This token is fetched for the login scope only, without the stream.write scope given at
		// init, and the publish check below is false for it.
		String token = GoogleAuthUtil.getToken(game, "player@example.com", "oauth2:" + Plus.SCOPE_PLUS_LOGIN);
		signIn.onActivityResult(GPlus.AUTH_CODE_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("authtoken", token));
		assertTrue(awaitMessage(4).startsWith("Game.OnSignIn: {\"isSuccess\":true"));
		assertEquals(token, api.getToken());
		assertFalse(api.hasPublishPermission());
	}

	@Test
	public void backPressAndSignOutWhileNotConnectedReportFailure() throws Exception {
		// Signing out before any sign-in answers failure rather than staying silent.
		api.signOut("Game", "OnSignOut");
		assertEquals("Game.OnSignOut: {\"isSuccess\":false}", awaitMessage(2));

		api.signIn("Game", "OnSignIn");
		SignInActivity signIn = launchSignIn(game);
		// Backing out of the sign-in screen counts as a failure and finishes the activity.
		signIn.onBackPressed();
		assertEquals(FAILED, awaitMessage(3));
		assertTrue(signIn.isFinishing());
	}

	@Test
	public void offlineOrWithoutSessionTheGameGetsNoAnswer() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With both network types cleared the bridge treats the device as offline: sign-in and
		// share show a toast and start no activity.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		api.signIn("Game", "OnSignIn");
		api.shareToGPlus("text", "", "Game", "OnShare");
		assertEquals("The network is unavailable.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(game).getNextStartedActivity());

		// Second case: a fresh bridge with GPlus.mSession cleared. Without a session, neither
		// sign-in nor sign-out starts an activity or answers the game.
		ReflectionHelpers.setStaticField(JNetworkInfo.class, "jNetworkInfo", null);
		game = Robolectric.buildActivity(Activity.class).setup().get();
		api = GooglePlusBridgeAPI.getInstance(game);
		GPlus.mSession = null;
		api.signIn("Game", "OnSignIn");
		api.signOut("Game", "OnSignOut");
		assertNull(shadowOf(game).getNextStartedActivity());
		assertFalse(api.hasPublishPermission());
		// Only the answer to init
		assertEquals(1, ShadowLog.getLogsForTag("Unity").size());
	}
}
