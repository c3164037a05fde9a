/*
 * Shows the splash layout without a title bar and checks connectivity. On a fresh launch it shows
 * a toast and starts a separate progress-bar activity. On every create, fresh or restored, it then
 * runs a HomeScreenTask, passing this activity twice. showAlertDialog builds a non-cancelable
 * alert whose OK button goes to a SplashEmptyDialogListener bound to this activity.
 */
package com.mellerix.mobilevulndb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class SplashScreenActivity extends Activity {

	public ImageView logoButton;
	public ImageButton androidButton;
	public ImageButton blackBerryButton;
	public ImageButton iosButton;
	public ImageButton windowsButton;
	public Intent searchIntent;
	public TextView faqText;
	public TextView aupText;
	public TextView contactUsText;
	public TextView scanNowText;
	public ImageButton facebookButton;
	public ImageButton twitterButton;
	public ImageButton googlePlusButton;
	public ImageButton linkedInButton;
	public ConnectivityChecker connectionDetector;
	public TextView aboutText;
	public Bundle savedState;
	public boolean isInternetPresent = false;
	public int sdkVersion = android.os.Build.VERSION.SDK_INT;
	public boolean visited = false;

	public void showAlertDialog(Context context, String title, String msg,
			Boolean val) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(msg);
		alertDialog.setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setButton("OK", new SplashEmptyDialogListener(this));
		alertDialog.show();
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The incoming bundle is kept in a field before super runs, so it stays reachable after
		// onCreate returns.
		this.savedState = savedInstanceState;
		super.onCreate(savedState);
		// no title visible
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		Log.e("Count for Visit", "" + visited);

		connectionDetector = new ConnectivityChecker(getApplicationContext());
		isInternetPresent = connectionDetector.isConnected();

		Log.e("BackGroundTask ", " onPreExecute");
		// The progress activity starts only when there is no saved state; visited is a fresh
		// instance field and still false here, so on a fresh launch the inner check always passes.
		if (savedInstanceState == null) {
			if (!visited) {
				Toast.makeText(SplashScreenActivity.this,
						"Scanning Your Device Please wait", Toast.LENGTH_LONG)
						.show();
				Intent i = new Intent(SplashScreenActivity.this,
						com.todddavies.components.progressbar.main.class);
				startActivity(i);
			}
		}

		// Set to true after the launch check; onSaveInstanceState stores it under "visitState".
		visited = true;
		// Runs on every create, including recreation from saved state, while the progress activity
		// above starts only on a fresh launch.
		HomeScreenTask homeScreenTask = new HomeScreenTask(
				SplashScreenActivity.this, SplashScreenActivity.this);
		homeScreenTask.execute();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes visited into the outgoing bundle under the key "visitState".
		outState.putBoolean("visitState", visited);
		Log.e("Count for Visit", "" + visited);
		super.onSaveInstanceState(outState);
	}

}
