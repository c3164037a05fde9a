/*
 * Dialog button handler for SplashScreenActivity whose click does nothing; any closing is left to
 * the dialog.
 */
package com.mellerix.mobilevulndb;

import android.content.DialogInterface;

class SplashEmptyDialogListener implements DialogInterface.OnClickListener 
{
			final SplashScreenActivity splash;
			
			SplashEmptyDialogListener(SplashScreenActivity splash)
			{
			  this.splash = splash;
			}
			
			public void onClick(DialogInterface dialog, int which)
			{			
		     
			}
	}
