/*
 * Touch handler that shows phone1 while the phone button is pressed and phone2 otherwise;
 * returning false leaves the event for the button's click handling.
 */
package com.mellerix.mobilevulndb;

import android.view.MotionEvent;
import android.view.View;

class PhoneIconTouchListener implements android.view.View.OnTouchListener {
	final VersionSearchTask owner;

	PhoneIconTouchListener(VersionSearchTask owner) {
		this.owner = owner;
	}

	public boolean onTouch(View view, MotionEvent event) {
		// Runs for every action, so an ACTION_MOVE while held already restores phone2.
		this.owner.activity.phoneButton.setImageResource(R.drawable.phone2);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.owner.activity.phoneButton.setImageResource(R.drawable.phone1);
			view.invalidate();
			break;
		case MotionEvent.ACTION_UP:
			this.owner.activity.phoneButton.setImageResource(R.drawable.phone2);
			view.invalidate();
			break;
		}
		return false;
	}
}
