/*
 * Sends a form-encoded HTTP POST with Apache HttpClient and returns the response body as text. A
 * fresh client with the connect timeout from WebServiceConfig is built on every call, and its
 * connection manager is shut down in finally. Protocol and I/O failures are logged and swallowed,
 * so the caller gets an empty string instead of an exception.
 */
package com.syrenor.us.unitygoogleplus.manager;

import com.syrenor.us.unitygoogleplus.utils.SmartLog;
import com.syrenor.us.unitygoogleplus.webservice.config.WebServiceConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class NetworkManager {
	
	public static String excutePost(String targetURL,ArrayList<NameValuePair> postParameters){
		SmartLog.d("postParameters ="+postParameters);
		// Returned unchanged when an exception is caught, so an empty result means either a failed
		// request or an empty body.
		String result = "";
		BufferedReader in = null;
		
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		
		// Only the connect timeout is set, at NETWORK_TIME_OUT (60 s); reading the response has no
		// limit set here.
		HttpConnectionParams.setConnectionTimeout(httpParameters, WebServiceConfig.NETWORK_TIME_OUT);
		HttpClient client = new DefaultHttpClient(httpParameters);
		
		HttpPost request = new HttpPost(targetURL);
		try {
			
			request.setEntity(new UrlEncodedFormEntity(postParameters));
			
			// The HTTP status is not examined; an error response's body is read and returned like
			// any other.
			HttpResponse response = client.execute(request);
			in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuffer sb = new StringBuffer("");
			String line = "";
			String NL = System.getProperty("line.separator");
			while ((line = in.readLine()) != null) {
				// Every line gets the platform line separator appended, so a two-line body "a" and
				// "b" comes back as "a\nb\n" on Android.
				sb.append(line + NL);
			}
			in.close();
			SmartLog.d("stringBuffer.toString="+sb.toString());
			result = sb.toString();
			
		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
			SmartLog.d("ClientProtocolException="+e1.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			SmartLog.d("IOException="+e.getMessage());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Runs on every path and releases the per-call client's connections.
			client.getConnectionManager().shutdown();
		}
		return result;
	}

}
