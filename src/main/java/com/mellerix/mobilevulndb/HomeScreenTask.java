/*
 * Sets up the home screen of SplashScreenActivity as an AsyncTask whose real work runs on the UI
 * thread. onPreExecute stores thirteen views in the activity's fields and attaches press-highlight
 * touch listeners to the four text links. doInBackground does nothing, and onPostExecute then
 * registers this object as the click listener of all thirteen views. Until that happens, taps only
 * recolor the links. onClick matches the tapped view's id and opens a search, FAQ, AUP, contact or
 * scan screen, shows the about dialog, or opens an external page.
 */
package com.mellerix.mobilevulndb;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.registrationPackage.AUPs;
import com.android.registrationPackage.FAQsAndAUP;
import com.todddavies.components.progressbar.main;

/**
 * Wires up the home screen: onPreExecute finds the views, registerClickListeners makes this object
 * their click listener on the UI thread, and onClick routes every click by view id.
 */
public class HomeScreenTask extends AsyncTask implements View.OnClickListener {

	/**
	 * The activity holding every view this task wires up; onPreExecute writes its view fields, and
	 * onClick and the touch listeners read them.
	 */
	final SplashScreenActivity screen;
	/**
	 * Shared tap feedback that fades alpha from 1.0 to 0.8; it starts on the platform, logo and
	 * social buttons but not on the four text links.
	 */
	public AlphaAnimation clickAnimation = new AlphaAnimation(1.0f, 0.8f);
	Context context;

	public HomeScreenTask(SplashScreenActivity screen,SplashScreenActivity context) {
		this.screen = screen;
		this.context=context;
	}

	/**
	 * Called from onPostExecute, on the UI thread. Registers this object on every view found in
	 * onPreExecute, so those fields must already be set. Always returns null.
	 */
	protected String registerClickListeners(String... param) {
		screen.androidButton.setOnClickListener(this);

		screen.blackBerryButton.setOnClickListener(this);

		screen.iosButton.setOnClickListener(this);

		screen.windowsButton.setOnClickListener(this);

		screen.logoButton.setOnClickListener(this);

		screen.facebookButton.setOnClickListener(this);

		screen.twitterButton.setOnClickListener(this);

		screen.googlePlusButton.setOnClickListener(this);

		screen.linkedInButton.setOnClickListener(this);

		screen.faqText.setOnClickListener(this);

		screen.aupText.setOnClickListener(this);

		screen.contactUsText.setOnClickListener(this);

		screen.scanNowText.setOnClickListener(this);

		return null;

	}



