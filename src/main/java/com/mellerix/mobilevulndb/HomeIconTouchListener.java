/*
 * Touch handler that shows home2 while the home button is pressed and home1 otherwise; returning
 * false leaves the event for the button's click handling.
 */
package com.mellerix.mobilevulndb;

import android.view.MotionEvent;
import android.view.View;

class HomeIconTouchListener implements android.view.View.OnTouchListener {
	final VersionSearchTask owner;

	HomeIconTouchListener(VersionSearchTask owner) {
		this.owner = owner;
	}

	public boolean onTouch(View view, MotionEvent event) {
		// Runs for every action, so an ACTION_MOVE while held already restores home1.
		this.owner.activity.homeButton.setImageResource(R.drawable.home1);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.owner.activity.homeButton.setImageResource(R.drawable.home2);
			view.invalidate();
			break;
		case MotionEvent.ACTION_UP:
			this.owner.activity.homeButton.setImageResource(R.drawable.home1);
			view.invalidate();
			break;
		}
		return false;
	}
}
