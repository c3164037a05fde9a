/*
 * Search screen for one mobile platform, chosen by the "Icon" extra of the starting intent.
 * onCreate loads the layout and, when offline, shows a toast and ends. Otherwise it starts a
 * VersionSearchTask against the autocomplete URL with the platform key appended. On every start,
 * onStart finds the four search fields and sets the title, logo, hints, hint colour, text size and
 * text colour for the platform. The text colour depends on whether the SDK level is below
 * Honeycomb.
 */
package com.mellerix.mobilevulndb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.config.ServerUrls;
import com.android.registrationPackage.InputValidator;

@SuppressLint("ResourceAsColor")
public class SearchDemoActivity extends Activity {

	AutoCompleteTextView searchByOsField;
	AutoCompleteTextView searchByTitleField;
	AutoCompleteTextView searchByKvidField;
	AutoCompleteTextView searchByCveField;
	ImageView logoView;
	/**
	 * Platform key from the "Icon" extra, such as ANDROID, IOS, BB or WINDOW; it selects the
	 * branch in onStart and completes the autocomplete URL.
	 */
	String osType;

	Intent intent;
	private TextView osTitle;
	String osVersion;
	String phoneModel;
	public TextView faqText;
	public TextView aupText;
	public TextView contactText;
	public TextView dialogText;
	public ImageButton homeButton;
	public String iosText;
	public String windowsText;
	public String blackberryText;
	public InputValidator searchValidator;
	ConnectivityChecker connectivityChecker;
	public ServerUrls appConfig;
	public VersionsXmlHandler versionsHandler;
	public VersionData versionData;
	/**
	 * Captured once when the object is built; every text-colour choice in onStart compares it with
	 * Honeycomb (API 11).
	 */
	public int sdkVersion = android.os.Build.VERSION.SDK_INT;
	ImageButton searchByOsButton;
	ImageButton searchByTitleButton;
	ImageButton searchByKvidButton;
	ImageButton searchByCveButton;
	ImageButton sendMailButton;
	ImageButton registerButton;
	ImageButton downloadButton;
	ImageButton exitButton;
	ImageButton phoneButton;
	boolean hasInternet = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		connectivityChecker = new ConnectivityChecker(getApplicationContext());
		searchValidator = new InputValidator();
		appConfig = new ServerUrls();
		intent = this.getIntent();
		// Getting String From Previous Intent
		Bundle b = intent.getExtras();
		// Precondition: the starting intent must carry extras with an "Icon" string, because b is
		// used directly here and osType is dereferenced in onStart.
		osType = b.getString("Icon");
		// The title and logo views are found here, while the four search fields are found in
		// onStart.
		osTitle = (TextView) findViewById(R.id.OSTitle);

		logoView = (ImageView) findViewById(R.id.search_scrlogo);


		// Know My OS button on Header
		phoneButton = (ImageButton) findViewById(R.id.knowMyOS);

		// Starting String Constants for Know MY OS

		iosText = getString(R.string.iOS_KnowUrOS);
		windowsText = getString(R.string.W_KnowUrOS);
		blackberryText = getString(R.string.BB_KnowUrOS);

		// Prerequisite Checking.
		hasInternet = connectivityChecker.isConnected();
		
