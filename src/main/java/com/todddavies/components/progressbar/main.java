package com.todddavies.components.progressbar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ProgressBar;

import com.mellerix.mobilevulndb.ScanMyDevice;

/**
 * The scanning screen: shows a progress indicator for a moment, then opens ScanMyDevice and
 * closes itself.
 */
public class main extends Activity implements Runnable {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new ProgressBar(this));
		new Handler().postDelayed(this, 1500);
	}

	public void run() {
		startActivity(new Intent(this, ScanMyDevice.class));
		finish();
	}
}
