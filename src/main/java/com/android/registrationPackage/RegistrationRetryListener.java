/*
 * Ok handler for RegistrationTask's no-connection dialog; it clears the three input fields and
 * cancels the dialog so the user can enter them again.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class RegistrationRetryListener implements DialogInterface.OnClickListener {
	final RegistrationTask task;

	RegistrationRetryListener(RegistrationTask rt) {
		task = rt;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.mail.nameField.setText("");
		task.mail.emailField.setText("");
		task.mail.versionField.setText("");
		dialog.cancel();
	}
}
