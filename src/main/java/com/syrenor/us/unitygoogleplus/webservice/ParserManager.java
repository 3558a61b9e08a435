package com.syrenor.us.unitygoogleplus.webservice;

import android.app.Activity;

import com.syrenor.us.unitygoogleplus.manager.SharedPreferenceManager;
import com.syrenor.us.unitygoogleplus.utils.SmartLog;
import com.syrenor.us.unitygoogleplus.utils.StringUtility;
import com.syrenor.us.unitygoogleplus.webservice.config.WebServiceConfig;
import com.syrenor.us.unitygoogleplus.webservice.utility.JsonParserUtility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends JsonParserUtility to reach its protected getters, which return "" instead of throwing
 * for missing or null keys.
 */
public final class ParserManager extends JsonParserUtility {

    private static final String TAG = "ParserManager";

    /**
     * Check Is Validate Response
     *
     * @param jsonData : Json Data
     * @return true if the response has no error
     */
    public static boolean isValidateResponse(String jsonData) {
        // Unparseable JSON is not a valid response.
        String error = "";
        try {
            JSONObject json = new JSONObject(jsonData);
            error = JsonParserUtility.getStringValue(json, WebServiceConfig.KeyJson.ERROR);
            SmartLog.d(TAG, "error=" + error);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        // An absent or null "error" field comes back as "", so only a non-empty error makes the
        // response invalid.
        return StringUtility.isEmpty(error);
    }

    /**
     * Parse scope
     *
     * @param jsonData : Json Data
     * @return Scope
     */
    public static String getScope(String jsonData) {
        // Returns "" when the JSON cannot be parsed or has no scope.
        String scope = "";
        try {
            JSONObject json = new JSONObject(jsonData);
            scope = JsonParserUtility.getStringValue(json, WebServiceConfig.KeyJson.SCOPE);
            SmartLog.d(TAG, "scope=" + scope);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return scope;
    }

    /**
     * Get the result when the authentication is refreshing
     *
     * @param activity : Activity used to store the token info
     * @param jsonData : Json Data
     * @return true if the response could be parsed and was saved
     */
    public static boolean getTrySilentAuthentication(Activity activity, String jsonData) {
        // Only a JSON exception makes this false. Missing keys come back as "" and are still
        // saved.
        boolean isValidate = true;
        try {
            JSONObject json = new JSONObject(jsonData);
            String accessToken = JsonParserUtility.getStringValue(json, WebServiceConfig.KeyJson.ACCESS_TOKEN);
            // Logs only that a token arrived, so the token value stays out of the log.
            SmartLog.d(TAG, "accessToken received");
            String tokenType = JsonParserUtility.getStringValue(json, WebServiceConfig.KeyJson.TOKEN_TYPE);
            SmartLog.d(TAG, "tokenType=" + tokenType);
            String expiresIn = JsonParserUtility.getStringValue(json, WebServiceConfig.KeyJson.EXPIRES_IN);
            SmartLog.d(TAG, "expiresIn=" + expiresIn);
            String idToken = JsonParserUtility.getStringValue(json, WebServiceConfig.KeyJson.ID_TOKEN);
            // Saves all four fields together. If the JSON fails to parse, nothing is saved.
            SharedPreferenceManager.saveInfoReGetToken(activity, accessToken, tokenType, expiresIn, idToken);
            SmartLog.d(TAG, "idToken received");
        } catch (JSONException e) {
            e.printStackTrace();
            isValidate = false;
        }
        return isValidate;
    }

}
