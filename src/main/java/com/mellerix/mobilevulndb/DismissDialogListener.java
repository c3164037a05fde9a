/*
 * Dialog button handler for VersionSearchTask that cancels the dialog and nothing else, leaving
 * the activity running.
 */
package com.mellerix.mobilevulndb;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener 
	{
			final VersionSearchTask owner;
			
			DismissDialogListener(VersionSearchTask owner)
			{
			  this.owner = owner;
			}
			
			public void onClick(DialogInterface dialog, int which)
			{			
				 dialog.cancel();
			}
	}
