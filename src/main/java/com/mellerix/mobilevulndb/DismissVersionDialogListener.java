/*
 * Dialog button handler for VersionDetails that cancels the dialog on any button press and leaves
 * the details screen as it is.
 */
package com.mellerix.mobilevulndb;

import android.content.DialogInterface;

class DismissVersionDialogListener implements DialogInterface.OnClickListener 
	{
		final VersionDetails owner;
				
		DismissVersionDialogListener(VersionDetails owner)
		{
	  		this.owner = owner;
		}
			
		@Override
		public void onClick(DialogInterface dialog, int which)
			{			
			  dialog.cancel();			
			}
	}
