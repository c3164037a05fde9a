/*
 * Dialog button handler that opens the system's device-info settings screen through ScanMyDevice
 * and then cancels the dialog, whatever button was pressed.
 */
package com.mellerix.mobilevulndb;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class DeviceInfoClickListener implements DialogInterface.OnClickListener 
{
	final ScanMyDevice owner;

	DeviceInfoClickListener(ScanMyDevice owner)
	{
	  this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which)
    	{
     		owner.startActivity(new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS));
     		dialog.cancel();
    	}
}
