package com.unity3d.plugin.downloader.b;

import java.io.IOException;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

/**
 * Intercepts outgoing HTTP requests and hands URI requests to the owner's
 * tracker while that tracker is active.
 */
final class RequestInterceptor implements HttpRequestInterceptor
{
	final a owner;

	private RequestInterceptor(a owner)
	{
		this.owner = owner;
	}

	/**
	 * The byte argument is ignored. It only distinguishes this constructor from the private one.
	 */
	RequestInterceptor(a owner, byte unused)
	{
		this(owner);
	}

	@Override
	public final void process(HttpRequest httpRequest, HttpContext httpContext) throws IOException
	{
		// Read once into a local, so the null check and the call below use the same value.
		e tracker = owner.f;

		// Only requests with a URI are handed on. Other requests pass through untouched.
		if (tracker != null && e.access$2500(tracker) && httpRequest instanceof HttpUriRequest)
		{
			e.access$2200(tracker, a.access$2500((HttpUriRequest) httpRequest));
		}
	}

}
