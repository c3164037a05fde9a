/*
 * Touch handler that shows mail2 while the mail button is pressed and mail1 otherwise; returning
 * false leaves the event for the button's click handling.
 */
package com.mellerix.mobilevulndb;

import android.view.MotionEvent;
import android.view.View;

class MailIconTouchListener implements android.view.View.OnTouchListener {
	final VersionSearchTask owner;

	MailIconTouchListener(VersionSearchTask owner) {
		this.owner = owner;
	}

	public boolean onTouch(View view, MotionEvent event) {
		// Runs for every action, so an ACTION_MOVE while held already restores mail1.
		this.owner.activity.sendMailButton.setImageResource(R.drawable.mail1);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.owner.activity.sendMailButton.setImageResource(R.drawable.mail2);
			view.invalidate();
			break;
		case MotionEvent.ACTION_UP:
			this.owner.activity.sendMailButton.setImageResource(R.drawable.mail1);
			view.invalidate();
			break;
		}
		return false;
	}
}
