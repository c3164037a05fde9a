package com.mellerix.mobilevulndb;

import android.content.Intent;

/**
 * Fills the welcome screen's progress bar step by step on the screen's handler, then opens the
 * home screen and closes the welcome screen.
 */
class SplashTimerThread extends Thread {

	final MvdSplashScreen screen;

	SplashTimerThread(MvdSplashScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		try {
			while (screen.counter < 100) {
				Thread.sleep(100);
				screen.counter += 10;
				final int progress = screen.counter;
				screen.handler.post(new Runnable() {
					public void run() {
						screen.progressBar.setProgress(progress);
					}
				});
			}
		} catch (InterruptedException e) {
			return;
		}
		screen.handler.post(new Runnable() {
			public void run() {
				screen.startActivity(new Intent(screen, SplashScreenActivity.class));
				screen.finish();
			}
		});
	}
}
