/*
 * Gives the submit button press feedback by swapping between two images on touch down and on
 * release.
 */
package com.android.registrationPackage;

import android.view.MotionEvent;
import android.view.View;

import com.mellerix.mobilevulndb.R;

 class SubmitTouchListener implements View.OnTouchListener {
	

	   final RegisterFormTask parent;
		public boolean onTouch(View v, MotionEvent event)
				{
				
				// The idle image is set first, so a move, cancel or any other non-down action
				// keeps the button looking released.
				parent.page.submitButton.setImageResource(R.drawable.submit1);
				
				int evt = event.getAction(); 
				switch (evt){
				case MotionEvent.ACTION_DOWN:
					
					parent.page.submitButton.setImageResource(R.drawable.submit2);
					v.invalidate();
					break;
				
				
				case MotionEvent.ACTION_UP:
					
					parent.page.submitButton.setImageResource(R.drawable.submit1);
					v.invalidate();
					break;	
				}
				// Returning false keeps the event unconsumed, so the click listener still runs
				// validation and submission.
				return false;
				}
		SubmitTouchListener(RegisterFormTask parent) {
			this.parent = parent;
		}

}
