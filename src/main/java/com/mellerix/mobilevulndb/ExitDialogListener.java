/*
 * Dialog button handler that cancels its dialog, then finishes the owner's activity so the screen
 * closes; any button index does this.
 */
package com.mellerix.mobilevulndb;

import android.content.DialogInterface;

class ExitDialogListener implements android.content.DialogInterface.OnClickListener {
	final VersionSearchTask owner;

	ExitDialogListener(VersionSearchTask owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		this.owner.activity.finish();
	}
}
