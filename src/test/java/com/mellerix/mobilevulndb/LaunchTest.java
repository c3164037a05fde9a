/*
 * Checks that the welcome screen, once it starts the next activity, has filled its progress bar to
 * 100, finished itself and started the home screen.
 */
package com.mellerix.mobilevulndb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void welcomeScreenFillsItsBarThenOpensTheHomeScreen() {
		MvdSplashScreen welcome = Robolectric.buildActivity(MvdSplashScreen.class).setup().get();
		// The hand-off is not immediate, so the test idles the looper until the welcome screen has
		// started something.
		Screens.waitUntil(() -> shadowOf((Activity) welcome).peekNextStartedActivity() != null);
		assertEquals(SplashScreenActivity.class.getName(),
				shadowOf((Activity) welcome).getNextStartedActivity().getComponent().getClassName());
		assertEquals(100, welcome.progressBar.getProgress());
		assertTrue(welcome.isFinishing());
	}
}
