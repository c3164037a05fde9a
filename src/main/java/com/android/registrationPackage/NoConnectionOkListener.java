/*
 * OK listener for SendMailTask's no-connection alert: empties the name, email and version fields,
 * then cancels the dialog.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

/**
 * Listener for buttons.
 * 
 */
class NoConnectionOkListener implements DialogInterface.OnClickListener {
	final SendMailTask task;

	NoConnectionOkListener(SendMailTask sendMailTask) {
		this.task = sendMailTask;
	}
	
	public void onClick(DialogInterface dialog, int id) {
		task.mail.nameField.setText("");
		task.mail.emailField.setText("");
		task.mail.versionField.setText("");
		dialog.cancel();
	}
}
