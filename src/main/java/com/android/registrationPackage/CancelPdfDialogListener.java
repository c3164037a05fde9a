/*
 * Button handler for the no-PDF-viewer dialog shown by ReportDownloadTask.openReport; pressing it
 * just cancels that dialog.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class CancelPdfDialogListener implements DialogInterface.OnClickListener {
	final ReportDownloadTask task;

	CancelPdfDialogListener(ReportDownloadTask rdt) {
		task = rdt;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
