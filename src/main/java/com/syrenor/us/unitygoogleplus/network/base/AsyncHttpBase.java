package com.syrenor.us.unitygoogleplus.network.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

/**
 * Runs request(url) off the main thread. The listener's before() runs first on the calling thread,
 * and after(statusCode, response) on the main thread once the request ends. With no connection
 * the request is not sent and the status code is 1.
 */
public abstract class AsyncHttpBase extends AsyncTask<String, Void, String> {

	protected Context context;
	protected AsyncHttpResponseListener listener;
	protected ArrayList<NameValuePair> headers;
	// When set, sent as a url-encoded form instead of headers and jsonBody
	protected ArrayList<NameValuePair> parameters;
	protected String jsonBody;
	protected HttpResponse response;
	protected int statusCode;

	public AsyncHttpBase(Context context, AsyncHttpResponseListener listener, String body) {
		this(context, listener, new ArrayList<NameValuePair>(), body);
	}

	public AsyncHttpBase(Context context, AsyncHttpResponseListener listener, ArrayList<NameValuePair> headers,
			String body) {
		this.context = context;
		this.listener = listener;
		this.headers = headers;
		this.jsonBody = body;
	}

	public AsyncHttpBase(Context context, AsyncHttpResponseListener listener, ArrayList<NameValuePair> parameters) {
		this.context = context;
		this.listener = listener;
		this.parameters = parameters;
	}

	/**
	 * Sends the request, leaving the outcome in response and statusCode.
	 */
	protected abstract String request(String url);

	protected HttpClient createHttpClient(String url, HttpParams params) {
		return new DefaultHttpClient(params);
	}

	@Override
	protected void onPreExecute() {
		if (listener != null) {
			listener.before();
		}
	}

	@Override
	protected String doInBackground(String... urls) {
		if (!isConnected()) {
			statusCode = 1;
			return null;
		}
		return request(urls[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		if (listener != null) {
			listener.after(statusCode, response);
		}
	}

	private boolean isConnected() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
