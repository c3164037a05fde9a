/*
 * Checks the home screen's navigation. Setup waits until scanNowText has a click listener; each
 * test then clicks views and reads the intent the activity started through Robolectric's shadow.
 * One test covers the scan started on a fresh start, the platform buttons, the logo's about
 * dialog, the social links and the FAQ, AUP, contact and scan entries. The other cuts the network
 * and checks that platform buttons and the FAQ start nothing.
 */
package com.mellerix.mobilevulndb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.registrationPackage.AUPs;
import com.android.registrationPackage.FAQsAndAUP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	SplashScreenActivity home;

	@Before
	public void openHome() {
		home = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		// Clicks begin only once the screen has attached a listener to scanNowText, so none fall
		// on an unwired view.
		Screens.waitUntil(() -> home.scanNowText != null && home.scanNowText.hasOnClickListeners());
	}

	Intent click(View view) {
		view.performClick();
		// getNextStartedActivity also removes the intent from the queue, so each click is matched
		// with its own intent, and null means nothing was started.
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void freshStartScansAndEveryButtonOpensItsScreen() {
		assertEquals("Scanning Your Device Please wait", ShadowToast.getTextOfLatestToast());
		// A fresh start shows the scanning toast and starts the scan screen before any click.
		assertEquals(com.todddavies.components.progressbar.main.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		View[] platforms = { home.androidButton, home.blackBerryButton, home.iosButton, home.windowsButton };
		// Each platform button passes its own Icon extra, listed in the same order as platforms.
		String[] icons = { "ANDROID", "BB", "IOS", "WINDOW" };
		for (int i = 0; i < platforms.length; i++) {
			Intent search = click(platforms[i]);
			assertEquals(SearchDemoActivity.class.getName(), search.getComponent().getClassName());
			assertEquals(icons[i], search.getStringExtra("Icon"));
		}

		home.logoButton.performClick();
		assertEquals(home.getString(R.string.about_mvd), Screens.dialogText());

		View[] links = { home.facebookButton, home.twitterButton, home.googlePlusButton, home.linkedInButton };
		String[] hosts = { "www.facebook.com", "twitter.com", "plus.google.com", "www.linkedin.com" };
		for (int i = 0; i < links.length; i++) {
			Intent page = click(links[i]);
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertEquals(hosts[i], page.getData().getHost());
		}
		// Only the last link's toast is checked, since each click replaces the latest toast.
		assertEquals("Redirecting to LinkedIn", ShadowToast.getTextOfLatestToast());

		assertEquals(FAQsAndAUP.class.getName(), click(home.faqText).getComponent().getClassName());
		assertEquals(AUPs.class.getName(), click(home.aupText).getComponent().getClassName());
		assertEquals(Intent.ACTION_VIEW, click(home.contactUsText).getAction());
		assertEquals(com.todddavies.components.progressbar.main.class.getName(),
				click(home.scanNowText).getComponent().getClassName());
	}

	@Test
	public void offlineThePlatformsAndTheFaqShowTheAlertAndOpenNothing() {
		// Draining the scan intent started on load keeps it from being read as the result of a
		// click below.
		shadowOf(home).getNextStartedActivity();
		Screens.goOffline();
		for (View view : new View[] { home.androidButton, home.iosButton, home.faqText }) {
			assertNull(click(view));
			assertEquals("No Internet Connection: You don't have internet connection.", Screens.dialogText());
		}
	}
}
