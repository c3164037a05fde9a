/*
 * Registration screen: it inflates the registernow layout, prepares a ServerUrls copy, an
 * InputValidator and a ConnectivityChecker on the application context, then starts
 * RegisterFormTask with an empty argument array and this activity passed twice.
 */
package com.android.registrationPackage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.config.ServerUrls;
import com.mellerix.mobilevulndb.ConnectivityChecker;
import com.mellerix.mobilevulndb.R;

import java.util.ArrayList;

public class RegisterPage extends Activity {

	public ImageButton submitButton;
	public ImageButton resetButton;
	public EditText nameField;
	public EditText emailField;
	public EditText versionField;
	public TextView messageView;
	public String requestUrl;
	public int sdkVersion;
	public ServerUrls serverUrls;
	public InputValidator inputValidator;
	public ProgressDialog progressDialog;
	ConnectivityChecker connectivityChecker;
	ArrayList osNames, osVersions, osTitles;
	boolean hasInternet;

	/**
	 * Reads the SDK level once, at construction. The OS lists start null and, like the other
	 * non-private fields, are visible to RegisterFormTask in this package.
	 */
	public RegisterPage() {

		sdkVersion = Build.VERSION.SDK_INT;
		this.osNames = null;
		this.osVersions = null;
		this.osTitles = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.registernow);

		this.serverUrls = new ServerUrls();

		
		
		this.inputValidator = new InputValidator();
		connectivityChecker = new ConnectivityChecker(
				getApplicationContext());

		new RegisterFormTask(this, this).execute(new String[0]);

	}

}
