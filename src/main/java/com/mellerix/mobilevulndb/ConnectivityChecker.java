/*
 * Answers each call by asking the system connectivity service for its current active network,
 * keeping only the context it was built with.
 */
package com.mellerix.mobilevulndb;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection, from the platform's ConnectivityManager.
 */
public class ConnectivityChecker {

	private final Context context;

	public ConnectivityChecker(Context context) {
		this.context = context;
	}

	public boolean isConnected() {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service and a missing network both count as offline.
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
