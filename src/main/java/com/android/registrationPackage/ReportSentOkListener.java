/*
 * OK listener for SendMailTask's report-sent alert: empties the name, email and version fields,
 * cancels the dialog and writes an error-level log line.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;
import android.util.Log;

/**
 * Listener for buttons.
 * 
 */
class ReportSentOkListener implements DialogInterface.OnClickListener {
	final SendMailTask task;

	ReportSentOkListener(SendMailTask sendMailTask) {
		this.task = sendMailTask;
	}
	
	public void onClick(DialogInterface dialog, int id) {
		task.mail.nameField.setText("");
		task.mail.emailField.setText("");
		task.mail.versionField.setText("");
		
						dialog.cancel();
						Log.e("Dialog Box Cancel", "Ready for Next Round.");
	}
}
