/*
 * Gives the reset button press feedback by showing one image while it is held down and the other
 * on release.
 */
package com.android.registrationPackage;

import android.view.MotionEvent;
import android.view.View;

import com.mellerix.mobilevulndb.R;

class ResetTouchListener implements View.OnTouchListener {
	

final RegisterFormTask parent;
	public boolean onTouch(View v, MotionEvent event)
			{
			
			// The released image is set first, so any action other than down leaves the button
			// looking idle.
			parent.page.resetButton.setImageResource(R.drawable.reset1);
			int evt = event.getAction(); 
			switch (evt){
			case MotionEvent.ACTION_DOWN:
				
				parent.page.resetButton.setImageResource(R.drawable.reset2);
				v.invalidate();
				break;
			
			
			case MotionEvent.ACTION_UP:
				
				parent.page.resetButton.setImageResource(R.drawable.reset1);
				v.invalidate();
				break;	
			}
			// Returning false lets the click reach RegisterFormTask.onClick, which clears the
			// fields.
			return false;
			}
	ResetTouchListener(RegisterFormTask parent) {
		this.parent = parent;
	}

}
