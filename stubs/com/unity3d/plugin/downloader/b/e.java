package com.unity3d.plugin.downloader.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the downloader's request tracker (not the downloader's code): whether it is active,
 * and the request descriptions it was handed, in order.
 */
final class e {

	private final boolean active;
	final List<String> handed = new ArrayList<String>();

	e(boolean active) {
		this.active = active;
	}

	static boolean access$2500(e tracker) {
		return tracker.active;
	}

	static synchronized void access$2200(e tracker, String description) {
		tracker.handed.add(description);
	}
}
