/*
 * Dialog button handler for VersionSearchTask that only cancels the dialog and, unlike the
 * finishing handlers, keeps the screen open.
 */
package com.mellerix.mobilevulndb;

import android.content.DialogInterface;

class CancelNoResultDialogListener implements DialogInterface.OnClickListener 
{
	final VersionSearchTask owner;
	
	CancelNoResultDialogListener(VersionSearchTask owner)
	{
	  this.owner = owner;
	}
		
        public void onClick(DialogInterface dialog, int which)
        {
      	  dialog.cancel();
       }
  }
