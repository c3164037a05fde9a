/*
 * Gives the FAQ link on the home screen a pressed look. It turns the background maroon on
 * touch-down and black on any other event.
 */
package com.mellerix.mobilevulndb;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class FaqTouchListener implements View.OnTouchListener
{
	final HomeScreenTask owner;
		
		FaqTouchListener(HomeScreenTask owner)
		{
  			this.owner = owner;
		}
		
		 @SuppressLint("ResourceAsColor") 
		@Override
		public boolean onTouch(View v, MotionEvent event){
			
			// Every event sets black first, so only ACTION_DOWN leaves maroon, and the first move
			// or cancel after it turns the background back to black.
			owner.screen.faqText.setBackgroundResource(R.color.black);
			
			
			  switch (event.getAction()){
			  case MotionEvent.ACTION_UP:
				  owner.screen.faqText.setBackgroundResource(R.color.black);
				  v.invalidate();
				  break;
				  case MotionEvent.ACTION_DOWN:
					  owner.screen.faqText.setBackgroundResource(R.color.somewhat_maroon);
					  v.invalidate();
					  break;
			  }
			  // Returning false passes the event on, so the FAQ click listener registered by
			  // HomeScreenTask still runs.
			  return false;
			}
	}
