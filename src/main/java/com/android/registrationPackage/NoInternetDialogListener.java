/*
 * Handles Ok on the alert shown when the request produced no result. It empties the name, email
 * and city fields, closes the dialog and logs that the form is ready.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;
import android.util.Log;

class NoInternetDialogListener implements DialogInterface.OnClickListener {
	final RegisterRequestTask parent;
	NoInternetDialogListener(RegisterRequestTask parent) {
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
