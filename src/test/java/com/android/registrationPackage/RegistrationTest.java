/*
 * Drives the registration screen under Robolectric: it fills the three fields, clicks submit and
 * reads the next alert dialog through Screens. One test registers a new address and then submits
 * the same address again to get the duplicate refusal. One walks through each rejected entry and
 * the offline case, checking that no progress dialog was created. One covers the reset button and
 * the header link back to the home screen.
 */
package com.android.registrationPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.mellerix.mobilevulndb.Screens;
import com.mellerix.mobilevulndb.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	RegisterPage page;

	@Before
	public void openPage() {
		page = Robolectric.buildActivity(RegisterPage.class).setup().get();
		// Tests touch the form only after the page has assigned messageView, so setup idles the
		// looper until that happens.
		Screens.waitUntil(() -> page.messageView != null);
	}

	String submit(String name, String email, String city) {
		page.nameField.setText(name);
		page.emailField.setText(email);
		page.versionField.setText(city);
		// The dialog already showing is kept, so nextDialogText waits for a newer one instead of
		// returning stale text.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		page.submitButton.performClick();
		return Screens.nextDialogText(before);
	}

	@Test
	public void newEmailRegistersAndTheSameEmailAgainIsRefused() {
		// nanoTime makes the address new on every run, so the first submit takes the success path,
		// not the duplicate one.
		String email = "reg" + System.nanoTime() + "@mail.example.org";
		assertEquals("Your Registration is Successful", submit("Jo Ann", email, "New York"));
		// Confirming the success dialog clears the form; waiting for an empty name field keeps the
		// second submit from racing that reset.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.waitUntil(() -> page.nameField.getText().length() == 0);
		assertEquals("This Email Id Already Registered", submit("Jo Ann", email, "Boston"));
	}

	@Test
	public void eachBadEntryShowsItsDialogAndSendsNothing() {
		assertEquals("All fields are Required", submit("", "jo@mail.example.org", "Boston"));
		assertEquals("Enter Valid Name", submit("Jo 4", "jo@mail.example.org", "Boston"));
		assertEquals("Enter Valid City", submit("Jo", "jo@mail.example.org", "Zone 5"));
		assertEquals("Please Check your Email Id", submit("Jo", "jo@mail", "Boston"));
		// A null progressDialog shows that none of these rejected entries got as far as sending.
		assertNull(page.progressDialog);
		Screens.goOffline();
		assertEquals("No Internet Connection: You don't have internet connection.",
				submit("Jo", "jo@mail.example.org", "Boston"));
		assertNull(page.progressDialog);
	}

	@Test
	public void resetEmptiesTheFieldsAndHomeOpensTheHomeScreen() {
		page.nameField.setText("Jo");
		page.emailField.setText("jo@mail.example.org");
		page.resetButton.performClick();
		assertEquals("", page.nameField.getText().toString());
		assertEquals("", page.emailField.getText().toString());
		page.messageView.performClick();
		assertTrue(page.isFinishing());
		assertEquals(SplashScreenActivity.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}
}
