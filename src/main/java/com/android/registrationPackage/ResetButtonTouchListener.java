/*
 * Swaps the reset button's image while it is held: every event first sets reset1, ACTION_DOWN then
 * shows reset2, and any other action leaves reset1. Returning false leaves the touch unconsumed,
 * so onClick in SendReportOnMail still runs.
 */
package com.android.registrationPackage;

import android.view.MotionEvent;
import android.view.View;

import com.mellerix.mobilevulndb.R;

class ResetButtonTouchListener implements View.OnTouchListener {
	final SendReportOnMail owner;

	ResetButtonTouchListener(SendReportOnMail sendReportOnMail) {
		owner = sendReportOnMail;
	}


@Override
public boolean onTouch(View v, MotionEvent m) {
    owner.resetButton.setImageResource( R.drawable.reset1 );
    switch ( m.getAction() ) {
        case MotionEvent.ACTION_DOWN :
            owner.resetButton.setImageResource( R.drawable.reset2);

            v.invalidate();
            break;

        case MotionEvent.ACTION_UP :
            owner.resetButton.setImageResource( R.drawable.reset1);
            v.invalidate();
            break;
    }
    return false;
}
}
