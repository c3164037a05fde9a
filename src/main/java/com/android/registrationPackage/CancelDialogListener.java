/*
 * Dialog button handler that closes its dialog with cancel and changes nothing else.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener {

	final SendReportOnMail mail;

	CancelDialogListener(SendReportOnMail ms) {
		mail = ms;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
