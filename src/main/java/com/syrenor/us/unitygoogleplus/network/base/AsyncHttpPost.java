/*
 * Performs an HTTP POST with the same timeouts and failure codes as the GET variant: 2 for any
 * exception, 3 for an unknown host, 4 for a connect timeout. The body is picked from inherited
 * fields. When parameters is set it is sent as a url-encoded form; otherwise each headers pair
 * becomes an HTTP header and a non-empty jsonBody is sent as UTF-8 JSON. As with GET, request
 * returns null and leaves its outcome in response and statusCode.
 */
package com.syrenor.us.unitygoogleplus.network.base;

import android.content.Context;

import com.syrenor.us.unitygoogleplus.utils.SmartLog;
import com.syrenor.us.unitygoogleplus.utils.StringUtility;
import com.syrenor.us.unitygoogleplus.webservice.config.WebServiceConfig;

import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * POST network request, sending either a JSON body with headers or
 * url-encoded form parameters
 * 
 * 
 */
public class AsyncHttpPost extends AsyncHttpBase {
	private static final String TAG = "AsyncHttpPost";

	

	public AsyncHttpPost(Context context, AsyncHttpResponseListener listener, String body) {
		super(context, listener, body);
	}
	
	public AsyncHttpPost(Context context, AsyncHttpResponseProcess listener, String body) {
		super(context, listener, body);
	}

	public AsyncHttpPost(Context context, AsyncHttpResponseProcess listener, ArrayList<NameValuePair> headers,
			String body) {
		super(context, listener, headers, body);
	}

	public AsyncHttpPost(final Context contextApp, final AsyncHttpResponseProcess listener, final ArrayList<NameValuePair> parameters) {
		super(contextApp, listener, parameters);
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

			HttpClient httpclient = createHttpClient(url, httpParameters);
			SmartLog.d(TAG, "url = " + url);
			HttpPost httppost = new HttpPost(url);
			// A non-null parameters list wins, and headers and jsonBody are then ignored entirely.
			if (parameters == null) {
				if (headers != null && headers.size() > 0) {
					SmartLog.d(TAG, "headers = " + headers.toString());
					for (NameValuePair nameValuePair : headers) {
						httppost.setHeader(nameValuePair.getName(),
								nameValuePair.getValue());
					}
				}

				// With an empty jsonBody no entity is set, so the POST carries no body.
				if (!StringUtility.isEmpty(jsonBody)) {
					SmartLog.d(TAG, "jsonBody = " + jsonBody);
					StringEntity entity = new StringEntity(jsonBody, "UTF-8");
					entity.setContentType(new BasicHeader(
							"Content-Type",
							"application/json"));
					httppost.setEntity(entity);
				}

			} else {
				SmartLog.d(TAG, "parameters = " + parameters.toString());
				// Unlike the JSON body, no charset is passed here, so the library's default
				// encoding applies; an encoding exception lands in the catch as code 2.
				httppost.setEntity(new UrlEncodedFormEntity(parameters));
				SmartLog.d("method request: ", httppost.getMethod());
				SmartLog.d("request URI: ", httppost.getURI().toString());
				SmartLog.d("request Line: ", httppost.getRequestLine().toString());

			}

			// statusCode holds the real HTTP status only when execute returns; every exception
			// path overwrites it with 2, 3 or 4.
			response = httpclient.execute(httppost);
			statusCode = response.getStatusLine().getStatusCode();

		} catch (Exception ex) {
			// 2: generic exception, 3: unknown host, 4: connection timeout
			statusCode = 2;

			if (ex != null) {
				// UnknownHostException comes from failed name resolution, and
				// ConnectTimeoutException only from connection setup, so a read timeout stays at
				// code 2.
				if (ex instanceof UnknownHostException) {
					statusCode = 3;

				} else if (ex instanceof ConnectTimeoutException) {
					statusCode = 4;
				}
			}
			SmartLog.e(TAG,"Error:" + ex.getMessage() + ", code:" + statusCode);
		}

		return null;
	}
}
