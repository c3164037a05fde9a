/*
 * Closes the invalid-city alert when Ok is pressed, and keeps the typed form values so the user
 * can correct them.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class CityDialogListener implements DialogInterface.OnClickListener {
	final RegisterFormTask parent;
	CityDialogListener(RegisterFormTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
