/*
 * Closes the "All fields are Required" alert when Ok is pressed, and leaves any partly filled
 * fields as they are.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class RequiredFieldsDialogListener implements DialogInterface.OnClickListener {
	final RegisterFormTask parent;
	RequiredFieldsDialogListener(RegisterFormTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