	/**
	 * Passes the result to AsyncTask's own onPostExecute; it is always null here, because
	 * registerClickListeners returns null.
	 */
	protected void onPostLoad(String result) {

		super.onPostExecute(result);

	}
	/**
	 * A view has one id, so at most one branch below acts; the nested else chain after the
	 * LinkedIn test is reached for every id except linkedin.
	 */
	@Override
	@SuppressLint("NewApi")
	public void onClick(View arg0) {

		if (arg0.getId() == R.id.btnImgAndroid) {
			arg0.startAnimation(clickAnimation);
			// Connectivity is read again on each tap and cached in the activity's
			// isInternetPresent field.
			screen.isInternetPresent = screen.connectionDetector.isConnected();

			if (screen.isInternetPresent == true) 
			{
				// The Icon extra carries the tapped platform's tag; the four platform buttons send
				// ANDROID, BB, IOS and WINDOW.
				screen.searchIntent = new Intent(screen, SearchDemoActivity.class);
				screen.searchIntent.putExtra("Icon", "ANDROID");
				screen.startActivity(screen.searchIntent);
			} 
			else 
			{
				  // With no connection, only an alert is shown and the user stays on the home
				  // screen.
				  screen.showAlertDialog(screen, "No Internet Connection", "You don't have internet connection.", false);
			}
			
		}
		// Same flow as the Android button, with tag BB.
		if(arg0.getId() == R.id.btnImgBB)
		{
			arg0.startAnimation(clickAnimation);
			screen.isInternetPresent = screen.connectionDetector.isConnected();

			if (screen.isInternetPresent == true) 
			{
				screen.searchIntent = new Intent(screen, SearchDemoActivity.class);
				screen.searchIntent.putExtra("Icon", "BB");
				screen.startActivity(screen.searchIntent);
			} 
			else 
			{
				  screen.showAlertDialog(screen, "No Internet Connection", "You don't have internet connection.", false);
			}
		}

		// Same flow as the Android button, with tag IOS.
		if(arg0.getId() == R.id.btnImgIOS)
		{
			arg0.startAnimation(clickAnimation);
			screen.isInternetPresent = screen.connectionDetector.isConnected();

			if (screen.isInternetPresent == true) 
			{
				screen.searchIntent = new Intent(screen, SearchDemoActivity.class);
				screen.searchIntent.putExtra("Icon", "IOS");
				screen.startActivity(screen.searchIntent);
			} 
			else 
			{
				 screen.showAlertDialog(screen, "No Internet Connection", "You don't have internet connection.", false);
			}
		}

		// Same flow as the Android button, with tag WINDOW.
		if(arg0.getId() == R.id.btnImgWINDOW)
		{
			arg0.startAnimation(clickAnimation);
			screen.isInternetPresent = screen.connectionDetector.isConnected();

			if (screen.isInternetPresent == true) 
			{
				screen.searchIntent = new Intent(screen, SearchDemoActivity.class);
				screen.searchIntent.putExtra("Icon", "WINDOW");
				screen.startActivity(screen.searchIntent);
			} 
			else 
			{
				 screen.showAlertDialog(screen, "No Internet Connection", "You don't have internet connection.", false);
			}
		}

		if(arg0.getId() == R.id.imagebtnLogo)
		{
			arg0.startAnimation(clickAnimation);
			try 
			{
				// A new TextView is made each time the logo is tapped and stored in the activity's
				// aboutText field, replacing any earlier one.
				screen.aboutText = new TextView (screen.getApplicationContext());
				screen.aboutText.setText(R.string.about_mvd);			
				screen.aboutText.setTextSize(12f);

				// Text is opaque black by default; devices below Honeycomb (API 11) get white text
				// instead.
				screen.aboutText.setTextColor(Color.parseColor("#FF000000"));
				if (screen.sdkVersion < Build.VERSION_CODES.HONEYCOMB)
					screen.aboutText.setTextColor(Color.parseColor("#FFFFFFFF"));

				AlertDialog aboutDialog = new AlertDialog.Builder(screen).create();
				aboutDialog.setView(screen.aboutText);
				// Neither the back key nor a touch outside closes the dialog, so the Ok button,
				// whose listener cancels it, is the way out.
				aboutDialog.setCancelable(false);
				aboutDialog.setCanceledOnTouchOutside(false);
				// This second setView replaces the first and puts 10 pixels of spacing on each
				// side of the text.
				aboutDialog.setView(screen.aboutText,10,10,10,10);	

				aboutDialog.setButton(DialogInterface.BUTTON_POSITIVE,"Ok",new AboutDialogOkListener(this));
				aboutDialog.show();

			}

			catch(Exception e) 
			{
				// If building or showing the dialog throws, the same dialog is built again; only
				// its Ok listener differs, being AboutDialogFallbackListener.
				screen.aboutText = new TextView (screen.getApplicationContext());
				screen.aboutText.setText(R.string.about_mvd);			
				screen.aboutText.setTextSize(12);

				screen.aboutText.setTextColor(Color.parseColor("#FF000000"));
				if (screen.sdkVersion < Build.VERSION_CODES.HONEYCOMB)
					screen.aboutText.setTextColor(Color.parseColor("#FFFFFFFF"));

				AlertDialog aboutDialog = new AlertDialog.Builder(screen).create();
				aboutDialog.setView(screen.aboutText);
				aboutDialog.setCancelable(false);
				aboutDialog.setCanceledOnTouchOutside(false);
				aboutDialog.setView(screen.aboutText,10,10,10,10);	

				aboutDialog.setButton(DialogInterface.BUTTON_POSITIVE,"Ok",new AboutDialogFallbackListener(this));
				aboutDialog.show();
			}

		}


		// Each social button opens its page with an ACTION_VIEW intent, so the system picks the
		// app, and shows a long toast; no connectivity check is made.
		if(arg0.getId() == R.id.facebook)
		{
			arg0.startAnimation(clickAnimation);
			Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.facebook.com/pages/ExampleCompany/100000000000000")); 
			screen.startActivity(intent);	
			Toast.makeText(screen, "Redirecting to Facebook", Toast.LENGTH_LONG).show();
		}

		if(arg0.getId() == R.id.twitter)
		{
			arg0.startAnimation(clickAnimation);
			Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://twitter.com/ExampleCompany")); 
			screen.startActivity(intent);
			Toast.makeText(screen, "Redirecting to Twitter", Toast.LENGTH_LONG).show();
		}

		// The view with id skype is the Google+ button, stored as googlePlusButton in
		// onPreExecute.
		if(arg0.getId() == R.id.skype)
		{
			arg0.startAnimation(clickAnimation);
			Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://plus.google.com/b/100000000000000000000/100000000000000000000")); 
			screen.startActivity(intent);
			Toast.makeText(screen, "Redirecting to Google+", Toast.LENGTH_LONG).show();
		}

		if(arg0.getId() == R.id.linkedin)
		{
			arg0.startAnimation(clickAnimation);
			Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.linkedin.com/company/1000000?trk=NUS_CMPY_TWIT")); 
			screen.startActivity(intent);	
			Toast.makeText(screen, "Redirecting to LinkedIn", Toast.LENGTH_LONG).show();
		}

		else
		{
			// The FAQ screen, like the platform searches, opens only when a connection is present.
			if(arg0.getId() == R.id.textViewFaq)
			{
				screen.isInternetPresent = screen.connectionDetector.isConnected();

				if (screen.isInternetPresent == true) 
				{
					Intent intent = new Intent(screen, FAQsAndAUP.class);
					screen.startActivity(intent);
				} 
				else 
				{
					 screen.showAlertDialog(screen, "No Internet Connection", "You don't have internet connection.", false);
				}
			}

			else 
			{
				if(arg0.getId() == R.id.textViewAup)
				{
					// The AUP screen opens without any connectivity check.
					Intent intent = new Intent(screen, AUPs.class);
					screen.startActivity(intent);
				}

				else
				{
					if(arg0.getId() == R.id.textViewContact_us)
					{
						// The contact link opens a web page through ACTION_VIEW, also without a
						// connectivity check.
						Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.examplecompany.example/contact.php")); 
						screen.startActivity(intent);
					}

					else
					{
						if (arg0.getId() == R.id.scan_now)
						{
							// Scan now starts the activity class main imported from the progress
							// bar package.
							Intent intent = new Intent(screen, main.class);
							screen.startActivity(intent);
						}
					}
				}
			}

		}
	}


