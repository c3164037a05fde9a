/*
 * Gives the home text view press feedback. Its background turns maroon on touch down and returns
 * to black on release.
 */
package com.android.registrationPackage;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.mellerix.mobilevulndb.R;

class HomeTouchListener implements View.OnTouchListener {
	

final RegisterFormTask parent;
	@SuppressLint("ResourceAsColor")
	public boolean onTouch(View v, MotionEvent event)
			{
			
			// The background is reset to black first, so a move, cancel or any other action leaves
			// the normal colour.
			parent.page.messageView.setBackgroundResource(R.color.black);
			int evt = event.getAction(); 
			switch (evt){
			case MotionEvent.ACTION_DOWN:
				
				parent.page.messageView.setBackgroundResource(R.color.somewhat_maroon);
				v.invalidate();
				break;
			
			
			case MotionEvent.ACTION_UP:
				
				parent.page.messageView.setBackgroundResource(R.color.black);
				v.invalidate();
				break;	
			}
			// Returning false leaves the touch unconsumed, so the click listener in
			// RegisterFormTask still receives the tap and goes home.
			return false;
			}
	HomeTouchListener(RegisterFormTask parent) {
		this.parent = parent;
	}

}
