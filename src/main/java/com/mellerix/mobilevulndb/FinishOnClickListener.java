package com.mellerix.mobilevulndb;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener 
{
	final ScanMyDevice owner;

	FinishOnClickListener(ScanMyDevice owner)
	{
	  this.owner = owner;
	}

	/**
	 * Cancels the no-connection alert, then ends the scan screen.
	 */
	public void onClick(DialogInterface dialog, int which)
	{
	  dialog.cancel();
	  owner.finish();
	}
}
