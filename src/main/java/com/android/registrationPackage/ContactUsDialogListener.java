/*
 * Handles Ok on the alert shown for an unrecognised server reply. It empties the name, email and
 * city fields, closes the dialog and logs that the form is ready again.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;
import android.util.Log;

class ContactUsDialogListener implements DialogInterface.OnClickListener {
	final RegisterRequestTask parent;
	ContactUsDialogListener(RegisterRequestTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.page.nameField.setText("");
		 parent.page.emailField.setText("");
		 parent.page.versionField.setText("");
		dialog.cancel();
		Log.e("Dialog Box Cancel","Ready for Next Round.");
	}
}
