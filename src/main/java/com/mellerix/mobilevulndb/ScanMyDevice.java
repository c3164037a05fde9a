/*
 * Fills four labels with the device's Android release, SDK level, manufacturer and model. If a
 * connection is present, it starts a FetchVulnerabilitiesTask for the server's Android version URL
 * with the release appended; otherwise it shows an alert. The task receives this activity twice.
 * onSaveInstanceState reads expandableAdapter, which this class never assigns itself. The update
 * button opens a confirm dialog, and the options menu starts registration, mail report, download
 * or system settings screens.
 */
package com.mellerix.mobilevulndb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.ServerUrls;
import com.android.registrationPackage.InputValidator;
import com.android.registrationPackage.RegisterPage;
import com.android.registrationPackage.SendReportOnMail;

public class ScanMyDevice extends Activity implements View.OnClickListener {

	public TextView releaseText;
	public TextView sdkText;
	public TextView manufacturerText;
	public TextView modelText;
	public TextView cvssLowText;
	public TextView cvssMedText;
	public TextView cvssHighText;
	public ImageButton updateOsButton;
	public LinearLayout headerLayout;
	public TextView dialogMessage;
	public InputValidator inputValidator;
	public ConnectivityChecker networkChecker;
	public VulnerabilityXmlHandler xmlHandler;
	/**
	 * Static, so its value is shared by every instance of this activity; onCreate sets it to
	 * appConfig.androidVersionUrl before each fetch.
	 */
	public static String baseUrl = null;
	public ServerUrls appConfig;
	public ProgressDialog progressDialog;
	public ExpandableListView expandableList;
	public VulnerabilityAdapter expandableAdapter;
	/**
	 * Restored from the saved bundle in onCreate, where onSaveInstanceState stored it one-based.
	 */
	public int expandedGroupId;
	public Boolean expandedState = false;
	/**
	 * Read once when the activity object is built; onClick compares it with Honeycomb (API 11) to
	 * choose the dialog text colour.
	 */
	public int sdkVersion = android.os.Build.VERSION.SDK_INT;
	public boolean isFirstLaunch = true;
	public int counter = 0;
	public float scale = 0;
	public String status = null;
	public int pendingCount = 0, retryCount = 0, errorCount = 0;
	public boolean hasInternet = false;

	/**
	 * new Activity load means new ListView object new GroupId and childItem begins from Zero(0)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scanmydevice);

		networkChecker = new ConnectivityChecker(getApplicationContext());
		inputValidator = new InputValidator();
		appConfig = new ServerUrls();

		// Create ExpandableListView Object INSTANCE
		expandableList = (ExpandableListView) findViewById(R.id.expandableListView1);

		// Load Image Button object
		updateOsButton = (ImageButton) findViewById(R.id.updatemyOS);

		// Load LinearLayout (Header Container)
		headerLayout = (LinearLayout) findViewById(R.id.Header);

		releaseText = (TextView) findViewById(R.id.four);
		sdkText = (TextView) findViewById(R.id.six);
		manufacturerText = (TextView) findViewById(R.id.eight);

		modelText = (TextView) findViewById(R.id.ten);
		cvssLowText = (TextView) findViewById(R.id.cvssLowResult);
		cvssMedText = (TextView) findViewById(R.id.cvssMedResult);
		cvssHighText = (TextView) findViewById(R.id.cvssHeighResult);

		// Build fields are fixed for the device, so these four labels are filled before the
		// connectivity check and whatever its result.
		releaseText.setText(android.os.Build.VERSION.RELEASE);
		sdkText.setText(android.os.Build.VERSION.SDK_INT + "");
		manufacturerText.setText(Build.MANUFACTURER);
		modelText.setText(Build.MODEL);
		
		// Checked once per onCreate; with no connection nothing is fetched and the list stays
		// empty.
		hasInternet = networkChecker.isConnected();
		if (hasInternet) {

			// Both branches fetch the same URL, and only the restored branch also reads back the
			// group state. For example, release "4.4" sends the request to androidVersionUrl +
			// "4.4".
			if (savedInstanceState != null) { // its a Resume

				super.onCreate(savedInstanceState);
				expandedGroupId = savedInstanceState.getInt("expandedGroupId");
				expandedState = savedInstanceState.getBoolean("expState");
				baseUrl = appConfig.androidVersionUrl;
				new FetchVulnerabilitiesTask(ScanMyDevice.this, ScanMyDevice.this).execute(baseUrl + Build.VERSION.RELEASE);
				


			}else{ // its a new Scan

				baseUrl = appConfig.androidVersionUrl;
				new FetchVulnerabilitiesTask(ScanMyDevice.this, ScanMyDevice.this).execute(baseUrl + Build.VERSION.RELEASE);

			}
		}else{
			// The alert cannot be closed by back press or by a touch outside it, so the OK button
			// wired in showAlert is the only way out.
			showAlert(ScanMyDevice.this,"No Internet Connection","You don't have internet connection.", false);	
		}
		
		
}
	

	/**
	 * descr : Open a dialog where user can know regarding does Updates available feature.
	 */
	@Override
	public void onClick(View v) {
		// Only the update button is handled; onStart registers this activity as that button's
		// click listener.
		if (v.getId() == (R.id.updatemyOS)) {

			dialogMessage = new TextView(getApplicationContext());
			dialogMessage.setText(new String("\n" + "Your device Version is" + "\n\n"
					+ android.os.Build.VERSION.RELEASE + "\n\n"
					+ "Click 'Yes' to check for Security Updates for Your Device."
					+ "\n\n"));
			dialogMessage.setTextSize(12);
			dialogMessage.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL);
			dialogMessage.setTextColor(Color.parseColor("#FF000000"));
			// The text is set black first and switched to white below Honeycomb, so older devices
			// show white text and newer ones black.
			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				dialogMessage.setTextColor(Color.parseColor("#FFFFFFFF"));
			}

