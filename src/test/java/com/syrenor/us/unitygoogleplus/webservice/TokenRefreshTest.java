package com.syrenor.us.unitygoogleplus.webservice;

import static com.syrenor.us.unitygoogleplus.api.GooglePlusBridgeAPITest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.auth.OAuthServer;
import com.syrenor.us.unitygoogleplus.manager.SharedPreferenceManager;
import com.syrenor.us.unitygoogleplus.network.base.IApiCallback;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

	private Activity activity;

	/**
	 * Keeps the status (200 on success) and the body of the answer.
	 */
	private static class Answer implements IApiCallback {
		/**
		 * Stays 0 until one of the three callbacks runs, which is what await waits for; volatile
		 * makes a write from the callback's thread visible to the waiting thread.
		 */
		volatile int status;
		String body;

		@Override
		public void responseSuccess(String response) {
			// The body is written before the volatile status, so once await sees a nonzero status
			// the body is visible too.
			body = response;
			status = 200;
		}

		@Override
		public void responseFailWithCode(int statusCode, HttpResponse response) {
			try {
				body = EntityUtils.toString(response.getEntity());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			status = statusCode;
		}

		@Override
		public void responseFailWithCode(int statusCode) {
			// This path carries no response, so body stays null.
			status = statusCode;
		}

		Answer await() throws InterruptedException {
			// Returns itself so a call can chain, as in refreshed.await().status.
			idleUntil(() -> status != 0);
			return this;
		}
	}

	@Before
	public void setUp() throws Exception {
		// Starting again is a no-op once the server exists, so one server serves every test in the
		// JVM.
		OAuthServer.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void refreshedTokenIsStoredAndAcceptedByTokenInfo() throws Exception {
		Answer refreshed = new Answer();
		ApiManager.reGetAccessToken(activity, refreshed, "client-id", "client-secret", "refresh-token", false);
		assertEquals(200, refreshed.await().status);
		assertTrue(ParserManager.getTrySilentAuthentication(activity, refreshed.body));

		SharedPreferenceManager prefs = SharedPreferenceManager.getInstance(activity);
		assertTrue(prefs.getSessionToken().startsWith("ya29."));
		assertEquals("Bearer", prefs.getTokenType());
		assertEquals("3600", prefs.getExpirationTime());
		assertFalse(prefs.getIdToken().isEmpty());

		Answer info = new Answer();
		ApiManager.getTokenInfo(activity, info, prefs.getSessionToken(), false);
		assertEquals(200, info.await().status);
		assertTrue(ParserManager.isValidateResponse(info.body));
	}

	@Test
	public void missingRefreshTokenAndUnreadableAnswersFail() throws Exception {
		Answer refused = new Answer();
		ApiManager.reGetAccessToken(activity, refused, "client-id", "client-secret", "", false);
		assertEquals(400, refused.await().status);
		assertFalse(ParserManager.isValidateResponse(refused.body));
		// An error body has no scope, and it gives "".
		assertEquals("", ParserManager.getScope(refused.body));

		// A known token is set first, so the check below shows a failed parse leaves the stored
		// token as it was.
		SharedPreferenceManager.getInstance(activity).setSessionToken("kept");
		assertFalse(ParserManager.getTrySilentAuthentication(activity, "<html>not json</html>"));
		assertEquals("kept", SharedPreferenceManager.getInstance(activity).getSessionToken());
	}
}
