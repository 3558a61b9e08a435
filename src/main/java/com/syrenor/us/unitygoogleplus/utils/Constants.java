/*
 * Groups string keys for stored preferences and for bundle extras, plus integer action codes, as
 * nested classes of constants.
 */
package com.syrenor.us.unitygoogleplus.utils;

public class Constants {

    /**
     * These strings are the stored keys; changing one leaves values saved under the old key
     * unreadable by the new code.
     */
    public class SharedPreferenceKeys {
        public static final String PRE_ID_TOKEN = "id_token";
        public static final String PRE_TOKEN_TYPE = "token_type";
        public static final String PRE_EXPIRATION_TIME = "expiration_time";
        public static final String PRE_SCOPE_STRING = "scope_string";
        public static final String PRE_SESSION_TOKEN = "pre_session_token";
        public static final String PRE_SESSION_REFRESHTOKEN = "pre_session_refreshtoken";
        public static final String PRE_SESSION_USERID = "pre_session_userid";
    }

    /**
     * A bundle key must match between the side that puts an extra and the side that reads it.
     */
    public class KeysBundle {
        public static final String KEY_ACTION = "key_actions";
        public static final String KEY_CLIENT_ID = "key_clientid";
        public static final String KEY_CLIENT_SECRET = "key_client_secret";
        public static final String KEY_SCOPE = "key_scope";
        public static final String KEY_CONTENT = "key_content";
        public static final String KEY_CONTENT_SHARE = "key_content_share";
        public static final String KEY_CONTENT_URL = "key_content_url";
        public static final String KEY_GAMEOBJECT = "key_gameobject";
        public static final String KEY_METHOD = "key_method";
    }

    /**
     * Action codes are distinct ints so they can be switched on; 4 is not assigned.
     */
    public class ValuesBundle {

        public static final int ACTION_INIT = 1;
        public static final int ACTION_SIGNIN = 2;
        public static final int ACTION_SIGNOUT = 3;
        public static final int ACTION_GET_TOKEN_KEY = 5;
    }
}
