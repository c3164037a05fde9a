/*
 * Touch listener that swaps the download button to its pressed image on finger down and back to
 * the normal image on release.
 */
package com.android.registrationPackage;

import android.view.MotionEvent;
import android.view.View;

import com.mellerix.mobilevulndb.R;

class DownloadImageTouchListener implements android.view.View.OnTouchListener {

	final SendReportOnMail mail;

	DownloadImageTouchListener(SendReportOnMail ms) {
		mail = ms;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Any other event, moves included, shows the normal image.
		mail.downloadButton.setImageResource(R.drawable.download2);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mail.downloadButton.setImageResource(R.drawable.download1);
			v.invalidate();
			break;

		case MotionEvent.ACTION_UP:
			mail.downloadButton.setImageResource(R.drawable.download2);
			v.invalidate();
			break;
		}
		// Returns false so the touch is not consumed and the button's click handler still fires.
		return false;
	}

}
