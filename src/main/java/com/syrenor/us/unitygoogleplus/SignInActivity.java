/*
 * Hosts the GPlus sign-in flow started from Unity. onCreate reads the action and, for init or
 * sign-in, the Unity target, then puts itself, the action and the target into GPlus.session() and
 * calls GPlus.onStart. Activity results are passed on to GPlus. If no session exists yet, it
 * finishes at once without reporting anything.
 */
package com.syrenor.us.unitygoogleplus;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syrenor.us.unitygoogleplus.manager.UnityGooglePlusSendMessageManager;
import com.syrenor.us.unitygoogleplus.utils.Constants.KeysBundle;
import com.syrenor.us.unitygoogleplus.utils.Constants.ValuesBundle;
import com.syrenor.us.unitygoogleplus.utils.SmartLog;

public class SignInActivity extends Activity {
	private int mAction;
	private String gameObject;
	private String method;
	private SharedPreferences prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// getInt returns 0 when KEY_ACTION is missing.
			mAction = bundle.getInt(KeysBundle.KEY_ACTION);
			SmartLog.d("action = " + mAction);
			// gameObject and method are read only for ACTION_INIT and ACTION_SIGNIN. For any other
			// action they stay null.
			if (mAction == ValuesBundle.ACTION_SIGNIN || mAction == ValuesBundle.ACTION_INIT) {
				gameObject = bundle.getString(KeysBundle.KEY_GAMEOBJECT);
				method = bundle.getString(KeysBundle.KEY_METHOD);
				SmartLog.d("gameObject=" + gameObject);
				SmartLog.d("method=" + method);
			}
		}
		if (GPlus.session() == null) {
			SmartLog.d("GPlus.session() is null");
			finish();
		} else {
			SmartLog.d("set value for session =");
			GPlus.session().setCurrentActivity(this);
			GPlus.session().setTypeAction(mAction);
			// String.valueOf turns a null target into the text "null", so the session never holds
			// a null gameObject or method.
			GPlus.session().setGameObject(String.valueOf(gameObject));
			GPlus.session().setMethod(String.valueOf(method));
			GPlus.onStart();
		}
		

	}

	@Override
	protected void onStart() {
		super.onStart();
		
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Every result goes to GPlus.onActivityResult whatever its request code, so GPlus decides
		// which ones it handles.
		GPlus.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onBackPressed() {
		if (mAction == ValuesBundle.ACTION_SIGNIN) {
			// Only ACTION_SIGNIN, the one set by signIn, notifies Unity on back. It sends null for
			// all three arguments.
			UnityGooglePlusSendMessageManager.getInstance().sendMessageToUnity(null, null, null);
		}
		super.onBackPressed();
	}
	
}