		// finish() only schedules closing the activity, so onCreate returns after the toast and
		// starts no search.
		if (!hasInternet) {
			Toast.makeText(SearchDemoActivity.this,
					"No Internet Connection!", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		Log.e("SearchDemoActivity ", " onCreate Background Task"
				+ appConfig.autocompleteUrl + osType);
		// The same URL is passed both to the constructor and as the single execute argument; for
		// osType "IOS" both are autocompleteUrl + "IOS". The task also gets this activity as its
		// first two arguments.
		new VersionSearchTask(SearchDemoActivity.this, SearchDemoActivity.this,
				appConfig.autocompleteUrl + osType)
				.execute(new String[] { appConfig.autocompleteUrl + osType });
		// Log.e is used for ordinary tracing throughout this class, not only for errors.
		Log.e("SearchDemoActivity ", " onCreate");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		// Returning true shows the menu inflated from R.menu.menu; this class defines no handler
		// for its items.
		return true;
	}

	/**
	 * Runs on every start, including a return from another screen, so the field lookups and
	 * styling below are repeated each time.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// The device model and release are read here only to be logged.
		phoneModel = android.os.Build.MODEL;
		Log.e("Phone Model ", " " + phoneModel);
		osVersion = android.os.Build.VERSION.RELEASE;
		Log.e("AndroidVersion ", " " + osVersion);

		searchByOsField = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView_SearchByOS);

		searchByTitleField = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView_searchByTitle);

		searchByKvidField = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView_KVID);

		searchByCveField = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView_CVE);

		// Finding out Os Type form the Previous SCREEN
		if (osType.equalsIgnoreCase("ANDROID")) {
			// Html.fromHtml turns the font tag into styled text, which is what makes the title
			// white.
			String android = "<font color = #ffffff face = Bookman Old Style>Android</font>";
			osTitle.setText(Html.fromHtml(android));
			logoView.setImageResource(R.drawable.android100_100);
			// Hints come from per-platform string resources: hintA_ here, and hintIOS_, hintBB_
			// and hintW_ in the other branches.
			searchByOsField.setHint(R.string.hintA_enter_version);
			// Opaque grey hint colour, used for every field in every branch.
			searchByOsField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
			searchByOsField.setTextSize(12);
			// The two checks are complementary, so exactly one runs: below Honeycomb the typed
			// text is black, and from Honeycomb on it is white.
			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				searchByOsField.setTextColor(Color.parseColor("#FF000000"));

			}
			if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
				searchByOsField.setTextColor(Color.parseColor("#FFFFFFFF"));

			}
			searchByTitleField.setHint(R.string.hintA_enter_title);
			searchByTitleField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
			// Size 12 uses the scaled-pixel unit that setTextSize(float) applies by default.
			searchByTitleField.setTextSize(12);
			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				searchByTitleField.setTextColor(Color.parseColor("#FF000000"));

			}
			if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
				searchByTitleField.setTextColor(Color.parseColor("#FFFFFFFF"));

			}
			searchByKvidField.setHint(R.string.hintA_enter_kvid);
			searchByKvidField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
			searchByKvidField.setTextSize(12);
			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				searchByKvidField.setTextColor(Color.parseColor("#FF000000"));

			}
			if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
				searchByKvidField.setTextColor(Color.parseColor("#FFFFFFFF"));

			}

			searchByCveField.setHint(R.string.hintA_enter_cve);
			searchByCveField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
			searchByCveField.setTextSize(12);
			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				searchByCveField.setTextColor(Color.parseColor("#FF000000"));

			}
			if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
				searchByCveField.setTextColor(Color.parseColor("#FFFFFFFF"));

			}
			// Logs the platform key after all four fields have been styled.
			Log.e("Button Click:", osType);
		} else if (osType.equals("IOS")) {
			String apple = "<font color = #ffffff face = GOUDY STOUT>iOS</font>";
			osTitle.setText(Html.fromHtml(apple));
			// Replaces the layout's logo with the platform's drawable.
			logoView.setImageResource(R.drawable.apple100_100);
			searchByOsField.setHint(R.string.hintIOS_enter_version);
			searchByOsField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
			searchByOsField.setTextSize(12);
			// Same colour rule as the Android branch: black text below Honeycomb, white from
			// Honeycomb on.
			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				searchByOsField.setTextColor(Color.parseColor("#FF000000"));

			}
			if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
				searchByOsField.setTextColor(Color.parseColor("#FFFFFFFF"));

			}
			searchByTitleField.setHint(R.string.hintIOS_enter_title);
			searchByTitleField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
			searchByTitleField.setTextSize(12);
			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				searchByTitleField.setTextColor(Color.parseColor("#FF000000"));

			}
			if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
				searchByTitleField.setTextColor(Color.parseColor("#FFFFFFFF"));

			}
			searchByKvidField.setHint(R.string.hintIOS_enter_kvid);
			searchByKvidField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
			searchByKvidField.setTextSize(12);
			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				searchByKvidField.setTextColor(Color.parseColor("#FF000000"));

			}
			if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
				searchByKvidField.setTextColor(Color.parseColor("#FFFFFFFF"));

			}
			searchByCveField.setHint(R.string.hintIOS_enter_cve);
			searchByCveField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
			searchByCveField.setTextSize(12);
			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				searchByCveField.setTextColor(Color.parseColor("#FF000000"));

			}
			if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
				searchByCveField.setTextColor(Color.parseColor("#FFFFFFFF"));

			}
			Log.e("Button Click:", osType);
		} else if (osType.equals("BB")) {

			// Reached only when osType is exactly "BB"; the four fields are styled as in the other
			// branches, but with the hintBB_ strings.
			String blackBerry = "<font color = #ffffff face = HARRINGTON>BlackBerry</font>";
			osTitle.setText(Html.fromHtml(blackBerry));
			logoView.setImageResource(R.drawable.blackberry100_100);
			searchByOsField.setHint(R.string.hintBB_enter_version);
			searchByOsField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
			searchByOsField.setTextSize(12);
			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				searchByOsField.setTextColor(Color.parseColor("#FF000000"));

			}
			if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
				searchByOsField.setTextColor(Color.parseColor("#FFFFFFFF"));

			}
			searchByTitleField.setHint(R.string.hintBB_enter_title);
			searchByTitleField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
			searchByTitleField.setTextSize(12);
			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				searchByTitleField.setTextColor(Color.parseColor("#FF000000"));

			}
			if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
				searchByTitleField.setTextColor(Color.parseColor("#FFFFFFFF"));

			}
			searchByKvidField.setHint(R.string.hintBB_enter_kvid);
			searchByKvidField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
			searchByKvidField.setTextSize(12);
			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				searchByKvidField.setTextColor(Color.parseColor("#FF000000"));

			}
			if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
				searchByKvidField.setTextColor(Color.parseColor("#FFFFFFFF"));

			}
			searchByCveField.setHint(R.string.hintBB_enter_cve);
			searchByCveField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
			searchByCveField.setTextSize(12);
			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				searchByCveField.setTextColor(Color.parseColor("#FF000000"));

			}
			if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
				searchByCveField.setTextColor(Color.parseColor("#FFFFFFFF"));

			}

			Log.e("Button Click:", osType);

		} else if (osType.equals("WINDOW")) {

			// Reached only when osType is exactly "WINDOW"; here the logo is set among the CVE
			// field calls, which changes nothing because each call touches a different view.
			String window = "<font color = #ffffff face = IMPRINT MT SHADOW>Windows Phone</font>";
			osTitle.setText(Html.fromHtml(window));
			searchByOsField.setHint(R.string.hintW_enter_version);
			searchByOsField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
			searchByOsField.setTextSize(12);
			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				searchByOsField.setTextColor(Color.parseColor("#FF000000"));

			}
			if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
				searchByOsField.setTextColor(Color.parseColor("#FFFFFFFF"));

			}
			searchByTitleField.setHint(R.string.hintW_enter_title);
			searchByTitleField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
			searchByTitleField.setTextSize(12);
			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				searchByTitleField.setTextColor(Color.parseColor("#FF000000"));

			}
			if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
				searchByTitleField.setTextColor(Color.parseColor("#FFFFFFFF"));

			}

			searchByKvidField.setHint(R.string.hintW_enter_kvid);
			searchByKvidField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
			searchByKvidField.setTextSize(12);
			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				searchByKvidField.setTextColor(Color.parseColor("#FF000000"));

			}
			if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
				searchByKvidField.setTextColor(Color.parseColor("#FFFFFFFF"));

			}
			searchByCveField.setHint(R.string.hintW_enter_cve);
			searchByCveField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
			searchByCveField.setTextSize(12);
			logoView.setImageResource(R.drawable.windows90_90);
			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				searchByCveField.setTextColor(Color.parseColor("#FF000000"));

			}
			if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
				searchByCveField.setTextColor(Color.parseColor("#FFFFFFFF"));

			}

			// Closes the last branch; an osType that matches none of the four gets no styling and
			// no log line.
			Log.e("Button Click:", osType);
		}

	}

}
