/*
 * Exercises the report form, which either mails a vulnerability report or downloads it as a PDF,
 * depending on the Title extra it is opened with. open builds the form and waits until the spinner
 * has chosen Android. press fills the three fields and clicks a button, and answer clicks a button
 * on the latest dialog; both return the text of the dialog that appears next. The tests cover
 * three paths: an unregistered address that registers and then gets the report by mail, a download
 * that ends in a view intent for the saved PDF, and progress messages fed straight into the form's
 * handler.
 */
package com.android.registrationPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;

import com.mellerix.mobilevulndb.Screens;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

	static SendReportOnMail open(String title) {
		SendReportOnMail form = Robolectric.buildActivity(SendReportOnMail.class,
				new Intent().putExtra("Title", title)).setup().get();
		// Selection reaches selectedOs through the spinner's listener, not at once, so open waits
		// for it before returning the form.
		form.osSpinner.setSelection(0);
		Screens.waitUntil(() -> "Android".equals(form.selectedOs));
		return form;
	}

	static String press(SendReportOnMail form, android.view.View button, String name, String email, String version) {
		form.nameField.setText(name);
		form.emailField.setText(email);
		form.versionField.setText(version);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		button.performClick();
		return Screens.nextDialogText(before);
	}

	/**
	 * Presses a button on the dialog now showing and, like press, returns the text of whichever
	 * newer dialog appears after it.
	 */
	static String answer(int button) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		before.getButton(button).performClick();
		return Screens.nextDialogText(before);
	}

	@Test
	public void unregisteredEmailRegistersOnYesThenGetsTheReportByMail() throws Exception {
		SendReportOnMail form = open("SendReport");
		// A plus sign reaches the server as typed, not as a space.
		String email = "mail+" + System.nanoTime() + "@mail.example.org";
		assertEquals(email + " is not Registered!\n\nClick 'YES' to Register for Vulnerability Report",
				press(form, form.sendButton, "Jo Ann", email, "4.0.4"));
		// BUTTON_NEGATIVE is the answer that registers the address here; the reply then confirms
		// that the report went to that address.
		assertEquals("The Report has been sent to your Email Id\n\n" + email, answer(AlertDialog.BUTTON_NEGATIVE));
		// The mail lands as a text file named after the address under target; reading it back
		// checks that all three 4.0.4 records are listed.
		String report = new String(Files.readAllBytes(new File("target/stand-in/mail/" + email + ".txt").toPath()),
				StandardCharsets.UTF_8);
		assertTrue(report, report.contains("KVA01") && report.contains("KVA02") && report.contains("KVA03"));

		// These reuse the now registered address, so each reply comes from an input check: 9.9
		// refused as a version, an empty name, a name with a digit, and an address whose domain
		// has no dot.
		assertEquals("Please check the OS Version again", press(form, form.sendButton, "Jo Ann", email, "9.9"));
		assertEquals("All fields are Required", press(form, form.sendButton, "", email, "4.0.4"));
		assertEquals("Enter Valid Name", press(form, form.sendButton, "Jo 4", email, "4.0.4"));
		assertEquals("Please Check your Email Id", press(form, form.sendButton, "Jo", "jo@mail", "4.0.4"));
	}

	@Test
	public void downloadAfterRegisteringSavesThePdfAndOffersToViewIt() throws Exception {
		SendReportOnMail form = open("Download");
		assertEquals("Download Vulnerability Report", form.titleView.getText().toString());
		String email = "pdf" + System.nanoTime() + "@mail.example.org";
		press(form, form.downloadButton, "Jo", email, "4.0.4");
		// The negative answer registers and downloads; the dialog names the path under external
		// storage where the file is read next.
		assertEquals("View Report\n\nReport is Downloaded in\nMVD/MVD_Vulnerability_Report.pdf",
				answer(AlertDialog.BUTTON_NEGATIVE));
		assertEquals("Download complete", ShadowToast.getTextOfLatestToast());
		// ISO_8859_1 maps each byte to one char, so the binary PDF can be searched as text without
		// decoding errors.
		String pdf = new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(),
				"MVD/MVD_Vulnerability_Report.pdf").toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(pdf.startsWith("%PDF"));
		assertTrue(pdf.contains("KVA02  Denial of Service in media server"));

		// On the finished-download dialog the negative button opens the saved file, expected as an
		// ACTION_VIEW intent typed application/pdf.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Screens.waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
		Intent view = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());

		// After a refused version, the positive button resets the form, and waiting for an empty
		// email field confirms the reset.
		assertEquals("Please check the Version again", press(form, form.downloadButton, "Jo", email, "9.9"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.waitUntil(() -> form.emailField.getText().length() == 0);
	}

	@Test
	public void progressHandlerShowsConnectingThenTheDownloadBarThenCompletes() {
		SendReportOnMail form = open("Download");
		// Messages go straight to the form's handler, so each UI step is checked without a
		// download. The test expects the URL message to show a Connecting dialog. The next pair
		// should swap in a Downloading bar with max 40 and progress 12, the bare message should
		// drop the dialog and toast completion, and the last should toast its own text.
		form.handler.sendMessage(Message.obtain(form.handler, 1004, 0, 0, "http://mvdb.example/mMVD/pdfclosed.php"));
		// Posted messages run only when the main looper is idled, so each group is followed by
		// idle before its asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Connecting", shadowOf(form.progressDialog).getTitle());
		form.handler.sendMessage(Message.obtain(form.handler, 1000, 40, 0, "MVD_Vulnerability_Report.pdf"));
		form.handler.sendMessage(Message.obtain(form.handler, 1002, 12, 0));
		shadowOf(Looper.getMainLooper()).idle();
		ProgressDialog bar = form.progressDialog;
		assertEquals("Downloading", shadowOf(bar).getTitle());
		assertEquals(40, bar.getMax());
		assertEquals(12, bar.getProgress());
		form.handler.sendMessage(Message.obtain(form.handler, 1001));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, form.progressDialog);
		assertEquals("Download complete", ShadowToast.getTextOfLatestToast());
		form.handler.sendMessage(Message.obtain(form.handler, 1005, 0, 0, "The report could not be saved"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("The report could not be saved", ShadowToast.getTextOfLatestToast());
	}
}
