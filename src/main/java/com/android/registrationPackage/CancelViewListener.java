/*
 * Cancel button handler for the downloaded-report dialog; it closes the dialog without opening the
 * PDF.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class CancelViewListener implements DialogInterface.OnClickListener {
	final ReportDownloadTask task;

	CancelViewListener(ReportDownloadTask rdt) {
		task = rdt;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
