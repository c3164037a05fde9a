package com.mellerix.mobilevulndb;

import android.view.MotionEvent;
import android.view.View;

class FaqTextTouchListener implements android.view.View.OnTouchListener {
	final VersionSearchTask owner;

	FaqTextTouchListener(VersionSearchTask owner) {
		this.owner = owner;
	}

	/**
	 * faqText turns somewhat_maroon only while pressed and black for any other event.
	 * Returning false keeps the click working.
	 */
	public boolean onTouch(View view, MotionEvent event) {
		this.owner.activity.faqText.setBackgroundResource(R.color.black);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.owner.activity.faqText.setBackgroundResource(R.color.somewhat_maroon);
			view.invalidate();
			break;
		case MotionEvent.ACTION_UP:
			this.owner.activity.faqText.setBackgroundResource(R.color.black);
			view.invalidate();
			break;
		}
		return false;
	}
}
