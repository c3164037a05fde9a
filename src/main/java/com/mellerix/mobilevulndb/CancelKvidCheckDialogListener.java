/*
 * Dialog button handler that cancels the dialog it was pressed in; the button index is ignored and
 * no other work happens.
 */
package com.mellerix.mobilevulndb;

import android.content.DialogInterface;

class CancelKvidCheckDialogListener implements android.content.DialogInterface.OnClickListener {
	final VersionSearchTask owner;

	CancelKvidCheckDialogListener(VersionSearchTask owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
