/*
 * Drives the registration form. Its background step yields null, and onPostExecute then binds the
 * page's buttons, text fields and home view, giving them touch feedback and sending their clicks
 * back to onClick. On submit, onClick checks that all three fields are filled, then validates
 * name, city and email in that order. It shows a modal alert and stops at the first failure. Valid
 * input is encoded into the register URL and handed to a RegisterRequestTask when the device is
 * online; otherwise a no-internet dialog appears. The task must have executed before any click,
 * because onClick reads views that setupViews assigns.
 */
package com.android.registrationPackage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mellerix.mobilevulndb.R;
import com.mellerix.mobilevulndb.SplashScreenActivity;

public class RegisterFormTask extends AsyncTask<String, Void, String>implements View.OnClickListener {

	public Intent intent;

	/**
	 * These hold the values captured on submit. Email keeps the raw text; city keeps the raw text
	 * until validation swaps its spaces for underscores.
	 */
	public String email, city;
	public String name;
	/**
	 * This is the message view of the latest validation alert, separate from page.messageView,
	 * which is the home view.
	 */
	private TextView messageView;
	public int counter = 0;
	/**
	 * The page owns the views, the validators, the connectivity checker and the URLs, and it
	 * shares them with every listener.
	 */
	final RegisterPage page;

	Context context;
	public RegisterFormTask(RegisterPage page,Activity activity) {
		this.page=page;
		this.context = activity;
	}

	protected String processInput(String... params) {
		return null;
	}
	
	/**
	 * Shows an alert that cannot be dismissed by back or by an outside tap. Its single OK button
	 * uses NoConnectionNoOpListener, so pressing it only closes the alert.
	 */
	public void showDialog(Context context, String title, String message,Boolean success) {
		final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
	    		alertDialog.setTitle(title);
				alertDialog.setMessage(message);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.setButton("OK", new NoConnectionNoOpListener(this));
				alertDialog.show();
	}

	// Binds the registration form views and their listeners once the task has run.
	protected void setupViews(String result) {
		// This method is reached through onPostExecute, so it runs on the UI thread and may look
		// up and change views.
		super.onPostExecute(result);
		
		page.submitButton = (ImageButton) page.findViewById(R.id.registerNow);
		// Submit gets both a touch listener and a click listener. The touch listener only swaps
		// the image and returns false, so the click still reaches onClick.
		page.submitButton.setOnTouchListener(new SubmitTouchListener(this));
		page.resetButton = (ImageButton) page.findViewById(R.id.imageReset);
		page.resetButton.setOnTouchListener(new ResetTouchListener(this));
		page.nameField = (EditText) page.findViewById(R.id.autoCompleteNameField);
		page.nameField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
		// The text colour depends on the platform level: one colour below HONEYCOMB and another
		// from HONEYCOMB up. The two checks exclude each other, so exactly one applies.
		if(page.sdkVersion<Build.VERSION_CODES.HONEYCOMB){
			page.nameField.setTextColor(Color.parseColor("#FF000000"));
		}
		if(page.sdkVersion>=Build.VERSION_CODES.HONEYCOMB){
			page.nameField.setTextColor(Color.parseColor("#FFFFFFFF"));
		}
		page.emailField = (EditText) page.findViewById(R.id.autoCompleteEmailAddressField);
		page.emailField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
		if(page.sdkVersion<Build.VERSION_CODES.HONEYCOMB){
			page.emailField.setTextColor(Color.parseColor("#FF000000"));
		}
		if(page.sdkVersion>=Build.VERSION_CODES.HONEYCOMB){
			page.emailField.setTextColor(Color.parseColor("#FFFFFFFF"));
		}
		// versionField is bound to the city view, and onClick reads its text as the city.
		page.versionField = (EditText) page.findViewById(R.id.autoCompletedCityField);
		page.versionField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
		if(page.sdkVersion<Build.VERSION_CODES.HONEYCOMB){
			page.versionField.setTextColor(Color.parseColor("#FF000000"));
		}
		if(page.sdkVersion>=Build.VERSION_CODES.HONEYCOMB){
			page.versionField.setTextColor(Color.parseColor("#FFFFFFFF"));
		}
		page.messageView = (TextView) page.findViewById(R.id.textViewHome);
		page.messageView.setHintTextColor(Color.parseColor("#FFA9A9A9"));
		page.resetButton.setOnClickListener(this);
		page.submitButton.setOnClickListener(this);
		// The home view also gets press feedback plus a click, which finishes this page and opens
		// the splash screen.
		page.messageView.setOnTouchListener(new HomeTouchListener(this));
		page.messageView.setOnClickListener(this);
	}

	protected String doInBackground(String... params) {
		// processInput returns null, so onPostExecute passes null to setupViews, which only
		// forwards it to super.
		return processInput(params);
	}


