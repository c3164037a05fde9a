/*
 * Ok handler for RegistrationTask's failed-registration dialog; it empties the name, email and
 * version fields and cancels the dialog.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class RegistrationOkListener implements DialogInterface.OnClickListener {
	final RegistrationTask task;

	RegistrationOkListener(RegistrationTask rt) {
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
