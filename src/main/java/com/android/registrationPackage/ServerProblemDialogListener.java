/*
 * Handles Ok on the server-problem alert. It empties the name, email and city fields before
 * closing the dialog so that the form is ready for another attempt.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class ServerProblemDialogListener implements DialogInterface.OnClickListener {
	final RegisterRequestTask parent;
	ServerProblemDialogListener(RegisterRequestTask parent) {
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
