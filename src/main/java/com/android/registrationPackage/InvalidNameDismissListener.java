/*
 * Ok-button handler for the invalid-name alert on the download path; it only cancels the dialog it
 * is attached to.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class InvalidNameDismissListener implements DialogInterface.OnClickListener {
	final SendReportOnMail owner;

InvalidNameDismissListener(SendReportOnMail owner) {
    this.owner = owner;
}

@Override
public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
}
}
