/*
 * Drives ConnectionQueue against a loopback HTTP server that records each request's path, query
 * and access_token header, with the CountlyStore stub keeping pending requests in
 * SharedPreferences. After each queue call, settle() joins the sender thread, so the requests can
 * be checked in order once they have been sent. The tests cover the four session requests, a
 * request held while the server is down and resent with the next one, and a REPLACE_UDID client id
 * held until OpenUDID has an id.
 */
package ly.count.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.OpenUDID.OpenUDID_manager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ConnectionQueueTest {

	/**
	 * Filled on the server's handler threads, in arrival order.
	 */
	private final List<String> received = new ArrayList<String>();
	private HttpServer server;
	private int port;
	private CountlyStore store;
	private ConnectionQueue queue;

	@Before
	public void setUp() throws IOException {
		startServer(0);
		Context context = RuntimeEnvironment.getApplication();
		store = new CountlyStore(context);
		queue = new ConnectionQueue();
		queue.setContext(context);
		queue.setAppKey("app-key");
		queue.setServerURL("http://localhost:" + port);
		queue.setClientId("client");
		queue.setSkieUserId("user");
		queue.setAccessToken("secret");
		queue.setCountlyStore(store);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/**
	 * Zero picks a free port; passing the old port brings the server back where the queue's server
	 * URL already points.
	 */
	private void startServer(int wanted) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wanted), 0);
		server.createContext("/", (HttpExchange exchange) -> {
			synchronized (received) {
				// A request without the header is recorded as "token=null", which the token checks
				// would catch.
				received.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery() + " token=" + exchange.getRequestHeaders().getFirst("access_token"));
			}
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		port = server.getAddress().getPort();
	}

	/**
	 * Waits for the sender thread to end.
	 */
	private void settle() throws InterruptedException {
		// The private sender thread is read by reflection; null means no send has started.
		Thread sender = ReflectionHelpers.getField(queue, "thread_");
		if (sender != null) {
			// The join is bounded at 20 seconds, and it returns without failing when the time runs
			// out.
			sender.join(20000);
		}
	}

	@Test
	public void sessionRequestsReachTheServerInOrder() throws Exception {
		queue.beginSession();
		settle();
		queue.updateSession(30);
		settle();
		// The events arrive percent-encoded, and getQuery decodes them, so the server records
		// "events=[]".
		queue.recordEvents("%5B%5D");
		settle();
		queue.endSession(0);
		settle();

		assertEquals(4, received.size());
		String common = "/i?app_key=app-key&skie_client_id=client&skie_user_id=user&skie_session_id=";
		for (String request : received) {
			assertTrue(request, request.startsWith(common) && request.contains("&timestamp=") && request.endsWith(" token=secret"));
		}
		assertTrue(received.get(0).contains("&sdk_version=2.0&begin_session=1&metrics={\"_device\""));
		assertTrue(received.get(1).contains("&session_duration=30 "));
		assertTrue(received.get(2).contains("&events=[] "));
		assertTrue(received.get(3).contains("&end_session=1&session_duration=15 "));
		// Each request that was sent has left the store.
		assertTrue(store.isEmptyConnections());
	}

	@Test
	public void failedRequestStaysQueuedUntilTheServerIsUp() throws Exception {
		// With the server down, the begin_session request can't be sent and stays as one store
		// entry.
		server.stop(0);
		queue.beginSession();
		settle();
		assertEquals(1, store.connections().length);

		// The same port again.
		startServer(port);
		queue.updateSession(10);
		settle();
		// The held request goes first, ahead of the new one.
		assertEquals(2, received.size());
		assertTrue(received.get(0).contains("&begin_session=1"));
		assertTrue(received.get(1).contains("&session_duration=10"));
		assertTrue(store.isEmptyConnections());
	}

	@Test
	public void deviceIdPlaceholderWaitsForTheId() throws Exception {
		queue.setClientId("REPLACE_UDID");
		queue.beginSession();
		settle();
		// No request goes out while the client id is still the placeholder, and it waits in the
		// store.
		assertEquals(0, received.size());
		assertEquals(1, store.connections().length);

		// In the stub, sync takes the device's ANDROID_ID, or a random UUID when the device has
		// none.
		OpenUDID_manager.sync(RuntimeEnvironment.getApplication());
		queue.updateSession(10);
		settle();
		assertEquals(2, received.size());
		// The placeholder is replaced by the synced id when the held request is finally sent.
		assertTrue(received.get(0).contains("&skie_client_id=" + OpenUDID_manager.getOpenUDID() + "&"));
		assertTrue(received.get(0).contains("&begin_session=1"));
		assertTrue(store.isEmptyConnections());
	}
}
