/*
 * Ok handler for the version-error dialog: empties the name, email and version fields so the user
 * can start over, then cancels the dialog and logs it.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;
import android.util.Log;

class ClearFieldsOkListener implements DialogInterface.OnClickListener {
	final ReportDownloadTask task;

	ClearFieldsOkListener(ReportDownloadTask rdt) {
		task = rdt;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.mail.nameField.setText("");
		task.mail.emailField.setText("");
		task.mail.versionField.setText("");
		dialog.cancel();
		Log.e("Dialog Box Cancel", "Ready for Next Round.");
	}
}
