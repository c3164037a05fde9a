/*
 * Touch listener that tints the activity's homeView maroon while a finger is down and back to
 * black on release, as pressed-state feedback.
 */
package com.android.registrationPackage;

import android.view.MotionEvent;
import android.view.View;

import com.mellerix.mobilevulndb.R;

class ButtonColorTouchListener implements View.OnTouchListener {

	final SendReportOnMail mail;

	ButtonColorTouchListener(SendReportOnMail ms) {
		mail = ms;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		mail.homeView.setBackgroundResource(R.color.black);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mail.homeView.setBackgroundResource(R.color.somewhat_maroon);
			v.invalidate();
			break;
		case MotionEvent.ACTION_UP:
			mail.homeView.setBackgroundResource(R.color.black);
			v.invalidate();
			break;
		}
		// Returning false leaves the touch unconsumed, so the view's own click handling still
		// runs.
		return false;
	}

}
