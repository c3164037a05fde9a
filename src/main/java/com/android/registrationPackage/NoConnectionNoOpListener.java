/*
 * Does nothing itself, because an AlertDialog closes itself after a button press. The no-internet
 * notice simply disappears.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class NoConnectionNoOpListener implements DialogInterface.OnClickListener {
	final RegisterFormTask parent;
	NoConnectionNoOpListener(RegisterFormTask parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
