/*
 * Touch handler that swaps the download button's image for press feedback and returns false, so
 * the button's own click handling still receives the event.
 */
package com.mellerix.mobilevulndb;

import android.view.MotionEvent;
import android.view.View;

class DownloadIconTouchListener implements android.view.View.OnTouchListener {
	final VersionSearchTask owner;

	DownloadIconTouchListener(VersionSearchTask owner) {
		this.owner = owner;
	}

	public boolean onTouch(View view, MotionEvent event) {
		// Runs for every action, so an ACTION_MOVE while the finger is held already brings back
		// download2.
		this.owner.activity.downloadButton.setImageResource(R.drawable.download2);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.owner.activity.downloadButton.setImageResource(R.drawable.download1);
			view.invalidate();
			break;
		case MotionEvent.ACTION_UP:
			this.owner.activity.downloadButton.setImageResource(R.drawable.download2);
			view.invalidate();
			break;
		}
		return false;
	}
}
