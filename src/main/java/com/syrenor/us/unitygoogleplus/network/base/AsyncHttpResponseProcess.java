/*
 * Default listener that wraps a request with a progress dialog and routes its outcome. before
 * shows the dialog when enabled, and after closes it and dispatches on statusCode. Code 1 shows a
 * no-network dialog and calls the single-argument failure hook. Code 200 reads the body and passes
 * it to processIfResponseSuccess. Anything else goes to the two-argument failure method, which
 * shows an error dialog. Subclasses override processIfResponseSuccess and the failure hooks to
 * receive results.
 */
package com.syrenor.us.unitygoogleplus.network.base;

import android.content.Context;

import com.syrenor.us.unitygoogleplus.R;
import com.syrenor.us.unitygoogleplus.manager.DialogManager;
import com.syrenor.us.unitygoogleplus.utils.PowerUtility;
import com.syrenor.us.unitygoogleplus.utils.SmartLog;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

/**
 * process networkRequest before and after networkRequest start
 * 
 * 
 */
public class AsyncHttpResponseProcess implements AsyncHttpResponseListener {

    private static final String TAG = "AsyncHttpResponseProcess";
    /**
     * Needed for every dialog and string lookup; when null, before and after do nothing, not even
     * closing a dialog.
     */
    private Context context;
    // Show loading dialog while the request runs
    private boolean isShowDialog = false;
    /**
     * When false, neither the status code nor the response body is logged.
     */
    private boolean isLogResponse = true;

    /**
     * Shows the dialog and logs responses by default.
     */
    public AsyncHttpResponseProcess(Context contextApp) {
        super();
        this.context = contextApp;
        this.isShowDialog = true;
        this.isLogResponse = true;
    }

    public AsyncHttpResponseProcess(Context contextApp, boolean isShowDialog) {
        super();
        this.context = contextApp;
        this.isShowDialog = isShowDialog;
        this.isLogResponse = true;
    }

    public AsyncHttpResponseProcess(Context contextApp, boolean isShowDialog, boolean isLogResponse) {
        super();
        this.context = contextApp;
        this.isShowDialog = isShowDialog;
        this.isLogResponse = isLogResponse;
    }

    @Override
    public void before() {
        if (context != null && isShowDialog) {
            DialogManager.showSimpleProgressDialog(context);
        }
    }

    @Override
    public void after(int statusCode, HttpResponse response) {
        if (context != null) {
            DialogManager.closeSimpleProgressDialog();
            if (isLogResponse) {
                SmartLog.d("Response code:" + statusCode);
            }
            String mess;
            switch (statusCode) {
                case 1:
                    // no network connection
                    if (PowerUtility.isScreenOn(context)) {
                        mess = context.getString(R.string.message_requires_internet_connection);
                        DialogManager.showNetworkDialog(context, mess);
                    }
                    processIfResponseFailWithCode(statusCode);
                    break;
                // Only exactly 200 counts as success, so a 201 or 204 goes to the default failure
                // path.
                case 200:
                    // 200 OK
                    processHttpResponse(response);
                    break;
                // Codes 2 to 4 from the request catch blocks arrive here, as does any other HTTP
                // status such as 404 or 500.
                default:
                    processIfResponseFailWithCode(statusCode, response);
                    break;
            }
        }
    }

    public void processHttpResponse(HttpResponse response) {
        try {
            HttpEntity entity = response.getEntity();
            String json = EntityUtils.toString(entity);

            if (json == null) {
                DialogManager.alert(context, R.string.message_error_cant_extract_server_response);
            } else {
                if (isLogResponse)
                    SmartLog.d(TAG, "200 OK - response string:" + json);
                // This call sits inside the try, so an exception thrown by an overriding success
                // handler is also reported as a code 2 server error.
                processIfResponseSuccess(json);
            }
        } catch (Exception e) {
            // Read errors take the failure path of a generic exception (code 2).
            SmartLog.e(TAG, e);
            processIfResponseFailWithCode(2, response);
        }
    }

    /**
     * Provide response string to caller
     *
     * @param response
     */

    public void processIfResponseSuccess(String response) {
    }

    /**
     * Convert & show error respond for networkRequest fail
     *
     * @param statusCode
     * @param response
     */
    public void processIfResponseFailWithCode(int statusCode, HttpResponse response) {
        // With the screen off no error dialog is shown at all, and this method has no other
        // effect.
        if (PowerUtility.isScreenOn(context)) {
            switch (statusCode) {
                case 2:
                    // generic exception
                    DialogManager.showNetworkDialog(context, context.getString(R.string.message_server_error));
                    break;
                case 3:
                case 4:
                    // unknown host / connection timeout
                    DialogManager.showNetworkDialog(context, context.getString(R.string.message_unable_to_contact_the_server));
                    break;
                // Other HTTP statuses get the same message as an unknown host or timeout.
                default:
                    DialogManager.showNetworkDialog(context, context.getString(R.string.message_unable_to_contact_the_server));
                    break;
            }
        }
    }

    // Hook for subclasses to handle a failure with only a status code
    public void processIfResponseFailWithCode(int statusCode) {
    }
}
