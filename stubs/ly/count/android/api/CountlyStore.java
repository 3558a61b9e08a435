/*
 * Each method but the constructor re-reads the whole array, and each change writes it back with
 * commit(); stored text that is not a JSON array makes them throw IllegalStateException.
 */
package ly.count.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Replacement for Countly's store (not Countly's code): the queue of request strings, kept in
 * order in SharedPreferences as a JSON array.
 */
public class CountlyStore {

	private static final String PREFERENCES = "COUNTLY_STORE";
	private static final String CONNECTIONS = "CONNECTIONS";

	private final SharedPreferences preferences;

	public CountlyStore(Context context) {
		preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public synchronized String[] connections() {
		return load().toArray(new String[0]);
	}

	public synchronized boolean isEmptyConnections() {
		return load().isEmpty();
	}

	public synchronized void addConnection(String connection) {
		List<String> connections = load();
		connections.add(connection);
		save(connections);
	}

	/**
	 * Removes the first entry equal to the given one.
	 */
	public synchronized void removeConnection(String connection) {
		List<String> connections = load();
		if (connections.remove(connection)) {
			save(connections);
		}
	}

	private List<String> load() {
		List<String> connections = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(preferences.getString(CONNECTIONS, "[]"));
			for (int i = 0; i < array.length(); i++) {
				connections.add(array.getString(i));
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return connections;
	}

	private void save(List<String> connections) {
		preferences.edit().putString(CONNECTIONS, new JSONArray(connections).toString()).commit();
	}
}
