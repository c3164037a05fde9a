/*
 * Dialog button handler that cancels the dialog and then finishes the activity held by
 * VersionSearchTask.
 */
package com.mellerix.mobilevulndb;

import android.content.DialogInterface;

class FinishOnDialogNegativeListener implements DialogInterface.OnClickListener {
	final VersionSearchTask owner;

	FinishOnDialogNegativeListener(VersionSearchTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.cancel();
		owner.activity.finish();

	}
}
