/*
 * Touch handler that shows reg1 while the register button is pressed and reg2 otherwise; returning
 * false leaves the event for the button's click handling to run.
 */
package com.mellerix.mobilevulndb;

import android.view.MotionEvent;
import android.view.View;

class RegisterIconTouchListener implements android.view.View.OnTouchListener {
	final VersionSearchTask owner;

	RegisterIconTouchListener(VersionSearchTask owner) {
		this.owner = owner;
	}

	public boolean onTouch(View view, MotionEvent event) {
		// Runs for every action, so an ACTION_MOVE while held already restores reg2.
		this.owner.activity.registerButton.setImageResource(R.drawable.reg2);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.owner.activity.registerButton.setImageResource(R.drawable.reg1);
			view.invalidate();
			break;
		case MotionEvent.ACTION_UP:
			this.owner.activity.registerButton.setImageResource(R.drawable.reg2);
			view.invalidate();
			break;
		}
		return false;
	}
}
