/*
 * Dialog button handler that cancels its dialog; the button index is never read and nothing else
 * in the app changes.
 */
package com.mellerix.mobilevulndb;

import android.content.DialogInterface;

class CancelWindowsDialogListener implements android.content.DialogInterface.OnClickListener {
	final VersionSearchTask owner;

	CancelWindowsDialogListener(VersionSearchTask owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
