/*
 * Touch handler that shows search_2 while the search-by-OS button is pressed and search_1
 * otherwise; returning false leaves the event for the button's click handling.
 */
package com.mellerix.mobilevulndb;

import android.view.MotionEvent;
import android.view.View;

class SearchByOsTouchListener implements android.view.View.OnTouchListener {
	final VersionSearchTask owner;

	SearchByOsTouchListener(VersionSearchTask owner) {
		this.owner = owner;
	}

	public boolean onTouch(View view, MotionEvent event) {
		// Runs for every action, so an ACTION_MOVE while held already restores search_1.
		this.owner.activity.searchByOsButton.setImageResource(R.drawable.search_1);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.owner.activity.searchByOsButton.setImageResource(R.drawable.search_2);
			view.invalidate();
			break;
		case MotionEvent.ACTION_UP:
			this.owner.activity.searchByOsButton.setImageResource(R.drawable.search_1);
			view.invalidate();
			break;
		}
		return false;
	}
}
