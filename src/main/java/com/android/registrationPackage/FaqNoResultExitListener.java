/*
 * OK listener for FaqLoadTask's no-result alert: cancels the dialog and finishes the FAQ activity.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

/**
 * Listener for buttons.
 * 
 */
class FaqNoResultExitListener implements DialogInterface.OnClickListener {
	final FaqLoadTask task;

	FaqNoResultExitListener(FaqLoadTask faqLoadTask) {
		this.task = faqLoadTask;
	}
	
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		task.activity.finish();
	}
}
