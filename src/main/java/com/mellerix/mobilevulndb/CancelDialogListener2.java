package com.mellerix.mobilevulndb;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener 
{
	final VersionSearchTask owner;
	
	CancelDialogListener2(VersionSearchTask owner)
	{
	  this.owner = owner;
	}
		
        /**
         * Only cancels the dialog; the owner's activity keeps running.
         */
        public void onClick(DialogInterface dialog, int which)
        {
      	  dialog.cancel();
       }
  }
