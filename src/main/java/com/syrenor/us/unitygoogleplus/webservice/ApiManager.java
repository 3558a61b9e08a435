package com.syrenor.us.unitygoogleplus.webservice;

import android.content.Context;

import com.syrenor.us.unitygoogleplus.network.base.AsyncHttpPost;
import com.syrenor.us.unitygoogleplus.network.base.AsyncHttpResponseProcess;
import com.syrenor.us.unitygoogleplus.network.base.IApiCallback;
import com.syrenor.us.unitygoogleplus.utils.SmartLog;
import com.syrenor.us.unitygoogleplus.webservice.config.WebServiceConfig;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;

/**
 * Static entry points for the two OAuth token requests. Each call builds its own POST and reports
 * the outcome only through the given apiCallback.
 */
public final class ApiManager {

    private static final String TAG = "ApiManager";

    /**
     * Request server to get complete information of access token
     *
     * @param context          : Activity context
     * @param apiCallback      : Receives the result of the request
     * @param accessToken      : Access token
     * @param isShowingLoading : Flag to show/hide loading
     */
    public static void getTokenInfo(final Context context, final IApiCallback apiCallback, String accessToken, boolean isShowingLoading) {

        // parameters
        ArrayList<NameValuePair> nvps = ParameterFactory.createGetTokenInfoParams(accessToken);

        // log
        SmartLog.d(TAG, "=================" + " get Token Info" + " =================");
        SmartLog.d(TAG, "POST " + WebServiceConfig.URL_TOKEN_INFO);

        // The anonymous process only forwards each outcome to apiCallback, so the caller sees the
        // success body and both failure variants unchanged.
        AsyncHttpResponseProcess responseProcess = new AsyncHttpResponseProcess(context, isShowingLoading, true) {

            @Override
            public void processIfResponseSuccess(String response) {
                apiCallback.responseSuccess(response);
            }

            // Failure with the status code alone.
            @Override
            public void processIfResponseFailWithCode(int statusCode) {
                apiCallback.responseFailWithCode(statusCode);
            }

            // Failure with the status code plus the HttpResponse, so the callback can read headers
            // or body.
            @Override
            public void processIfResponseFailWithCode(int statusCode, HttpResponse response) {
                apiCallback.responseFailWithCode(statusCode, response);
            }
        };

        // create request
        AsyncHttpPost request = new AsyncHttpPost(context, responseProcess, nvps);

        // execute request
        request.execute(WebServiceConfig.URL_TOKEN_INFO);
    }


    /**
     * Refresh the access token
     *
     * @param context          : Activity context
     * @param apiCallback      : Receives the result of the request
     * @param clientId         : Client id
     * @param clientSecret     : Client secret
     * @param refreshToken     : Refresh token
     * @param isShowingLoading : Flag to show/hide loading
     */
    public static void reGetAccessToken(final Context context, final IApiCallback apiCallback, String clientId, String clientSecret, String refreshToken, boolean isShowingLoading) {

        // parameters
        ArrayList<NameValuePair> nvps = ParameterFactory.createReGetTokenParams(clientId, clientSecret, refreshToken);

        // log
        SmartLog.d(TAG, "=================" + " get Token Info" + " =================");
        // Sends the client id, client secret and refresh token to the token endpoint to get a new
        // access token.
        SmartLog.d(TAG, "POST " + WebServiceConfig.URL_TOKEN);

        // Forwards results exactly as in getTokenInfo, so both requests share one callback
        // contract.
        AsyncHttpResponseProcess responseProcess = new AsyncHttpResponseProcess(context, isShowingLoading, true) {

            @Override
            public void processIfResponseSuccess(String response) {
                apiCallback.responseSuccess(response);
            }

            @Override
            public void processIfResponseFailWithCode(int statusCode) {
                apiCallback.responseFailWithCode(statusCode);
            }

            @Override
            public void processIfResponseFailWithCode(int statusCode, HttpResponse response) {
                apiCallback.responseFailWithCode(statusCode, response);
            }
        };

        // create request
        AsyncHttpPost request = new AsyncHttpPost(context, responseProcess, nvps);

        // execute request
        request.execute(WebServiceConfig.URL_TOKEN);
    }

}
