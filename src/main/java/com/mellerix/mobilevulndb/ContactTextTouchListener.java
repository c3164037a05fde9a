package com.mellerix.mobilevulndb;

import android.view.MotionEvent;
import android.view.View;

class ContactTextTouchListener implements android.view.View.OnTouchListener {
	final VersionSearchTask owner;

	ContactTextTouchListener(VersionSearchTask owner) {
		this.owner = owner;
	}

	/**
	 * contactText turns somewhat_maroon only while pressed and black for any other event.
	 * Returning false keeps the click working.
	 */
	public boolean onTouch(View view, MotionEvent event) {
		this.owner.activity.contactText.setBackgroundResource(R.color.black);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.owner.activity.contactText.setBackgroundResource(R.color.somewhat_maroon);
			view.invalidate();
			break;
		case MotionEvent.ACTION_UP:
			this.owner.activity.contactText.setBackgroundResource(R.color.black);
			view.invalidate();
			break;
		}
		return false;
	}
}
