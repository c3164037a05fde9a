/*
 * Dialog button handler for VersionSearchTask whose click does nothing; any closing is left to the
 * dialog itself.
 */
package com.mellerix.mobilevulndb;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener 
	{
			final VersionSearchTask owner;
			
			EmptyDialogClickListener(VersionSearchTask owner)
			{
			  this.owner = owner;
			}
			
			public void onClick(DialogInterface dialog, int which)
			{			
				
			}
	}
