/*
 * Ok-button handler for the invalid-email alert on the download path; it only cancels the dialog
 * it is attached to.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class InvalidEmailDismissListener implements DialogInterface.OnClickListener {
	final SendReportOnMail owner;

InvalidEmailDismissListener(SendReportOnMail owner) {
    this.owner = owner;
}

@Override
public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
}
}
