/*
 * Shows the static aups layout with no title bar; the feature request comes before setContentView,
 * as Android requires.
 */
package com.android.registrationPackage;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.mellerix.mobilevulndb.R;

public class AUPs extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aups);
	}}
