/*
 * OK listener for FaqLoadTask's MalformedURLException alert: cancels the dialog, finishes the FAQ
 * activity and writes an error-level log line.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;
import android.util.Log;

/**
 * Listener for buttons.
 * 
 */
class MalformedUrlExitListener implements DialogInterface.OnClickListener {
	final FaqLoadTask task;

	MalformedUrlExitListener(FaqLoadTask faqLoadTask) {
		this.task = faqLoadTask;
	}
	
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		task.activity.finish();
						Log.e("Dialog Box Cancel", "Ready for Next Round.");
	}
}
