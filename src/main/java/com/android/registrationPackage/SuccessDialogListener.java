/*
 * Handles Ok on the successful-registration alert. It empties the name, email and city fields and
 * closes the dialog, leaving the form blank for another registration.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class SuccessDialogListener implements DialogInterface.OnClickListener {
	final RegisterRequestTask parent;
	SuccessDialogListener(RegisterRequestTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.page.nameField.setText("");
		parent.page.emailField.setText("");
		parent.page.versionField.setText("");
		dialog.cancel();
	}
}
