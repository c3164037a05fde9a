/*
 * Activity that lists vulnerability records for one search and offers an update check for the
 * device. onCreate reads the launching intent's "search", "searchFor" and "TYPE" extras, picks one
 * of sixteen ServerUrls fields by platform and search kind into the static baseUrl, and starts
 * VulnerabilityLookupTask on baseUrl plus the search term. onStart then binds the CVSS result
 * views and the update button, which onCreate must already have found. Records reach the screen
 * through adapter, which this class reads but never assigns; onConfigurationChanged redraws them
 * with FetchVulnerabilitiesTask.showRecords, and onSaveInstanceState records which group is open.
 */
package com.mellerix.mobilevulndb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import app.config.ServerUrls;

public  class VersionDetails extends Activity implements OnClickListener{

	VulnerabilityXmlHandler xmlHandler;

	public TextView dialogText;

	public TextView titleText;

	public ProgressDialog progressDialog;

	public VulnerabilityAdapter adapter;

	/**
	 * Restored in onCreate from "expandedGroupId"; reads 0 when that key was never written.
	 */
	public int expandedGroupId; 

	ExpandableListView expandableList; 

	/**
	 * Static, so every VersionDetails instance shares it, and it keeps the last URL chosen until
	 * onCreate assigns a new one.
	 */
	public static String baseUrl = null;

	/**
	 * Captured when the activity object is built; onClick compares it with Honeycomb to pick the
	 * dialog's text colour.
	 */
	public int sdkVersion = android.os.Build.VERSION.SDK_INT;

	/**
	 * Restored from "expState" in onCreate; stays false on a fresh start.
	 */
	public Boolean expandedState=false;

	public String searchTerm;

	/**
	 * Intent extras: OperatingSystem is matched against "ANDROID", "WINDOW", "BB" and "IOS", TYPE
	 * against "ONE" to "FOUR"; any other value leaves baseUrl as it was.
	 */
	private String OperatingSystem, TYPE;

	public ServerUrls rb;

	/**
	 * Looked up in onStart and again after a layout change, since setContentView replaces these
	 * views.
	 */
	TextView cvssLowText, cvssMedText, cvssHighText;

	/**
	 * The update button, hidden for every platform except "ANDROID".
	 */
	public ImageButton button;

