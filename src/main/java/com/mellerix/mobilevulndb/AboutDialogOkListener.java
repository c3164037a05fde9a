/*
 * Handles the about dialog's Ok button; since that dialog is not cancelable, this cancel is how it
 * closes.
 */
package com.mellerix.mobilevulndb;

import android.content.DialogInterface;

class AboutDialogOkListener implements DialogInterface.OnClickListener 
{
	final HomeScreenTask owner;
	AboutDialogOkListener(HomeScreenTask owner)
	{
  		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which)
	{
 		dialog.cancel();
	}
}
