/*
 * Ok handler for the report task's no-connection dialog: clears the three input fields, cancels
 * the dialog, then finishes the activity.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class ExitAfterRegisterListener implements DialogInterface.OnClickListener {
	final ReportDownloadTask task;

	ExitAfterRegisterListener(ReportDownloadTask rdt) {
		task = rdt;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.mail.nameField.setText("");
		task.mail.emailField.setText("");
		task.mail.versionField.setText("");
		dialog.cancel();
		task.mail.finish();
	}
}
