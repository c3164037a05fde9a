/*
 * Gives the scan-now link on the home screen a pressed look. It turns the background maroon on
 * touch-down and black on any other event.
 */
package com.mellerix.mobilevulndb;

import android.view.MotionEvent;
import android.view.View;

class ScanTouchListener implements View.OnTouchListener
{
	final HomeScreenTask owner;
			
		ScanTouchListener(HomeScreenTask owner)
		{
  			this.owner = owner;
		}
		
		@Override
		public boolean onTouch(View v, MotionEvent event ){ 
			
			// Every event sets black first, so only ACTION_DOWN leaves maroon, and the next move
			// or cancel event reverts to black.
			owner.screen.scanNowText.setBackgroundResource(R.color.black);
				
			  switch (event.getAction()){
				  case MotionEvent.ACTION_UP:
					  owner.screen.scanNowText.setBackgroundResource(R.color.black);
					  v.invalidate();
					  break;
				  case MotionEvent.ACTION_DOWN:
					  owner.screen.scanNowText.setBackgroundResource(R.color.somewhat_maroon);
					  v.invalidate();
					  break;
			  }
			  // Returning false lets the view continue, so the click still starts the scan screen.
			  return false;
			}
	}
