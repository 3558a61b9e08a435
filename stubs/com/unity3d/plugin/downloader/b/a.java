package com.unity3d.plugin.downloader.b;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Stand-in for the downloader's HTTP client (not the downloader's code): wraps an Apache client
 * on which it registers the RequestInterceptor, and holds its tracker in f.
 */
final class a {

	private final DefaultHttpClient client = new DefaultHttpClient();
	e f;

	a() {
		client.addRequestInterceptor(new RequestInterceptor(this, (byte) 0));
	}

	HttpResponse execute(HttpUriRequest request) throws IOException {
		return client.execute(request);
	}

	/**
	 * Describes a request as its method and URI.
	 */
	static String access$2500(HttpUriRequest request) {
		return request.getMethod() + " " + request.getURI();
	}
}
