/*
 * Dialog button handler for ScanMyDevice whose click only cancels the dialog, whichever button was
 * pressed.
 */
package com.mellerix.mobilevulndb;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener 
{
	final ScanMyDevice owner;

	CancelClickListener(ScanMyDevice owner)
	{
	  this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which)
	{
	  dialog.cancel();
	}
}
