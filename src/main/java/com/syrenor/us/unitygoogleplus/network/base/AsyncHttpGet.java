/*
 * Performs an HTTP GET whose query string is built from the name/value list passed as headers.
 * Connect and read timeouts are both set to WebServiceConfig.NETWORK_TIME_OUT. request does not
 * return a body; it fills the inherited response and statusCode fields. Exceptions become small
 * status codes: 2 for any failure, 3 for an unknown host, 4 for a connect timeout.
 */
package com.syrenor.us.unitygoogleplus.network.base;

import android.content.Context;

import com.syrenor.us.unitygoogleplus.utils.SmartLog;
import com.syrenor.us.unitygoogleplus.webservice.config.WebServiceConfig;

import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class AsyncHttpGet extends AsyncHttpBase {
	private static final String TAG = "AsyncHttpGet";

	

	public AsyncHttpGet(Context context, AsyncHttpResponseListener listener) {
		super(context, listener, "");
	}

	public AsyncHttpGet(Context context, AsyncHttpResponseListener listener,
			ArrayList<NameValuePair> headers) {
		super(context, listener, headers, "");
	}

	@Override
	protected String request(final String url) {
		try {

			HttpParams httpParameters = new BasicHttpParams();
			// Set the timeout in milliseconds until a connection is
			// established.

			HttpConnectionParams.setConnectionTimeout(httpParameters,
					WebServiceConfig.NETWORK_TIME_OUT);
			// Set the default socket timeout (SO_TIMEOUT)
			// in milliseconds which is the timeout for waiting for data.
			HttpConnectionParams.setSoTimeout(httpParameters, WebServiceConfig.NETWORK_TIME_OUT);

			// The headers list is URL-encoded into the query string here, not sent as HTTP
			// headers.
			String urlRequest = createUrlForHttpGet(url, headers);
			HttpClient httpclient = createHttpClient(urlRequest, httpParameters);
			HttpGet httpget = new HttpGet(urlRequest);
			response = httpclient.execute(httpget);
			statusCode = response.getStatusLine().getStatusCode();
		} catch (Exception ex) {
			// 2: generic exception, 3: unknown host, 4: connection timeout
			statusCode = 2;
			if (ex != null) {
				if (ex instanceof UnknownHostException) {
					statusCode = 3;

				} else if (ex instanceof ConnectTimeoutException) {
					statusCode = 4;
				}
			}
			SmartLog.e(TAG, "Error:" + ex.getMessage() + ", code:" + statusCode);

		}

		// Always null; callers read the result from response and statusCode.
		return null;
	}

	protected String createUrlForHttpGet(String url,
			ArrayList<NameValuePair> parameters) {
		String urlRequest = url;

		if (!url.endsWith("?"))
			urlRequest += "?";
		String paramString = URLEncodedUtils.format(parameters, "utf-8");
		urlRequest += paramString;
		SmartLog.d(TAG, "*********************************");
		SmartLog.d(TAG, "url = " + urlRequest);

		return urlRequest;

	}

}
