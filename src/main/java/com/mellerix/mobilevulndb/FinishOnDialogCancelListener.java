/*
 * Dialog button handler that cancels the dialog and then finishes VersionSearchTask's activity,
 * closing that screen.
 */
package com.mellerix.mobilevulndb;

import android.content.DialogInterface;

class FinishOnDialogCancelListener implements DialogInterface.OnClickListener 
{
	final VersionSearchTask owner;
	
	FinishOnDialogCancelListener(VersionSearchTask owner)
	{
	  this.owner = owner;
	}
		
        public void onClick(DialogInterface dialog, int which)
        {
      	  dialog.cancel();
       	  owner.activity.finish();
       }
  }
