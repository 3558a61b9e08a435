/*
 * Queues analytics requests as query strings in a CountlyStore and sends them one at a time on a
 * background thread. Each public session or event method builds a query from the shared request
 * info, adds it to the store and calls tick. tick starts a sender only if none is alive. The
 * sender takes the first stored entry, fills in the device id, issues a GET to serverURL_ + "/i?"
 * and removes the entry only after success, so failed entries stay stored. The setters must run
 * before beginSession, and beginSession before the other methods, or null values end up in the
 * queries.
 */
package ly.count.android.api;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.net.URI;
import java.util.Scanner;
import java.util.UUID;

import org.OpenUDID.OpenUDID_manager;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ConnectionQueue {

	private static final String TAG = "ConnectionQueue";

	protected static final String RESULT_KEY = "result";

	private String appKey_;
	private String serverURL_;
	private String skieClientId_;
	private String accessToken_;
	private String currentSessionId_;
	/**
	 * Defaults to "undefined" so skie_user_id always has a value even if setSkieUserId is never
	 * called.
	 */
	private String skieUserId_ = "undefined";
	private CountlyStore store_;
	private Context context_;
	/**
	 * Kept so tick can tell whether a sender is still alive and avoid starting a second one.
	 */
	private Thread thread_ = null;

	public void setAppKey(final String appKey) {
		appKey_ = appKey;
	}

	public void setContext(final Context context) {
		context_ = context;
	}

	public void setServerURL(final String serverURL) {
		serverURL_ = serverURL;
	}

	public void setClientId(final String clientId) {
		skieClientId_ = clientId;
	}

	public void setAccessToken(final String token) {
		accessToken_ = token;
	}

	public void setCountlyStore(final CountlyStore countlyStore) {
		store_ = countlyStore;
	}

	public void setSkieUserId(String skieUserId_) {
		this.skieUserId_ = skieUserId_;
	}

	public void beginSession() {
		currentSessionId_ = UUID.randomUUID().toString();
		Log.d(TAG, "New session ID = " + currentSessionId_);

		String data = "";
		data = appendRequestInfo(data);
		data += "&sdk_version=2.0";
		data += "&begin_session=1";
		data += "&metrics=" + DeviceInfo.getMetrics(context_);

		store_.addConnection(data);

		tick();
	}

	public void updateSession(final int duration) {
		String data = "";
		data = appendRequestInfo(data);
		// A non-positive duration becomes 15, e.g. updateSession(0) sends session_duration=15.
		data += "&session_duration=" + ((duration>0) ? duration : 15);

		store_.addConnection(data);

		tick();
	}

	public void endSession(final int duration) {
		String data = "";
		data = appendRequestInfo(data);
		data += "&end_session=1";
		data += "&session_duration=" + ((duration>0) ? duration : 15);

		store_.addConnection(data);

		tick();
	}

	public void recordEvents(final String events) {
		String data = "";
		data = appendRequestInfo(data);
		data += "&events=" + events;

		store_.addConnection(data);

		tick();
	}

	// common query part of every request
	private String appendRequestInfo(String data){
		data += "app_key=" + appKey_;
		data += "&skie_client_id=" + this.skieClientId_;
		data += "&skie_user_id=" + this.skieUserId_;
		data += "&skie_session_id=" + currentSessionId_;
		// Whole seconds since the epoch, e.g. 1500 ms floors to 1.
		data += "&timestamp=" + ((long)Math.floor(System.currentTimeMillis() / 1000.0));

		return data;
	}

	private void tick() {
		// start a sender thread unless one is still running and there is something queued
		if ((thread_ == null || thread_.isAlive() == false) && !store_.isEmptyConnections()) {
			thread_ = new Thread() {
				public void run() {
					while (true) {
						String[] urls = store_.connections();
						if (urls.length == 0)
							break;

						String url = urls[0];

						// fill in the device id placeholder
						int udidIndex = url.indexOf("REPLACE_UDID");
						// Only the first placeholder occurrence is replaced.
						if (udidIndex != -1) {
							// if we have been initialized (deviceID generated)
							if (OpenUDID_manager.isInitialized()) {
								url = url.replaceFirst("REPLACE_UDID", OpenUDID_manager.getOpenUDID());
							} else {
								// not initialized yet; the request stays queued
								return;
							}
						}

						DefaultHttpClient httpClient = new DefaultHttpClient();
						try {
							HttpGet httpGet = new HttpGet(new URI(serverURL_ + "/i?" + url));
							httpGet.addHeader("access_token", accessToken_);
							HttpResponse response = httpClient.execute(httpGet);
							InputStream input = response.getEntity().getContent();
							// Drains the response body before the connection manager is shut down;
							// the content itself is discarded.
							while (input.read() != -1)
								;
							httpClient.getConnectionManager().shutdown();
							Log.d("Countly", "ok ->" + url);

							// Removes by the stored string urls[0], not the rewritten url, so the
							// entry matches what the store holds.
							store_.removeConnection(urls[0]);
						} catch (Exception e) {
							Log.d("Countly", e.toString(), e);
							Log.d("Countly", "error ->" + url);
							httpClient.getConnectionManager().shutdown();
							// Stops at the first failure instead of retrying in a loop, so the
							// failed entry stays first and is retried on a later tick.
							break;
						}
					}
				}

				private String convertStreamToString(InputStream is) {
					Scanner s = new Scanner(is).useDelimiter("\\A");
					return s.hasNext() ? s.next() : "";
				}
			};
			thread_.start();
		}
	}
}
