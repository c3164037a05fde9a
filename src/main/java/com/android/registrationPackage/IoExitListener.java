/*
 * OK listener for FaqLoadTask's IOException alert: cancels the dialog, finishes the FAQ activity
 * and writes an error-level log line.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;
import android.util.Log;

/**
 * Listener for buttons.
 * 
 */
class IoExitListener implements DialogInterface.OnClickListener {
	final FaqLoadTask task;

	IoExitListener(FaqLoadTask faqLoadTask) {
		this.task = faqLoadTask;
	}
	
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		task.activity.finish();
						Log.e("Dialog Box Cancel", "Ready for Next Round.");
	}
}
