/*
 * Cancels the about dialog that HomeScreenTask builds after its first attempt throws; any button
 * press closes it.
 */
package com.mellerix.mobilevulndb;

import android.content.DialogInterface;

class AboutDialogFallbackListener implements DialogInterface.OnClickListener {
	final HomeScreenTask owner;

	AboutDialogFallbackListener(HomeScreenTask owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
