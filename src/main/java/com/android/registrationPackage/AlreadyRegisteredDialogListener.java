/*
 * Closes the already-registered alert when its Ok button is pressed, and keeps the name, email and
 * city the user entered.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class AlreadyRegisteredDialogListener implements DialogInterface.OnClickListener {
	final RegisterRequestTask parent;
	AlreadyRegisteredDialogListener(RegisterRequestTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
