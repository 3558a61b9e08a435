/*
 * Holds the constants shared by the web-service layer. ApiManager posts to the two OAuth2 endpoint
 * URLs, ParserManager reads response fields by the KeyJson names, and ApiParamKey names the
 * request parameters.
 */
package com.syrenor.us.unitygoogleplus.webservice.config;

public class WebServiceConfig {

	public final static String URL_TOKEN_INFO = "https://www.googleapis.com/oauth2/v1/tokeninfo";
	public final static String URL_TOKEN = "https://accounts.google.com/o/oauth2/token";

	// about key of json
	public class KeyJson {
		public final static String ERROR = "error";
		public final static String SCOPE = "scope";
		public final static String ACCESS_TOKEN = "access_token";
		public final static String TOKEN_TYPE = "token_type";
		public final static String EXPIRES_IN = "expires_in";
		public final static String ID_TOKEN = "id_token";
	}

	/**
	 * Keys of the form parameters sent in requests. ACCESS_TOKEN here has the same text as the one
	 * in KeyJson but names an outgoing parameter, not a response field.
	 */
	public class ApiParamKey {
		public final static String ACCESS_TOKEN = "access_token";
		public final static String CLIENT_ID = "client_id";
		public final static String CLIENT_SECRET = "client_secret";
		public final static String REFRESH_TOKEN = "refresh_token";
		public final static String GRANT_TYPE = "grant_type";
	}

	public final static int NETWORK_TIME_OUT = 60000;

}
