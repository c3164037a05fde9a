/*
 * Dialog click handler that cancels the dialog only when the neutral button was pressed.
 */
package com.android.registrationPackage;

import android.content.DialogInterface;

class NegativeButtonCancelListener implements DialogInterface.OnClickListener{
	
	final SendReportOnMail mail;
	
	NegativeButtonCancelListener(SendReportOnMail ms){
		mail = ms;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Positive or negative button codes do nothing here.
		if (DialogInterface.BUTTON_NEUTRAL == which) {
			dialog.cancel();
		}
	}

}
