/*
 * Handler for the "NO" answer to the register prompt: clears name, email and version fields and
 * cancels the dialog without registering.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class RegisterNoListener implements DialogInterface.OnClickListener {
	final ReportDownloadTask task;

	RegisterNoListener(ReportDownloadTask rdt) {
		task = rdt;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.mail.nameField.setText("");
		task.mail.emailField.setText("");
		task.mail.versionField.setText("");
		dialog.cancel();
	}
}
