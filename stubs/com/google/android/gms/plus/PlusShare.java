package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for Google Play services' share builder (not the real library): an ACTION_SEND intent
 * with the type, the text and the content URL.
 */
public final class PlusShare {

	public static final String EXTRA_CONTENT_URL = "content_url";

	public static class Builder {
		private final Intent intent = new Intent(Intent.ACTION_SEND);

		public Builder(Context context) {
		}

		public Builder setType(String type) {
			intent.setType(type);
			return this;
		}

		public Builder setText(CharSequence text) {
			intent.putExtra(Intent.EXTRA_TEXT, text);
			return this;
		}

		public Builder setContentUrl(Uri url) {
			intent.putExtra(EXTRA_CONTENT_URL, url);
			return this;
		}

		public Intent getIntent() {
			return intent;
		}
	}
}
