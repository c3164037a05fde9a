/*
 * Dialog button handler that cancels its dialog and then finishes the owner's activity, closing
 * that screen; the button index is ignored.
 */
package com.mellerix.mobilevulndb;

import android.content.DialogInterface;

class ExitConfirmDialogListener implements android.content.DialogInterface.OnClickListener {
	final VersionSearchTask owner;

	ExitConfirmDialogListener(VersionSearchTask owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		this.owner.activity.finish();
	}
}
