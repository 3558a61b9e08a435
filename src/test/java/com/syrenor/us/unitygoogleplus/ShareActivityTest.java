/*
 * Checks that ShareActivity turns the game's share request into a plain-text ACTION_SEND intent
 * started for a result, and answers the game once with isSuccess true or false before finishing.
 * Each case goes through the bridge's shareToGPlus, which only asks the game activity to start
 * ShareActivity. share builds that activity from the recorded intent, so every test starts from
 * the same intent the game would send.
 */
package com.syrenor.us.unitygoogleplus;

import static com.syrenor.us.unitygoogleplus.api.GooglePlusBridgeAPITest.awaitMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.plus.PlusShare;
import com.syrenor.us.unitygoogleplus.api.GooglePlusBridgeAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

	/**
	 * Cancel, back press and missing extras all give this same answer, in the form
	 * gameObject.method: json.
	 */
	private static final String FAILED = "Game.OnShare: {\"isSuccess\":false}";

	private ShareActivity share(String url) {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		GooglePlusBridgeAPI.getInstance(game).shareToGPlus("New high score", url, "Game", "OnShare");
		Intent started = shadowOf(game).getNextStartedActivity();
		return Robolectric.buildActivity(ShareActivity.class, started).setup().get();
	}

	@Test
	public void sharedPostReportsSuccess() throws Exception {
		ShareActivity share = share("https://example.com/score");
		Intent intent = shadowOf(share).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertEquals("text/plain", intent.getType());
		assertEquals("New high score", intent.getCharSequenceExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.parse("https://example.com/score"), intent.getParcelableExtra(PlusShare.EXTRA_CONTENT_URL));

		shadowOf(share).receiveResult(intent, Activity.RESULT_OK, null);
		assertEquals("Game.OnShare: {\"isSuccess\":true}", awaitMessage(1));
		assertTrue(share.isFinishing());
	}

	@Test
	public void cancelBackPressAndMissingExtrasReportFailure() throws Exception {
		ShareActivity share = share("");
		Intent intent = shadowOf(share).getNextStartedActivityForResult().intent;
		// An empty url leaves the content-url extra off, and the send intent is still started.
		assertTrue(!intent.hasExtra(PlusShare.EXTRA_CONTENT_URL));
		shadowOf(share).receiveResult(intent, Activity.RESULT_CANCELED, null);
		assertEquals(FAILED, awaitMessage(1));
		assertTrue(share.isFinishing());

		// A null url takes the same path as an empty one; backing out before any result counts as
		// a failure and is the second answer.
		share(null).onBackPressed();
		assertEquals(FAILED, awaitMessage(2));

		// Started with no extras at all, the activity has no game object or method, so it answers
		// the failure to null.null and finishes at once.
		ShareActivity bare = Robolectric.buildActivity(ShareActivity.class).setup().get();
		assertEquals("null.null: {\"isSuccess\":false}", awaitMessage(3));
		assertTrue(bare.isFinishing());
	}
}
