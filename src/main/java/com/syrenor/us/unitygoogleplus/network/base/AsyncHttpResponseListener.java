package com.syrenor.us.unitygoogleplus.network.base;

import org.apache.http.HttpResponse;

/**
 * before and after request
 * 
 * 
 */
public interface AsyncHttpResponseListener {
	/**
	 * pre execute networkRequest
	 */
	public void before();

	/**
	 * post execute networkRequest
	 * 
	 * @param statusCode
	 * @param response
	 */
	public void after(int statusCode, HttpResponse response);
}
