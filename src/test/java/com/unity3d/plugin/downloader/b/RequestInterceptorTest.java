/*
 * Sends real GET requests through the stub client a, whose Apache client runs RequestInterceptor
 * before each request, to a loopback server that answers 200 with no body. The tests check that a
 * request's "METHOD URI" description reaches the tracker in f only while that tracker is active.
 */
package com.unity3d.plugin.downloader.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestInterceptorTest {

	private HttpServer server;
	private String base;
	private final a client = new a();

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			// A length of -1 sends the response with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		base = "http://localhost:" + server.getAddress().getPort();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private int fetch(String path) throws Exception {
		HttpResponse response = client.execute(new HttpGet(base + path));
		// Reading the body to its end frees the client's connection for the next fetch.
		EntityUtils.toString(response.getEntity());
		return response.getStatusLine().getStatusCode();
	}

	@Test
	public void activeTrackerIsHandedEachRequest() throws Exception {
		client.f = new e(true);
		assertEquals(200, fetch("/obb?part=1"));
		assertEquals(Arrays.asList("GET /obb?part=1"), client.f.handed);
	}

	@Test
	public void withoutActiveTrackerNothingIsHandedOn() throws Exception {
		// This first fetch runs with f still null, showing that a missing tracker doesn't stop the
		// request.
		assertEquals(200, fetch("/obb"));
		client.f = new e(false);
		assertEquals(200, fetch("/obb"));
		assertTrue(client.f.handed.isEmpty());
	}
}
