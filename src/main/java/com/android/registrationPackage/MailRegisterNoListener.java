/*
 * NO listener for SendMailTask's not-registered alert: empties the name, email and version fields,
 * then cancels the dialog without registering.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

/**
 * Listener for buttons.
 * 
 */
class MailRegisterNoListener implements DialogInterface.OnClickListener {
	final SendMailTask task;

	MailRegisterNoListener(SendMailTask sendMailTask) {
		this.task = sendMailTask;
	}
	
	public void onClick(DialogInterface dialog, int id) {
		task.mail.nameField.setText("");
		task.mail.emailField.setText("");
		task.mail.versionField.setText("");
		dialog.cancel();
	}
}
