/*
 * Sends real requests from AsyncHttpPost, AsyncHttpGet and NetworkManager.excutePost to a loopback
 * HTTP server. The server records the method, path, X-Game header, content type and body of the
 * last request in seen, and echoes the body back with the prefix answer. Recorder stands in for
 * the game's listener and sets done after after() has run; await waits for that flag while pumping
 * the main looper. The second test covers each failure status, with the dialog it brings: 404 from
 * the server, 3 for an unknown host, 2 for a refused connection and 1 when offline.
 */
package com.syrenor.us.unitygoogleplus.network.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.syrenor.us.unitygoogleplus.api.GooglePlusBridgeAPITest.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.syrenor.us.unitygoogleplus.manager.NetworkManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AsyncHttpTest {

	private HttpServer server;
	private String base;
	/**
	 * Written on the server's thread and read on the test thread, hence volatile.
	 */
	private volatile String seen;
	private Activity activity;

	/**
	 * Records what the listener was handed; failures with a response keep their default dialog.
	 */
	private static class Recorder extends AsyncHttpResponseProcess {
		/**
		 * Set last in after, so await returns only once super.after has passed the result to the
		 * hooks.
		 */
		volatile boolean done;
		int statusCode;
		String body;
		/**
		 * An Integer, so null means the code-only hook was never called.
		 */
		Integer codeOnly;

		Recorder(Context context, boolean isShowDialog) {
			super(context, isShowDialog);
		}

		@Override
		public void after(int statusCode, HttpResponse response) {
			this.statusCode = statusCode;
			// super.after routes the status to processIfResponseSuccess or a failure hook, and
			// failures that carry a response still get their default dialog.
			super.after(statusCode, response);
			done = true;
		}

		@Override
		public void processIfResponseSuccess(String response) {
			body = response;
		}

		@Override
		public void processIfResponseFailWithCode(int statusCode) {
			codeOnly = statusCode;
		}
	}

	@Before
	public void setUp() throws IOException {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Port 0 lets the system pick a free port; the port it chose is read back into base.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", (HttpExchange exchange) -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			seen = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " game=" + exchange.getRequestHeaders().getFirst("X-Game") + " type=" + exchange.getRequestHeaders().get("Content-Type") + " body=" + body;
			byte[] out = ("answer " + body).getBytes(StandardCharsets.UTF_8);
			// Path /missing answers 404, and every other path 200, always with the echo as the
			// body.
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		server.start();
		base = "http://localhost:" + server.getAddress().getPort();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private Recorder await(Recorder recorder) throws InterruptedException {
		idleUntil(() -> recorder.done);
		assertTrue(recorder.done);
		return recorder;
	}

	private static ArrayList<NameValuePair> pairs(String... keyValues) {
		ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
		// Steps by two over alternating keys and values, so pairs("a", "1", "b", "2") gives a=1
		// and b=2.
		for (int i = 0; i < keyValues.length; i += 2) {
			list.add(new BasicNameValuePair(keyValues[i], keyValues[i + 1]));
		}
		return list;
	}

	@Test
	public void postsGetsAndBlockingPostReachTheServer() throws Exception {
		Recorder json = new Recorder(activity, true);
		// With the headers-and-body constructor, X-Game goes out as a header and the body as
		// application/json.
		new AsyncHttpPost(activity, json, pairs("X-Game", "demo"), "{\"level\":7}").execute(base + "/score");
		// With isShowDialog true, a progress dialog stays up while the request runs and is gone
		// once it ends.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertEquals("answer {\"level\":7}", await(json).body);
		assertEquals("POST /score game=demo type=[application/json] body={\"level\":7}", seen);
		assertFalse(progress.isShowing());

		Recorder form = new Recorder(activity, false);
		// The parameters constructor sends a url-encoded form instead: the space in "a b" becomes
		// + and no X-Game header is sent.
		new AsyncHttpPost(activity, form, pairs("level", "7", "name", "a b")).execute(base + "/form");
		await(form);
		assertEquals("POST /form game=null type=[application/x-www-form-urlencoded; charset=ISO-8859-1] body=level=7&name=a+b", seen);

		Recorder get = new Recorder(activity, false);
		// For GET the pairs go into the query string and the body is empty.
		new AsyncHttpGet(activity, get, pairs("level", "7")).execute(base + "/get");
		await(get);
		assertEquals("GET /get?level=7 game=null type=null body=", seen);

		String NL = System.getProperty("line.separator");
		// excutePost blocks and returns the body with a line separator after each line read; once
		// the server is stopped it returns an empty string.
		assertEquals("answer level=7" + NL, NetworkManager.excutePost(base + "/blocking", pairs("level", "7")));
		server.stop(0);
		assertEquals("", NetworkManager.excutePost(base + "/blocking", pairs("level", "7")));
	}

	@Test
	public void failureCodesReachTheirHooksAndDialogs() throws Exception {
		Recorder missing = new Recorder(activity, false);
		// The 404 reaches after with no body passed to processIfResponseSuccess, and the default
		// dialog says the server could not be contacted.
		new AsyncHttpPost(activity, missing, "").execute(base + "/missing");
		assertEquals(404, await(missing).statusCode);
		assertNull(missing.body);
		assertEquals("Unable to contact the server.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		Recorder unknownHost = new Recorder(activity, false);
		// Names under the .invalid domain never resolve, so the request ends with status 3.
		new AsyncHttpGet(activity, unknownHost).execute("http://unknown-host.invalid/x");
		assertEquals(3, await(unknownHost).statusCode);

		// With the server stopped, the connection is refused: status 2, with the server-error
		// dialog.
		server.stop(0);
		Recorder refused = new Recorder(activity, false);
		new AsyncHttpPost(activity, refused, "").execute(base + "/score");
		assertEquals(2, await(refused).statusCode);
		assertEquals("A server error occurred.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, AsyncHttpBase skips the request and reports 1, which reaches the
		// code-only hook and the connection dialog.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Recorder offline = new Recorder(activity, false);
		new AsyncHttpPost(activity, offline, "").execute(base + "/score");
		await(offline);
		assertEquals(Integer.valueOf(1), offline.codeOnly);
		assertEquals("This requires an internet connection.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
