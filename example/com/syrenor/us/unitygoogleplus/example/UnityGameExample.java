/*
 * Drives the plug-in end to end as the game would. A Google account is placed on the device and
 * the local OAuth server is started first. Then init, sign-in, the session getters, a share and
 * sign-out run in that order, and each step waits for the game's next answer. awaitMessage counts
 * every answer logged under the tag Unity, so the counts 1 to 4 follow the call order. Any added
 * call that answers the game shifts every later count by one.
 */
package com.syrenor.us.unitygoogleplus.example;

import static com.syrenor.us.unitygoogleplus.api.GooglePlusBridgeAPITest.awaitMessage;
import static com.syrenor.us.unitygoogleplus.api.GooglePlusBridgeAPITest.launchSignIn;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.OAuthServer;
import com.syrenor.us.unitygoogleplus.ShareActivity;
import com.syrenor.us.unitygoogleplus.api.GooglePlusBridgeAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the Unity game's part: signs in, reads the stored session, shares and signs out through
 * the plug-in's bridge, under Robolectric. Each answer that the game gets is printed as
 * "Unity <- gameObject.method: json". Run with: mvn -q test -Dtest=UnityGameExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

	@Test
	public void play() throws Exception {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		// Without an account of type com.google, sign-in opens the account chooser instead of
		// signing in straight away, as SignInFlowTest checks.
		shadowOf(AccountManager.get(game)).addAccount(new Account("player@example.com", "com.google"));
		OAuthServer.start();

		GooglePlusBridgeAPI plugin = GooglePlusBridgeAPI.getInstance(game);
		plugin.initGooglePlus("example-client-id",
				"https://www.googleapis.com/auth/plus.login https://www.googleapis.com/auth/plus.stream.write",
				"GooglePlusManager", "OnInitFinished");
		awaitMessage(1);

		plugin.signIn("GooglePlusManager", "OnSignInFinished");
		// signIn only asks the game activity to start SignInActivity; Robolectric does not start
		// it, so launchSignIn builds it from the recorded intent.
		launchSignIn(game);
		awaitMessage(2);
		// These getters are read only after the second answer, once sign-in has stored the session
		// they read.
		System.out.println("getToken: " + plugin.getToken());
		System.out.println("getUserID: " + plugin.getUserID());
		System.out.println("hasAuthInKeychain: " + plugin.hasAuthInKeychain());
		System.out.println("hasPublishPermission: " + plugin.hasPublishPermission());
		System.out.println("trySilentAuthentication: " + plugin.trySilentAuthentication());

		plugin.shareToGPlus("I reached level 7", "https://example.com/level/7", "GooglePlusManager", "OnShareFinished");
		// shareToGPlus also only asks the game to start ShareActivity, so the activity is built
		// here from the intent the game recorded.
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(game).getNextStartedActivity())
				.setup().get();
		// ShareActivity starts the send intent for a result; handing RESULT_OK back plays the user
		// posting, and that yields the third answer.
		Intent post = shadowOf(share).getNextStartedActivityForResult().intent;
		shadowOf(share).receiveResult(post, Activity.RESULT_OK, null);
		awaitMessage(3);

		// Sign-out opens no activity, so its answer, the fourth, comes without any launch step.
		plugin.signOut("GooglePlusManager", "OnSignOutFinished");
		awaitMessage(4);
	}
}