	/**
	 * Runs on the UI thread after the empty doInBackground, which is why the views can be given
	 * listeners here; the task result is ignored.
	 */
	@Override
	protected void onPostExecute(Object result) {
		onPostLoad(registerClickListeners());
	}

	/**
	 * Runs on the UI thread before doInBackground. findViewById returns null for an id absent from
	 * the current layout, so all thirteen ids must be present or a later listener call throws
	 * NullPointerException.
	 */
	protected void onPreExecute() {

		super.onPreExecute();

		screen.androidButton = (ImageButton) screen.findViewById(R.id.btnImgAndroid);
		screen.blackBerryButton = (ImageButton) screen.findViewById(R.id.btnImgBB);
		screen.iosButton = (ImageButton) screen.findViewById(R.id.btnImgIOS);
		screen.windowsButton = (ImageButton) screen.findViewById(R.id.btnImgWINDOW);
		screen.logoButton = (ImageButton) screen.findViewById(R.id.imagebtnLogo);
		screen.facebookButton = (ImageButton) screen.findViewById(R.id.facebook);
		screen.twitterButton = (ImageButton) screen.findViewById(R.id.twitter);
		screen.googlePlusButton = (ImageButton) screen.findViewById(R.id.skype);
		screen.linkedInButton = (ImageButton) screen.findViewById(R.id.linkedin);
		screen.faqText = (TextView) screen.findViewById(R.id.textViewFaq);
		// Touch listeners are attached now, before the click listeners. They only recolor the link
		// and return false, so the click listener added later still gets the tap.
		screen.faqText.setOnTouchListener(new FaqTouchListener(this));
		screen.aupText = (TextView) screen.findViewById(R.id.textViewAup);
		screen.aupText.setOnTouchListener(new AupTouchListener(this));
		screen.contactUsText = (TextView)screen.findViewById(R.id.textViewContact_us);
		screen.contactUsText.setOnTouchListener(new ContactTouchListener(this));
		screen.scanNowText = (TextView) screen.findViewById(R.id.scan_now);
		screen.scanNowText.setOnTouchListener(new ScanTouchListener(this));


	}


	@Override
	protected Object doInBackground(Object... arg0) {
		// Views may be changed only on the UI thread, so the listeners are registered in
		// onPostExecute and nothing is left to do here.
		return null;
	}







}