	/**
	 * Both orientations load the same layout. Its views are new, so they are looked up and filled
	 * again as in onCreate and onStart, with the records and list state already there.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Taken before setContentView, which discards the old list together with its expanded
		// groups and scroll position.
		Parcelable listState = this.expandableList.onSaveInstanceState();
		// Carried over so a button hidden in onCreate for a non-Android search stays hidden in the
		// new layout.
		int visibility = this.button.getVisibility();
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setContentView(R.layout.explistview);
		} else {
			Log.e("On Config Change","PORTRAIT");
			setContentView(R.layout.explistview);
		}
		this.expandableList = (ExpandableListView) findViewById(R.id.expandableListView1);
		this.button = (ImageButton) findViewById(R.id.updateButton);
		this.button.setVisibility(visibility);
		this.cvssLowText = (TextView) findViewById(R.id.cvssLowRst);
		this.cvssMedText = (TextView)  findViewById(R.id.cvssMedRst);
		this.cvssHighText = (TextView)  findViewById(R.id.cvssHeighRst);
		// Listeners are attached here as well, because onStart does not run when the activity
		// handles the change itself.
		this.button.setOnClickListener(this);
		this.button.setOnTouchListener(new UpdateButtonTouchListener(this));
		// adapter stays null until the lookup has delivered records; without it there is nothing
		// to redraw or restore.
		if (this.adapter != null) {
			FetchVulnerabilitiesTask.showRecords(this.adapter, this.expandableList, this.cvssLowText,
					this.cvssMedText, this.cvssHighText, 0, false);
			// Restored only after showRecords has refilled the list, so the saved groups line up
			// with the new rows.
			this.expandableList.onRestoreInstanceState(listState);
		}
	}

	/**
	 * Only the update button is handled. Either branch builds a dialog that neither the back key
	 * nor an outside touch can close, showing Build.VERSION.RELEASE, so the user must choose Yes,
	 * handled by DeviceInfoDialogListener, or Cancel, handled by DismissVersionDialogListener.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.updateButton) {
			// The branches differ only in text colour: below Honeycomb the second setTextColor
			// overrides the first and the text ends up white; otherwise it is black.
			if (this.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				this.dialogText = new TextView(getApplicationContext());
				this.dialogText.setText(new String("\nYour device Version is\n\n" +
						android.os.Build.VERSION.RELEASE + "\n\nClick 'Yes' to check for Security Updates " +
					"for Your Device.\n\n"));
				this.dialogText.setTextSize(12.0f);
				this.dialogText.setGravity(Gravity.CENTER);
				this.dialogText.setTextColor(Color.parseColor("#FF000000"));
				this.dialogText.setTextColor(Color.parseColor("#FFFFFFFF"));
				AlertDialog dialog = new AlertDialog.Builder(this).create();
				dialog.setView(this.dialogText);
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Yes", new DeviceInfoDialogListener(this));
				dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DismissVersionDialogListener(this));
				dialog.show();
			} else {
				this.dialogText = new TextView(getApplicationContext());
				this.dialogText.setText(new String("\nYour device Version is\n\n" +
						android.os.Build.VERSION.RELEASE + "\n\nClick 'Yes' to check for Security Updates " +
					"for Your Device.\n\n"));
				this.dialogText.setTextSize(12.0f);
				this.dialogText.setGravity(Gravity.CENTER);
				this.dialogText.setTextColor(Color.parseColor("#FF000000"));
				AlertDialog dialog = new AlertDialog.Builder(this).create();
				dialog.setView(this.dialogText);
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Yes", new DeviceInfoDialogListener(this));
				dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DismissVersionDialogListener(this));
				dialog.show();
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android rejects window features requested after the
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.explistview);

		rb = new ServerUrls();

		// Both views are found here because onStart and the start of onConfigurationChanged use
		// them before any lookup of their own.
		this.expandableList = (ExpandableListView) findViewById(R.id.expandableListView1); 
		this.button = (ImageButton) findViewById(R.id.updateButton);

		// A non-null bundle means the activity is being recreated: the expansion state is read
		// back, but the records are not in the bundle, so the same lookup runs again.
		if (savedInstanceState != null) {
			super.onCreate(savedInstanceState);
			this.expandedGroupId = savedInstanceState.getInt("expandedGroupId");
			this.expandedState = savedInstanceState.getBoolean("expState");
			Intent intent =getIntent();
			// The launching intent must carry these extras; OperatingSystem and TYPE are
			// dereferenced by equals, so a missing one throws NullPointerException.
			this.searchTerm =intent.getExtras().getString("search");
			this.OperatingSystem = intent.getExtras().getString("searchFor");
			this.TYPE = intent.getExtras().getString("TYPE");
			// Example: searchFor "IOS" with TYPE "TWO" fails the ANDROID, WINDOW and BB tests,
			// sets baseUrl to rb.iosTitleUrl and hides the update button.
			if (this.OperatingSystem.equals("ANDROID")) {
				if (this.TYPE.equals("ONE")) {
					baseUrl = rb.androidVersionUrl;
				} else if (this.TYPE.equals("TWO")) {
					baseUrl = rb.androidTitleUrl;
				} else if (this.TYPE.equals("THREE")) {
					baseUrl = rb.androidVidUrl;
				} else if (this.TYPE.equals("FOUR")) {
					baseUrl = rb.androidCveUrl;
				}
			} else if (this.OperatingSystem.equals("WINDOW")) {
				if (this.TYPE.equals("ONE")) {
					baseUrl = rb.windowsVersionUrl;
				} else if (this.TYPE.equals("TWO")) {
					baseUrl = rb.windowsTitleUrl;
				} else if (this.TYPE.equals("THREE")) {
					baseUrl = rb.windowsVidUrl;
				} else if (this.TYPE.equals("FOUR")) {
					baseUrl = rb.windowsCveUrl;
				}
				// The update check is offered only for "ANDROID" searches.
				this.button.setVisibility(View.INVISIBLE);
			}
			// A separate if rather than else-if; the platform strings all differ, so at most one
			// platform block matches.
			if (this.OperatingSystem.equals("BB")) {
				if (this.TYPE.equals("ONE")) {
					baseUrl = rb.blackBerryVersionUrl;
				} else if (this.TYPE.equals("TWO")) {
					baseUrl = rb.blackBerryTitleUrl;
				} else if (this.TYPE.equals("THREE")) {
					baseUrl = rb.blackBerryVidUrl;
				} else if (this.TYPE.equals("FOUR")) {
					baseUrl = rb.blackBerryCveUrl;
				}
				this.button.setVisibility(View.INVISIBLE);
			}
			if (this.OperatingSystem.equals("IOS")) {
				if (this.TYPE.equals("ONE")) {
					baseUrl = rb.iosVersionUrl;
				} else if (this.TYPE.equals("TWO")) {
					baseUrl = rb.iosTitleUrl;
				} else if (this.TYPE.equals("THREE")) {
					baseUrl = rb.iosVidUrl;
				} else if (this.TYPE.equals("FOUR")) {
					baseUrl = rb.iosCveUrl;
				}
				this.button.setVisibility(View.INVISIBLE);
			}
			// The request URL is baseUrl with the search term appended directly, with no separator
			// added between them.
			new VulnerabilityLookupTask(this, this).execute(new String[] { String.valueOf(baseUrl) + this.searchTerm });
		} else {
			// Fresh launch: the same URL choice and lookup as the recreate branch, with
			// expandedGroupId and expandedState left at their defaults.
			Intent intent = getIntent();
			this.searchTerm = intent.getExtras().getString("search");
			this.OperatingSystem = intent.getExtras().getString("searchFor");
			this.TYPE = intent.getExtras().getString("TYPE");
			if (this.OperatingSystem.equals("ANDROID")) {
				if (this.TYPE.equals("ONE")) {
					baseUrl = rb.androidVersionUrl;
				} else if (this.TYPE.equals("TWO")) {
					baseUrl = rb.androidTitleUrl;
				} else if (this.TYPE.equals("THREE")) {
					baseUrl = rb.androidVidUrl;
				} else if (this.TYPE.equals("FOUR")) {
					baseUrl = rb.androidCveUrl;
				}
			} else if (this.OperatingSystem.equals("WINDOW")) {
				if (this.TYPE.equals("ONE")) {
					baseUrl = rb.windowsVersionUrl;
				} else if (this.TYPE.equals("TWO")) {
					baseUrl = rb.windowsTitleUrl;
				} else if (this.TYPE.equals("THREE")) {
					baseUrl = rb.windowsVidUrl;
				} else if (this.TYPE.equals("FOUR")) {
					baseUrl = rb.windowsCveUrl;
				}
				this.button.setVisibility(View.INVISIBLE);
			}
			if (this.OperatingSystem.equals("BB")) {
				if (this.TYPE.equals("ONE")) {
					baseUrl = rb.blackBerryVersionUrl;
				} else if (this.TYPE.equals("TWO")) {
					baseUrl = rb.blackBerryTitleUrl;
				} else if (this.TYPE.equals("THREE")) {
					baseUrl = rb.blackBerryVidUrl;
				} else if (this.TYPE.equals("FOUR")) {
					baseUrl = rb.blackBerryCveUrl;
				}
				this.button.setVisibility(View.INVISIBLE);
			}
			if (this.OperatingSystem.equals("IOS")) {
				if (this.TYPE.equals("ONE")) {
					baseUrl = rb.iosVersionUrl;
				} else if (this.TYPE.equals("TWO")) {
					baseUrl = rb.iosTitleUrl;
				} else if (this.TYPE.equals("THREE")) {
					baseUrl = rb.iosVidUrl;
				} else if (this.TYPE.equals("FOUR")) {
					baseUrl = rb.iosCveUrl;
				}
				this.button.setVisibility(View.INVISIBLE);
			}
			new VulnerabilityLookupTask(this, this).execute(new String[] { String.valueOf(baseUrl) + this.searchTerm });
		}
	}

	public void onSaveInstanceState(Bundle outState) {
		// Before the lookup has set adapter there are no groups to save. The stored index is
		// 1-based: with group 2 expanded, "expandedGroupId" becomes 3. If several groups are open,
		// the last one wins, and a missing key reads back as 0. "expState" is true whenever any
		// group exists.
		int groupCount = this.adapter == null ? 0 : this.adapter.getGroupCount();
		for (int i = 0; i < groupCount; i++) {
			if (this.expandableList.isGroupExpanded(i)) {
				outState.putInt("expandedGroupId", i+1);
			}
			outState.putBoolean("expState", true);
		}
		super.onSaveInstanceState(outState);
	}

	protected void onStart() {
		super.onStart();
		// Looked up again on every start: the low, medium and high CVSS result views.
		this.cvssLowText = (TextView) findViewById(R.id.cvssLowRst);
		this.cvssMedText = (TextView)  findViewById(R.id.cvssMedRst);
		this.cvssHighText = (TextView)  findViewById(R.id.cvssHeighRst);
		// button must already be set by onCreate; the listeners are replaced on each start, each
		// time with a new UpdateButtonTouchListener.
		this.button.setOnClickListener(this);
		this.button.setOnTouchListener(new UpdateButtonTouchListener(this));
	}
}
