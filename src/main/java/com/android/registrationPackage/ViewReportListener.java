/*
 * View button handler: opens the saved PDF through the task, then cancels the dialog even when no
 * viewer was found.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class ViewReportListener implements DialogInterface.OnClickListener {
	final ReportDownloadTask task;

	ViewReportListener(ReportDownloadTask rdt) {
		task = rdt;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.openReport();
		dialog.cancel();
	}
}
