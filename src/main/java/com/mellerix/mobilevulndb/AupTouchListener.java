/*
 * Gives the AUP link on the home screen a pressed look. It turns the background maroon on
 * touch-down and black on any other event.
 */
package com.mellerix.mobilevulndb;

import android.view.MotionEvent;
import android.view.View;

class AupTouchListener implements View.OnTouchListener
{
	final HomeScreenTask owner;
		
		AupTouchListener(HomeScreenTask owner)
		{
  			this.owner = owner;
		}
			
		@Override
		public boolean onTouch(View v, MotionEvent event){
				
			// Every event sets black first, so only ACTION_DOWN leaves maroon, and the first move
			// or cancel event after it reverts to black.
			owner.screen.aupText.setBackgroundResource(R.color.black);
				
			  switch (event.getAction()){
				  case MotionEvent.ACTION_UP:
					  
					  owner.screen.aupText.setBackgroundResource(R.color.black);
					  v.invalidate();
					  break;
				  case MotionEvent.ACTION_DOWN:
					  
					  owner.screen.aupText.setBackgroundResource(R.color.somewhat_maroon);
					  v.invalidate();
					  break;
			  }
			  
			  // Returning false leaves the event to the view, so HomeScreenTask's click listener
			  // still fires.
			  return false;
			}
	}
