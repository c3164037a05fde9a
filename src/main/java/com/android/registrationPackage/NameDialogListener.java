/*
 * Closes the invalid-name alert when Ok is pressed, and keeps the typed values so the user can
 * correct them.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class NameDialogListener implements DialogInterface.OnClickListener {
	final RegisterFormTask parent;
	NameDialogListener(RegisterFormTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
