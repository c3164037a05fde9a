/*
 * Gives the contact-us link on the home screen a pressed look. It turns the background maroon on
 * touch-down and black on any other event.
 */
package com.mellerix.mobilevulndb;

import android.view.MotionEvent;
import android.view.View;

class ContactTouchListener implements View.OnTouchListener
{
	final HomeScreenTask owner;
		
		ContactTouchListener(HomeScreenTask owner)
		{
  			this.owner = owner;
		}
		
		@Override
		public boolean onTouch(View v, MotionEvent event){
			
			// Every event sets black first, so only ACTION_DOWN leaves maroon, and a following
			// move or cancel event reverts to black.
			owner.screen.contactUsText.setBackgroundResource(R.color.black);
			
			
			  switch (event.getAction()){
				  case MotionEvent.ACTION_UP:
					  owner.screen.contactUsText.setBackgroundResource(R.color.black);
					  v.invalidate();
					  break;
				  case MotionEvent.ACTION_DOWN:
					  owner.screen.contactUsText.setBackgroundResource(R.color.somewhat_maroon);
					  v.invalidate();
					  break;
			  }
			
			  // Returning false lets the view handle the event, so the click still opens the
			  // contact page.
			  return false;
			}
	}