			AlertDialog dialog = new AlertDialog.Builder(
					ScanMyDevice.this).create();

			dialog.setView(dialogMessage);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);

			// Yes sits on the neutral slot and Cancel on the negative slot, and each handler gets
			// this activity; because the dialog is not cancelable, these buttons are the only ways
			// to close it.
			dialog.setButton(Dialog.BUTTON_NEUTRAL, "Yes",
					new DeviceInfoClickListener(ScanMyDevice.this));
					dialog.setButton(Dialog.BUTTON_NEGATIVE,
							"Cancel", new CancelClickListener(
									ScanMyDevice.this));
					dialog.show();

		}

	}

	/**
	 * descr : showAlert dialog in case of no internet connectivity.
	 */
	public void showAlert(Context context, String title, String msg,
			Boolean val) {
		// The dialog is built on the given context, but the OK listener always receives this
		// activity; setButton(String, listener) is the older form that fills the positive button.
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(msg);
		alertDialog.setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setButton("OK", new FinishOnClickListener(this));
		alertDialog.show();
	}
	/**
	 * descr : options menu of this activity: Registration, Mail Report, Download, Update Now.
	 */
	
@Override
public boolean onCreateOptionsMenu(Menu menu) {
	// Each item carries its own intent, so the default menu handling starts that intent when the
	// item is chosen.
	menu.add("Registration").setIntent(new Intent(this, RegisterPage.class));
	// Mail Report and Download open the same SendReportOnMail screen and differ only in the
	// "Title" extra: "SendReport" or "Download".
	menu.add("Mail Report").setIntent(new Intent(this, SendReportOnMail.class).putExtra("Title", "SendReport"));
	menu.add("Download").setIntent(new Intent(this, SendReportOnMail.class).putExtra("Title", "Download"));
	// Uses the system device-info settings action, so choosing it leaves the app for the
	// platform's settings screen.
	menu.add("Update Now").setIntent(new Intent("android.settings.DEVICE_INFO_SETTINGS"));
	
	super.onCreateOptionsMenu(menu);
	// Returning true makes the menu show, with the items added above.
	return true;

	}
	@Override
	public void onOptionsMenuClosed(Menu menu) {

		super.onOptionsMenuClosed(menu);
	}


	@Override
	public void onBackPressed() {
		// finish() closes this screen, and the default back handling that follows runs on the
		// already finishing activity.
		finish();
		super.onBackPressed();

	}


	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// Saves the expanded group one-based: if group 2 is expanded, 3 is stored. If several
		// groups are expanded, the highest index wins because later puts overwrite earlier ones.
		// Offline, or before the fetch has set the adapter, there are no groups to save.
		int groupCount = expandableAdapter == null ? 0 : expandableAdapter.getGroupCount();

		for (int i = 0; i < groupCount; i++) {
			if (expandableList.isGroupExpanded(i)) {
				savedInstanceState.putInt("expandedGroupId", i + 1);
			}
			// Runs on every pass, so expState is true whenever the adapter has at least one group,
			// expanded or not; with zero groups neither key is written.
			savedInstanceState.putBoolean("expState", true);
		}
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Listeners are attached in onStart, so they are set again each time the activity becomes
		// visible; onCreate must already have found updateOsButton.
		updateOsButton.setOnClickListener(this);
		updateOsButton.setOnTouchListener(new UpdateOsTouchListener(this));
}
	

}
