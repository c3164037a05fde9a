/*
 * OK-button handler for the no-internet alert; it does nothing, so the alert's default button
 * dismissal closes it.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
	final SendReportOnMail owner;

NoOpDialogListener(SendReportOnMail owner) {
  this.owner = owner;
}

@Override
public void onClick(DialogInterface dialog, int which) {
}
}
