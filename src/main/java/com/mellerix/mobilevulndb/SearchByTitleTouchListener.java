/*
 * Touch handler that shows search_2 while the search-by-title button is pressed and search_1
 * otherwise; returning false leaves the event for the button's click handling.
 */
package com.mellerix.mobilevulndb;

import android.view.MotionEvent;
import android.view.View;

class SearchByTitleTouchListener implements android.view.View.OnTouchListener {
	final VersionSearchTask owner;

	SearchByTitleTouchListener(VersionSearchTask owner) {
		this.owner = owner;
	}

	public boolean onTouch(View view, MotionEvent event) {
		// Runs for every action, so an ACTION_MOVE while the finger is held already restores
		// search_1.
		this.owner.activity.searchByTitleButton.setImageResource(R.drawable.search_1);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.owner.activity.searchByTitleButton.setImageResource(R.drawable.search_2);
			view.invalidate();
			break;
		case MotionEvent.ACTION_UP:
			this.owner.activity.searchByTitleButton.setImageResource(R.drawable.search_1);
			view.invalidate();
			break;
		}
		return false;
	}
}
