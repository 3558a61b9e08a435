/*
 * Serves tokeninfo and token requests from an in-memory map of the tokens it has issued.
 */
package com.google.android.gms.auth;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Google's OAuth endpoints (not Google's server): an HTTPS server on the loopback
 * address, port 443, answering /oauth2/v1/tokeninfo and /o/oauth2/token. The JVM is pointed at it
 * by settings only: jdk.net.hosts.file maps Google's host names to this machine, and
 * javax.net.ssl.keyStore / javax.net.ssl.trustStore hold and trust its certificate.
 */
public final class OAuthServer {

	// issued token -> its scopes
	private static final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
	private static HttpsServer server;

	public static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/oauth2/v1/tokeninfo", new Endpoint() {
			@Override
			JSONObject answer(Map<String, String> form) throws JSONException {
				String scope = tokens.get(String.valueOf(form.get("access_token")));
				if (scope == null) {
					return error("invalid_token");
				}
				// This answer carries only scope and a fixed expires_in of 3600, whereas Google's
				// tokeninfo also names the client the token was issued to.
				return new JSONObject().put("scope", scope).put("expires_in", 3600);
			}
		});
		server.createContext("/o/oauth2/token", new Endpoint() {
			@Override
			JSONObject answer(Map<String, String> form) throws JSONException {
				if (!"refresh_token".equals(form.get("grant_type"))) {
					return error("unsupported_grant_type");
				}
				String refreshToken = form.get("refresh_token");
				if (refreshToken == null || refreshToken.isEmpty()) {
					return error("invalid_request");
				}
				// Client id and secret are ignored here, while Google rejects unknown clients; the
				// id_token is a random UUID, not the signed JWT that Google returns.
				return new JSONObject().put("access_token", issue("")).put("token_type", "Bearer")
						.put("expires_in", 3600).put("id_token", UUID.randomUUID().toString());
			}
		});
		server.start();
	}

	/**
	 * A new token that tokeninfo accepts with the given scopes.
	 */
	static String issue(String scope) {
		String token = "ya29." + UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, scope);
		return token;
	}

	private abstract static class Endpoint implements HttpHandler {

		abstract JSONObject answer(Map<String, String> form) throws JSONException;

		JSONObject error(String error) throws JSONException {
			return new JSONObject().put("error", error);
		}

		@Override
		public void handle(HttpExchange exchange) throws IOException {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String query = exchange.getRequestURI().getRawQuery();
			Map<String, String> form = new HashMap<String, String>();
			for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
			byte[] out;
			int status;
			try {
				JSONObject json = answer(form);
				status = json.has("error") ? 400 : 200;
				out = json.toString().getBytes(StandardCharsets.UTF_8);
			} catch (JSONException e) {
				throw new IOException(e);
			}
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders(status, out.length);
			OutputStream stream = exchange.getResponseBody();
			stream.write(out);
			stream.close();
		}
	}
}
