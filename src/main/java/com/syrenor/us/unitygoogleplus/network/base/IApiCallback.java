/*
 * Receives a response string on success, or a failure status code with or without the HTTP
 * response.
 */
package com.syrenor.us.unitygoogleplus.network.base;

import org.apache.http.HttpResponse;

/**
 * 
 * api callback return response
 * 
 * 
 */
public interface IApiCallback {
	void responseSuccess(String response);

	void responseFailWithCode(int statusCode, HttpResponse response);
	
	void responseFailWithCode(int statusCode);
}
