/*
 * Sends text and an optional link to Google+ for a Unity caller and reports the outcome back.
 * onCreate reads the content and the Unity target from the intent extras and launches the
 * PlusShare intent for a result. onActivityResult or onBackPressed then calls sendShareCompleted
 * with true or false before the activity goes away.
 */
package com.syrenor.us.unitygoogleplus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.plus.PlusShare;
import com.syrenor.us.unitygoogleplus.manager.UnityGooglePlusSendMessageManager;
import com.syrenor.us.unitygoogleplus.utils.Constants.KeysBundle;

public class ShareActivity extends Activity{

	private static final String TAG = "SmartLog";
	/**
	 * Request code for the share intent; onActivityResult reports success only when this code
	 * comes back with RESULT_OK.
	 */
	private static final int CODE_SHARE_GPLUS = 1100;
	private String gameObject;
	private String method;
	private String content;
	private String contentURL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		if(bundle != null)
		{
			content = bundle.getString(KeysBundle.KEY_CONTENT);
			contentURL = bundle.getString(KeysBundle.KEY_CONTENT_URL);
			gameObject = bundle.getString(KeysBundle.KEY_GAMEOBJECT);
			method = bundle.getString(KeysBundle.KEY_METHOD);
			PlusShare.Builder builder =  new PlusShare.Builder(this);
			 // Set the shared text.
		    builder.setType("text/plain");
		    builder.setText(content);
		    // Set the target url (for link previews).
		    if(!"".equalsIgnoreCase(contentURL) && contentURL!= null)
		    {
		    	builder.setContentUrl(Uri.parse(contentURL));
		    }
		    Intent shareIntent = builder.getIntent();
		    startActivityForResult(shareIntent,CODE_SHARE_GPLUS);
		}else {
			// With no extras, gameObject and method are still null here, so the failure report
			// carries null targets.
			UnityGooglePlusSendMessageManager.getInstance().sendShareCompleted(gameObject, method, false);
			finish();
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if(resultCode == Activity.RESULT_OK)
		{
			switch (requestCode) {
				case CODE_SHARE_GPLUS:
				{
					Log.d(TAG,"onActivityResult - CODE_SHARE_GPLUS");
					UnityGooglePlusSendMessageManager.getInstance().sendShareCompleted(gameObject, method, true);
				}
				break;
			}
			finish();
		}else {
			UnityGooglePlusSendMessageManager.getInstance().sendShareCompleted(gameObject, method, false);
			finish();
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UnityGooglePlusSendMessageManager.getInstance().sendShareCompleted(gameObject, method, false);
	}
}
