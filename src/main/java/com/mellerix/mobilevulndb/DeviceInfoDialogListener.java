/*
 * Dialog button handler for VersionDetails that opens the system's device information settings
 * screen through the owning screen, then cancels the dialog.
 */
package com.mellerix.mobilevulndb;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class DeviceInfoDialogListener implements DialogInterface.OnClickListener 
{
	final VersionDetails owner;
	
	DeviceInfoDialogListener(VersionDetails owner)
	{
	  this.owner = owner;
	}
	public void onClick(DialogInterface dialog, int which)
    	{
		    Intent In = new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS);
     		owner.startActivity(In);
     		dialog.cancel();
			
    	}
}
