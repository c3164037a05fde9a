/*
 * Closes the invalid-email alert when Ok is pressed, and keeps the typed values so the user can
 * correct them.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class EmailDialogListener implements DialogInterface.OnClickListener {
	final RegisterFormTask parent;
	EmailDialogListener(RegisterFormTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
