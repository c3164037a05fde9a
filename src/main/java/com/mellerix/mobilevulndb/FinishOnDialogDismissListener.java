/*
 * Dialog button handler that cancels the dialog, then finishes VersionSearchTask's activity so
 * that screen closes.
 */
package com.mellerix.mobilevulndb;

import android.content.DialogInterface;

class FinishOnDialogDismissListener implements DialogInterface.OnClickListener {
	final VersionSearchTask owner;

	FinishOnDialogDismissListener(VersionSearchTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.cancel();
		owner.activity.finish();

	}

}
