/*
 * OK listener for SendMailTask's OS-version alert: empties the name, email and version fields,
 * then cancels the dialog.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

/**
 * Listener for buttons.
 * 
 */
class OsVersionOkListener implements DialogInterface.OnClickListener {
	final SendMailTask task;

	OsVersionOkListener(SendMailTask sendMailTask) {
		this.task = sendMailTask;
	}
	
	public void onClick(DialogInterface dialog, int id) {
		task.mail.nameField.setText("");
		task.mail.emailField.setText("");
		task.mail.versionField.setText("");
		dialog.cancel();
	}
}
