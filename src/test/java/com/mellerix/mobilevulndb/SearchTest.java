/*
 * Tests the platform search screen and the results screen it leads to. open builds
 * SearchDemoActivity with an Icon extra and waits for contactText. offers checks whether a field's
 * suggestion adapter holds a value. search types into one of four fields, clicks the matching
 * button and builds VersionDetails from the started intent, then waits until its adapter is set.
 * The tests cover per-platform titles and versions, searches by version, title, KVID and CVE, a
 * lookup that outlives a recreate, and input and offline dialogs. They also cover pressed images,
 * fallback lists, the Android version button and the Parcel round trip of VersionCategory.
 */
package com.mellerix.mobilevulndb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	static SearchDemoActivity open(String icon) {
		Intent intent = new Intent().putExtra("Icon", icon);
		SearchDemoActivity search = Robolectric.buildActivity(SearchDemoActivity.class, intent).setup().get();
		// Waiting until contactText is assigned keeps tests from reading views before the screen
		// has set them.
		Screens.waitUntil(() -> search.contactText != null);
		return search;
	}

	static boolean offers(AutoCompleteTextView field, String value) {
		// Compares each adapter item with equals, so a suggestion must match the value exactly,
		// not just as a prefix.
		ListAdapter adapter = field.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (value.equals(adapter.getItem(i))) {
				return true;
			}
		}
		return false;
	}

	/** Searches with one field and opens the results screen it starts. */
	static VersionDetails search(SearchDemoActivity screen, AutoCompleteTextView field, String value) {
		field.setText(value);
		(field == screen.searchByOsField ? screen.searchByOsButton
				: field == screen.searchByTitleField ? screen.searchByTitleButton
				: field == screen.searchByKvidField ? screen.searchByKvidButton : screen.searchByCveButton)
				.performClick();
		// The started intent carries the search extras that VersionDetails reads when it is built.
		Intent results = shadowOf(screen).getNextStartedActivity();
		VersionDetails details = Robolectric.buildActivity(VersionDetails.class, results).setup().get();
		Screens.waitUntil(() -> details.adapter != null);
		return details;
	}

	@Test
	public void eachPlatformShowsItsTitleAndTheStandInsVersions() {
		// Each row holds an Icon extra, the title expected for it and one version the suggestions
		// must offer for that platform.
		String[][] platforms = { { "ANDROID", "Android", "4.0.4" }, { "IOS", "iOS", "6.1.3" },
				{ "BB", "BlackBerry", "7.1" }, { "WINDOW", "Windows Phone", "7.5" } };
		for (String[] platform : platforms) {
			SearchDemoActivity screen = open(platform[0]);
			assertEquals(platform[1], ((android.widget.TextView) screen.findViewById(R.id.OSTitle)).getText().toString());
			assertTrue(platform[0], offers(screen.searchByOsField, platform[2]));
		}
	}

	@Test
	public void searchByVersionTitleKvidAndCveListsTheMatchingRecords() {
		SearchDemoActivity screen = open("ANDROID");
		VersionDetails byVersion = search(screen, screen.searchByOsField, "4.0.4");
		// A version search sends TYPE ONE; the three records split one per CVSS band.
		assertEquals("ONE", byVersion.getIntent().getStringExtra("TYPE"));
		assertEquals(3, byVersion.adapter.getGroupCount());
		assertEquals("Low: 1", byVersion.cvssLowText.getText().toString());
		assertEquals("Medium: 1", byVersion.cvssMedText.getText().toString());
		assertEquals("High: 1", byVersion.cvssHighText.getText().toString());

		// A change the screen handles itself inflates new views, which show the same results.
		byVersion.onConfigurationChanged(byVersion.getResources().getConfiguration());
		assertEquals(3, ((ExpandableListView) byVersion.findViewById(R.id.expandableListView1))
				.getExpandableListAdapter().getGroupCount());
		assertEquals("High: 1", ((TextView) byVersion.findViewById(R.id.cvssHeighRst)).getText().toString());
		// The results screen's button raises a dialog that reports the device version.
		byVersion.button.performClick();
		assertTrue(Screens.dialogText().startsWith("Your device Version is"));

		VersionDetails byTitle = search(screen, screen.searchByTitleField, "Restriction bypass");
		// Spaces in the title reach the intent as underscores, and both records with that title
		// are listed.
		assertEquals("Restriction_bypass", byTitle.getIntent().getStringExtra("search"));
		assertEquals(2, byTitle.adapter.getGroupCount());

		VersionDetails byKvid = search(screen, screen.searchByKvidField, "KVA02");
		assertEquals(1, byKvid.adapter.getGroupCount());
		assertEquals("High: 1", byKvid.cvssHighText.getText().toString());

		VersionDetails byCve = search(screen, screen.searchByCveField, "2013");
		// A bare 2013 is accepted as a CVE search; searchFor carries the platform that was opened.
		assertEquals("ANDROID", byCve.getIntent().getStringExtra("searchFor"));
		assertEquals(2, byCve.adapter.getGroupCount());
	}

	@Test
	public void resultsRecreatedBeforeTheLookupEndsLookItUpAgain() {
		SearchDemoActivity screen = open("ANDROID");
		screen.searchByKvidField.setText("KVA02");
		screen.searchByKvidButton.performClick();
		// Every task started by the first instance or its recreated one is held in the list and
		// run only after recreate. The lookup therefore ends after the first instance is gone, and
		// the new instance must show the result itself.
		List<Runnable> held = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		VersionDetails again = Robolectric.buildActivity(VersionDetails.class,
				shadowOf(screen).getNextStartedActivity()).setup().recreate().get();
		held.forEach(Runnable::run);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, again.adapter.getGroupCount());
	}

	@Test
	public void emptyOrMalformedEntriesShowTheirDialogAndOpenNothing() {
		SearchDemoActivity screen = open("IOS");
		// An empty version is refused first; then KVX1 fails the KVID check and 13-5161 the CVE
		// format, each with its own dialog and no activity started.
		screen.searchByOsButton.performClick();
		assertEquals("Version is Required", Screens.dialogText());
		screen.searchByKvidField.setText("KVX1");
		screen.searchByKvidButton.performClick();
		assertEquals("Please enter the correct KVID", Screens.dialogText());
		screen.searchByCveField.setText("13-5161");
		screen.searchByCveButton.performClick();
		assertEquals("Please enter correct CVE ID", Screens.dialogText());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void offlineSearchShowsTheAlert() {
		SearchDemoActivity screen = open("ANDROID");
		// Going offline only after open lets the screen load, so only the search itself meets the
		// alert.
		Screens.goOffline();
		screen.searchByOsField.setText("4.0.4");
		screen.searchByOsButton.performClick();
		assertEquals("No Internet Connection: You don't have internet connection.", Screens.dialogText());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void eachImageButtonShowsItsPressedImageOnlyWhilePressed() {
		SearchDemoActivity screen = open("ANDROID");
		ImageButton[] buttons = { screen.searchByOsButton, screen.searchByTitleButton, screen.searchByKvidButton,
				screen.searchByCveButton, screen.sendMailButton, screen.registerButton, screen.downloadButton,
				screen.phoneButton, screen.exitButton, screen.homeButton };
		int[][] images = { { R.drawable.search_1, R.drawable.search_2 }, { R.drawable.search_1, R.drawable.search_2 },
				{ R.drawable.search_1, R.drawable.search_2 }, { R.drawable.search_1, R.drawable.search_2 },
				{ R.drawable.mail1, R.drawable.mail2 }, { R.drawable.reg2, R.drawable.reg1 },
				{ R.drawable.download2, R.drawable.download1 }, { R.drawable.phone2, R.drawable.phone1 },
				{ R.drawable.exit1, R.drawable.exit2 }, { R.drawable.home1, R.drawable.home2 } };
		for (int i = 0; i < buttons.length; i++) {
			// A neighbouring button is checked too, showing that pressing one button leaves the
			// others' images alone.
			ImageButton other = buttons[(i + 1) % buttons.length];
			int otherImage = shadowOf(other.getDrawable()).getCreatedFromResId();
			// The test expects ACTION_DOWN to show the second image of each pair and ACTION_CANCEL
			// to restore the first; the resting image is not always the one ending in 1.
			buttons[i].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
			assertEquals(images[i][1], shadowOf(buttons[i].getDrawable()).getCreatedFromResId());
			assertEquals(otherImage, shadowOf(other.getDrawable()).getCreatedFromResId());
			buttons[i].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
			assertEquals(images[i][0], shadowOf(buttons[i].getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void resultFailFallsBackToTheBuiltInLists() {
		// For an Icon the lookup has no result for, the fields fall back to built-in lists, which
		// still offer these entries.
		SearchDemoActivity screen = open("PALM");
		assertTrue(offers(screen.searchByOsField, "4.0.4"));
		assertTrue(offers(screen.searchByTitleField, "Denial of Service"));
		assertTrue(offers(screen.searchByKvidField, "KVW04"));
	}

	@Test
	public void knowMyOsFillsTheAndroidVersion() {
		SearchDemoActivity screen = open("ANDROID");
		screen.phoneButton.performClick();
		// The phone button copies Build.VERSION.RELEASE into the version field and repeats it in a
		// dialog.
		assertEquals(android.os.Build.VERSION.RELEASE, screen.searchByOsField.getText().toString());
		assertEquals("Your current Android version is " + android.os.Build.VERSION.RELEASE, Screens.dialogText());
	}

	@Test
	public void recordSurvivesAParcelRoundTrip() {
		VersionCategory record = new VersionCategory();
		record.serial = 3;
		String[] values = { "Android", "4.0.4", "KVA03", "Weak passcode storage", "2013-06-20", "no salt",
				"None", "Weak", "Use a long password.", "ref", "2.1", "2013-5161" };
		record.os = values[0]; record.version = values[1]; record.vid = values[2]; record.title = values[3];
		record.date = values[4]; record.description = values[5]; record.comment = values[6];
		record.classification = values[7]; record.solution = values[8]; record.reference = values[9];
		record.cvss = values[10]; record.cve = values[11];
		Parcel parcel = Parcel.obtain();
		record.writeToParcel(parcel, 0);
		// Rewinding to position 0 lets CREATOR read from the start; equality is judged through
		// toString, so it covers only the fields toString prints.
		parcel.setDataPosition(0);
		assertEquals(record.toString(), VersionCategory.CREATOR.createFromParcel(parcel).toString());
	}
}
