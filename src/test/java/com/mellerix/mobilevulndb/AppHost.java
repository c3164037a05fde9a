/*
 * Walks the app screen by screen under Robolectric, starting from MvdSplashScreen, and prints what
 * each screen shows. For each activity it idles the main looper in 100 ms steps until the activity
 * starts another one or four seconds pass. It then prints the view tree with print and the latest
 * non-progress dialog through Screens.dialogText, builds the started activity with classOf and
 * repeats. The walk ends when a screen starts nothing or starts an implicit intent with no
 * component.
 */
package com.mellerix.mobilevulndb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start (not a test): hosts the app under Robolectric from the manifest's launcher activity,
 * follows each activity the app starts, and prints the visible text of every screen it reaches.
 * Run it with the stand-in server up: bash stubs/with-server mvn -q test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

	@Test
	public void start() {
		Activity screen = Robolectric.buildActivity(MvdSplashScreen.class).setup().get();
		while (screen != null) {
			Activity shown = screen;
			// The 4000 ms cap ends the wait on a screen that never moves on; the sleep between
			// looper steps gives background threads real time to finish.
			long end = System.currentTimeMillis() + 4000;
			// Lets timers, background tasks and their results run for a while.
			while (shadowOf(shown).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					// An interrupt ends the walk quietly instead of failing the run.
					return;
				}
			}
			System.out.println("== " + shown.getClass().getSimpleName());
			print(shown.getWindow().getDecorView());
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog)) {
				System.out.println("   dialog: " + Screens.dialogText());
			}
			Intent next = shadowOf(shown).getNextStartedActivity();
			screen = next == null || next.getComponent() == null ? null
					: Robolectric.buildActivity(classOf(next), next).setup().get();
		}
	}

	@SuppressWarnings("unchecked")
	static Class<? extends Activity> classOf(Intent intent) {
		try {
			// The unchecked cast holds only when the component names an Activity; a missing class
			// becomes IllegalStateException, which stops the walk.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Depth first over visible views; a hidden view is skipped along with its whole subtree. A
	 * text view prints its text, or its hint in brackets when empty; a determinate progress bar
	 * prints progress/max; any other view prints its content description if it has one. An
	 * expandable list prints its adapter's group labels instead of its child views.
	 */
	static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			String shown = text.getText().length() > 0 ? text.getText().toString()
					: text.getHint() != null ? "[" + text.getHint() + "]" : "";
			if (!shown.isEmpty()) {
				System.out.println("   " + shown);
			}
		} else if (view instanceof ProgressBar && !((ProgressBar) view).isIndeterminate()) {
			System.out.println("   progress " + ((ProgressBar) view).getProgress() + "/" + ((ProgressBar) view).getMax());
		} else if (view.getContentDescription() != null) {
			System.out.println("   (" + view.getContentDescription() + ")");
		}
		if (view instanceof ExpandableListView) {
			ExpandableListAdapter adapter = ((ExpandableListView) view).getExpandableListAdapter();
			for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
				System.out.println("   > " + adapter.getGroup(i));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
