/*
 * Answers whether the device has a connected mobile, Wi-Fi or WiMAX network, through a lazily
 * created shared instance.
 */
package com.syrenor.us.unitygoogleplus.api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Checks the network connection.
 */
public class JNetworkInfo {
	private static JNetworkInfo jNetworkInfo;
	private Activity activity;

	private JNetworkInfo(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Only the first call's activity is kept; later calls with another activity return the same
	 * instance bound to the first one.
	 */
	public synchronized static JNetworkInfo getJNetworkInfo(Activity activity) {
		if (jNetworkInfo == null)
			jNetworkInfo = new JNetworkInfo(activity);
		return jNetworkInfo;
	}

	public boolean isNetworkAvailable() {
		// check network connect
		boolean isMobileConnected = false;
		boolean isWifiConnected = false;
		boolean isWimaxConnected = false ;
		ConnectivityManager connMgr = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo infoMobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo infoWifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo infoWimax = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
		
		// A null NetworkInfo means the device lacks that network type, so it counts as
		// disconnected. The result is true as soon as any one of the three is connected.
		if (infoMobile!=null) {
			isMobileConnected = infoMobile.isConnected();
		}

		if (infoWimax != null) {
			isWimaxConnected = infoWimax.isConnected();
		}

		if (infoWifi!=null) {
			isWifiConnected = infoWifi.isConnected();
		}

		return (isMobileConnected || isWifiConnected || isWimaxConnected);
	}
}
