/*
 * Shows the welcome layout with no title bar, finds its loading bar, then starts a
 * SplashTimerThread given this activity, whose handler, counter and progressBar fields it can
 * reach.
 */
package com.mellerix.mobilevulndb;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ProgressBar;

public class MvdSplashScreen extends Activity {
	Handler handler = new Handler();
	int counter=0;
	public ProgressBar progressBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.welcome_screen);
		progressBar=(ProgressBar)findViewById(R.id.loadingBar);
		SplashTimerThread sp=new SplashTimerThread(this);
		sp.start();
		}
		
	}