	public void onClick(View v) {
		if (v.getId() == R.id.registerNow) {	
			
			// Only the name is trimmed. Email and city are tested for emptiness as typed, so a
			// city made of spaces passes this check and is left to isValidCity.
			String enteredName = page.nameField.getText().toString().trim();
			email = page.emailField.getText().toString();
			city = page.versionField.getText().toString();

			// With all three fields non-empty, validation runs as name, city, email. Any empty
			// field skips straight to the "All fields are Required" alert.
			if (enteredName.length() != 0&&email.length() != 0 && city.length() != 0) {
				
				if (enteredName != null && enteredName.length() > 0 && page.inputValidator.isValidName(enteredName)) {
					// Spaces become underscores before normalizeName, so "Ann Lee" reaches it as
					// "Ann_Lee".
					name = enteredName.replaceAll(" ", "_");
					name = page.inputValidator.normalizeName(name);
				} else {
					
					// Each validation alert is a centred text view inside a dialog that only its
					// Ok button can close. The text colour changes below HONEYCOMB.
					messageView = new TextView(page.getApplicationContext());
					messageView.setText(new String("\nEnter Valid Name"));
					messageView.setTextSize(12);
					messageView.setGravity(Gravity.CENTER);
					messageView.setTextColor(Color.parseColor("#FF000000"));
					if(page.sdkVersion<Build.VERSION_CODES.HONEYCOMB){
						messageView.setTextColor(Color.parseColor("#FFFFFFFF"));
					}
					final AlertDialog alertDialog = new AlertDialog.Builder(page).create();
					alertDialog.setView(messageView);
					alertDialog.setCancelable(false);
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Ok",new NameDialogListener(this));
					alertDialog.show();
					
					// Returning here stops the remaining checks, so only the first problem is
					// reported.
					return;
				}
				
				// Connectivity is sampled and stored on the page before city and email are
				// checked. It is used only once the email passes.
				page.hasInternet = page.connectivityChecker.isConnected();
				if (name != null && name.length() > 0 && email != null && email.length() > 0
						&& city != null && city.length() > 0) {
					
					if (page.versionField != null
							&& page.inputValidator.isValidCity(city)) {
						// City spaces become underscores before encoding, so "New York" is sent as
						// "New_York".
						city = city.replaceAll(" ", "_");
						
					} else {
						
						messageView = new TextView(page.getApplicationContext());
						messageView.setText(new String("\nEnter Valid City"));
						messageView.setTextSize(12);
						messageView.setGravity(Gravity.CENTER);
						messageView.setTextColor(Color.parseColor("#FF000000"));
						if(page.sdkVersion<Build.VERSION_CODES.HONEYCOMB){
							messageView.setTextColor(Color.parseColor("#FFFFFFFF"));
						}
						final AlertDialog alertDialog = new AlertDialog.Builder(page).create();
						alertDialog.setView(messageView);
						alertDialog.setCancelable(false);
						alertDialog.setCanceledOnTouchOutside(false);
						alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Ok",new CityDialogListener(this));
						alertDialog.show();
						
						return;
					}
					// Email is checked last, and only a valid email leads to either the network
					// request or the no-internet dialog.
					if (page.inputValidator.isValidEmail(email)) {
						if (page.hasInternet) {
							// Uri.encode percent-encodes each value: "_" passes unchanged, while
							// "@" in an email becomes "%40". The keys are appended directly to
							// registerUrl, so that string has to end where a query parameter can
							// start.
							page.requestUrl = page.serverUrls.registerUrl + "email=" + Uri.encode(email) + "&place=" + Uri.encode(city) + "&name="+Uri.encode(name) ;
							// The request task opens the progress dialog in its onPreExecute and
							// reports the server's answer on this page.
							RegisterRequestTask myWebRequestTask = new RegisterRequestTask(page,page);
							myWebRequestTask.execute(new String[] { page.requestUrl });
							
						} else {
							showDialog(
		    	    	    		page,
		    	    	    		"No Internet Connection",
		    	    	    		"You don't have internet connection.", false);
						}
					} else {
						
						messageView = new TextView(page.getApplicationContext());
						messageView.setText(new String("\nPlease Check your Email Id"));
						messageView.setTextSize(12);
						messageView.setGravity(Gravity.CENTER);
						messageView.setTextColor(Color.parseColor("#FF000000"));
						if(page.sdkVersion<Build.VERSION_CODES.HONEYCOMB){
							messageView.setTextColor(Color.parseColor("#FFFFFFFF"));
						}
						final AlertDialog alertDialog = new AlertDialog.Builder(
								page).create();
						alertDialog.setView(messageView);
						alertDialog.setCancelable(false);
						alertDialog.setCanceledOnTouchOutside(false);
						alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Ok",new EmailDialogListener(
								this));
						alertDialog.show();
						
						return;
					}
				}
			} else {
				
				messageView = new TextView(page.getApplicationContext());
				messageView.setText(new String("\nAll fields are Required"));
				messageView.setTextSize(12);
				messageView.setGravity(Gravity.CENTER);
				messageView.setTextColor(Color.parseColor("#FF000000"));
				if(page.sdkVersion<Build.VERSION_CODES.HONEYCOMB){
					messageView.setTextColor(Color.parseColor("#FFFFFFFF"));
				}
				final AlertDialog alertDialog = new AlertDialog.Builder(page)
						.create();
				alertDialog.setView(messageView);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Ok",new RequiredFieldsDialogListener(
						this));
				alertDialog.show();
				
				return;
			}

		}
		// Reset empties all three fields. The submit and home checks also run, but their ids do
		// not match.
		if (v.getId() == R.id.imageReset) {
			page.nameField.setText("");
			 page.emailField.setText("");
			 page.versionField.setText("");
		}
		if (v.getId() == R.id.textViewHome) {
		 // The page is finished before the splash activity starts, so back from the splash screen
		 // does not return to this form.
		 page.finish();
		      intent = new Intent(page, SplashScreenActivity.class);
		        page.startActivity(intent);
		}
		
	}



	@Override
	protected void onPostExecute(String result) {
		// onPostExecute always follows the null background result, which makes it the point where
		// the views get wired.
		setupViews(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
