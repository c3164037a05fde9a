/*
 * Swaps the send button's image while it is held: every event first sets mail1, ACTION_DOWN then
 * shows mail2, and any other action leaves mail1. Returning false leaves the touch unconsumed, so
 * the click still reaches onClick in SendReportOnMail.
 */
package com.android.registrationPackage;

import android.view.MotionEvent;
import android.view.View;

import com.mellerix.mobilevulndb.R;

class SendButtonTouchListener implements View.OnTouchListener {
	final SendReportOnMail owner;

	SendButtonTouchListener(SendReportOnMail sendReportOnMail) {
		owner = sendReportOnMail;
	}


@Override
public boolean onTouch(View v, MotionEvent m) {
    owner.sendButton.setImageResource( R.drawable.mail1 );
    switch ( m.getAction() ) {
        case MotionEvent.ACTION_DOWN :
            owner.sendButton.setImageResource( R.drawable.mail2);

            v.invalidate();
            break;

        case MotionEvent.ACTION_UP :
            owner.sendButton.setImageResource( R.drawable.mail1);
            v.invalidate();
            break;
    }
    return false;
}
}
