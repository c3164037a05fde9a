package com.mellerix.mobilevulndb;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** What the tests and the start share: waiting for background work, and reading dialogs. */
public class Screens {

	/** Runs the main looper until the condition holds; AsyncTasks work on real threads meanwhile. */
	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The newest alert dialog's text: its own view's text, else its title and message. */
	public static String dialogText() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == null) {
			return null;
		}
		View view = ReflectionHelpers.getField(ReflectionHelpers.getField(dialog, "mAlert"), "mView");
		return view instanceof TextView ? ((TextView) view).getText().toString().trim()
				: shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
	}

	/** Waits for a newer alert dialog than the one before, spinners aside, and returns its text. */
	public static String nextDialogText(AlertDialog before) {
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return dialogText();
	}

	public static void goOffline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment
				.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
	}
}
