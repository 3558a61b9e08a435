/*
 * Builds the form fields of two OAuth requests. The token-info lookup sends only the access token.
 * The token refresh sends the client id, the client secret, the refresh token and the grant type
 * refresh_token. Keys come from WebServiceConfig.ApiParamKey, and each call returns a new list in
 * insertion order.
 */
package com.syrenor.us.unitygoogleplus.webservice;

import com.syrenor.us.unitygoogleplus.webservice.config.WebServiceConfig;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Builds the POST parameters of the OAuth requests in ApiManager.
 */
public final class ParameterFactory {

	public static ArrayList<NameValuePair> createGetTokenInfoParams(String accessToken) {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair(WebServiceConfig.ApiParamKey.ACCESS_TOKEN, accessToken));
		return params;
	}

	public static ArrayList<NameValuePair> createReGetTokenParams(String clientId, String clientSecret, String refreshToken) {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair(WebServiceConfig.ApiParamKey.CLIENT_ID, clientId));
		params.add(new BasicNameValuePair(WebServiceConfig.ApiParamKey.CLIENT_SECRET, clientSecret));
		params.add(new BasicNameValuePair(WebServiceConfig.ApiParamKey.REFRESH_TOKEN, refreshToken));
		params.add(new BasicNameValuePair(WebServiceConfig.ApiParamKey.GRANT_TYPE, "refresh_token"));
		return params;
	}
}
