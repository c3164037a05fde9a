/*
 * Tests the device scan. scan sets the release reported by the shadowed Build, runs the scanning
 * screen for 1.5 s of looper time, checks that it started ScanMyDevice and finished, and builds
 * that activity from the same intent. The tests check the records and CVSS counts for a known
 * release, an empty result, restoring an expanded group from saved state, and the offline alert.
 * They also check the CVSS banding in VulnerabilityAdapter and how VulnerabilityXmlHandler parses
 * a reply.
 */
package com.mellerix.mobilevulndb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

	ScanMyDevice scan(String release) {
		// The release is set before the scanning screen is built, because ScanMyDevice shows this
		// release and lists its records.
		ShadowBuild.setVersionRelease(release);
		com.todddavies.components.progressbar.main scanning = Robolectric
				.buildActivity(com.todddavies.components.progressbar.main.class).setup().get();
		// 1500 ms of looper time is enough here for the scanning screen to start ScanMyDevice
		// without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		Intent next = shadowOf(scanning).getNextStartedActivity();
		assertEquals(ScanMyDevice.class.getName(), next.getComponent().getClassName());
		assertTrue(scanning.isFinishing());
		return Robolectric.buildActivity(ScanMyDevice.class, next).setup().get();
	}

	@Test
	public void scanListsTheRecordsOfThisReleaseWithTheirCvssCounts() {
		ScanMyDevice device = scan("4.0.4");
		assertEquals("4.0.4", device.releaseText.getText().toString());
		Screens.waitUntil(() -> device.expandableAdapter != null);
		// 4.0.4 has three records, one in each CVSS band, so each count reads 1.
		assertEquals(3, device.expandableList.getExpandableListAdapter().getGroupCount());
		assertEquals("KVA01  Restriction bypass in lock screen", device.expandableAdapter.getGroup(0));
		assertEquals("Low: 1", device.cvssLowText.getText().toString());
		assertEquals("Medium: 1", device.cvssMedText.getText().toString());
		assertEquals("High: 1", device.cvssHighText.getText().toString());

		device.expandableList.expandGroup(1);
		// Expanding group 1 and rebuilding from the saved Bundle checks that expansion state
		// survives onSaveInstanceState.
		ScanMyDevice again = Robolectric.buildActivity(ScanMyDevice.class).setup(saved(device)).get();
		Screens.waitUntil(() -> again.expandableAdapter != null);
		assertTrue(again.expandableList.isGroupExpanded(1));

		again.updateOsButton.performClick();
		// The neutral button of the update dialog is expected to open the device info settings
		// screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
		assertEquals(android.provider.Settings.ACTION_DEVICE_INFO_SETTINGS,
				shadowOf(again).getNextStartedActivity().getAction());
	}

	/**
	 * Calls onSaveInstanceState directly, as the system would before a restart, and returns the
	 * filled Bundle for setup.
	 */
	static android.os.Bundle saved(ScanMyDevice device) {
		android.os.Bundle state = new android.os.Bundle();
		device.onSaveInstanceState(state);
		return state;
	}

	@Test
	public void releaseWithoutRecordsShowsAnEmptyListAndZeroCounts() {
		// Release 0.9 matches no record, so the adapter is empty and the High count reads 0.
		ScanMyDevice device = scan("0.9");
		Screens.waitUntil(() -> device.expandableAdapter != null);
		assertEquals(0, device.expandableAdapter.getGroupCount());
		assertEquals("High: 0", device.cvssHighText.getText().toString());
	}

	@Test
	public void offlineShowsTheAlertWhoseOkEndsTheScreen() {
		Screens.goOffline();
		// Recreated, as on a rotation, with nothing fetched, the screen shows the alert again.
		ScanMyDevice device = Robolectric.buildActivity(ScanMyDevice.class).setup().recreate().get();
		assertEquals("No Internet Connection: You don't have internet connection.", Screens.dialogText());
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		// The positive button ends the screen; the wait covers a finish that lands only after a
		// looper pass.
		Screens.waitUntil(device::isFinishing);
	}

	@Test
	public void cvssBandsAreLowBelowFourMediumBelowSevenHighFromSeven() {
		ArrayList<VersionCategory> records = new ArrayList<VersionCategory>();
		// Traced through cvssCounts: 3.9 is Low, 4.0 and 6.9 are Medium, 7.0 and 10 are High, and
		// unknown falls in no band, giving {1, 2, 2}.
		for (String cvss : new String[] { "3.9", "4.0", "6.9", "7.0", "10", "unknown" }) {
			VersionCategory record = new VersionCategory();
			record.cvss = cvss;
			records.add(record);
		}
		assertArrayEquals(new int[] { 1, 2, 2 }, new VulnerabilityAdapter(null, records).cvssCounts());
	}

	@Test
	public void replyWithSeveralRecordsParsesEachIntoItsFields() throws Exception {
		// The first record has every field except os and version; its description shows that & is
		// kept and br becomes a newline. The second record has only vid, os and version.
		ArrayList<VersionCategory> records = new VulnerabilityXmlHandler().parse(
				"<vulnerabilities><vulnerability><serial>7</serial><vid>KVI02</vid><title>Weak passcode</title>"
				+ "<description>Guessed fast & often<br>by hand</description><cvss>3.3</cvss><cve>2013-0981</cve>"
				+ "</vulnerability><vulnerability><vid>KVI01</vid><os>iOS</os><version>6.1.3</version>"
				+ "</vulnerability></vulnerabilities>");
		assertEquals(2, records.size());
		assertEquals(7, records.get(0).serial);
		assertEquals("Weak passcode", records.get(0).title);
		assertEquals("Guessed fast & often\nby hand", records.get(0).description);
		assertEquals("2013-0981", records.get(0).cve);
		assertEquals("6.1.3", records.get(1).version);
		assertEquals("iOS", records.get(1).os);
	}
}
