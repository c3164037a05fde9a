/*
 * Touch handler that shows exit2 while the exit button is pressed and exit1 otherwise; returning
 * false leaves the event for the button's click handling.
 */
package com.mellerix.mobilevulndb;

import android.view.MotionEvent;
import android.view.View;

class ExitIconTouchListener implements android.view.View.OnTouchListener {
	final VersionSearchTask owner;

	ExitIconTouchListener(VersionSearchTask owner) {
		this.owner = owner;
	}

	public boolean onTouch(View view, MotionEvent event) {
		// Runs for every action, so an ACTION_MOVE while held already restores exit1.
		this.owner.activity.exitButton.setImageResource(R.drawable.exit1);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.owner.activity.exitButton.setImageResource(R.drawable.exit2);
			view.invalidate();
			break;
		case MotionEvent.ACTION_UP:
			this.owner.activity.exitButton.setImageResource(R.drawable.exit1);
			view.invalidate();
			break;
		}
		return false;
	}
}
