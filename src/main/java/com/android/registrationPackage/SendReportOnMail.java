/*
 * Form screen that takes a name, an email, an OS from a fixed spinner list and a version, then
 * either asks the server to send a report by email or starts a report download. onClick checks in
 * a fixed order: all fields filled, then the name, then the email, then connectivity. Only after
 * that does it build a query on emailUrl or pdfClosedUrl for SendMailTask or ReportDownloadTask.
 * ProgressHandler works through this object's activity, progressDialog and downloadThread fields,
 * so this screen and the handler share that state.
 */
package com.android.registrationPackage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.config.ServerUrls;
import com.mellerix.mobilevulndb.ConnectivityChecker;
import com.mellerix.mobilevulndb.R;
import com.mellerix.mobilevulndb.SplashScreenActivity;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class SendReportOnMail extends Activity implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {

	public ImageButton sendButton;
	public ImageButton resetButton;
	public InputValidator inputValidator;
	public ServerUrls serverUrls;
	public EditText nameField;
	public EditText emailField;
	ImageButton downloadButton;
	public Spinner osSpinner;
	public String versionValue;
	String osValue, nameValue, emailValue;
	public int sdkVersion;
	public ProgressDialog progressDialogAlt;
	public ArrayList osList;
	public Intent intent;
	public String requestUrl = null;
	boolean busy = false;
	private boolean hasInternet;
	EditText versionField;

	TextView titleView, messageView;
	String pendingMessage;

	/**
	 * Set to this in onCreate; ProgressHandler and showToast reach the screen through it, so
	 * neither works before onCreate has run.
	 */
	SendReportOnMail activity;
	ProgressDialog progressDialog;
	Thread downloadThread;

	/**
	 * Public so that other classes can post to it; ProgressHandler's cases drive the progress
	 * dialog and the toasts.
	 */
	public Handler handler = new ProgressHandler(this);
	public TextView homeView;
	ConnectivityChecker connectivityChecker;
	private String reportTitle;
	String selectedOs;

	/**
	 * Records the SDK level once; onCreate and onClick compare it with Honeycomb to pick text
	 * colors.
	 */
	public SendReportOnMail() {
		sdkVersion = Build.VERSION.SDK_INT;
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.send_mailonaccount);

		// Requires a "Title" extra: getExtras returns null when the intent has no extras, and this
		// line then throws.
		reportTitle = getIntent().getExtras().getString("Title");
		this.serverUrls = new ServerUrls();

		connectivityChecker = new ConnectivityChecker(getApplicationContext());

		this.inputValidator = new InputValidator();

		// Clears the shared progress state, so ProgressHandler starts with no dialog to dismiss
		// and no thread to interrupt.
		activity = this;
		progressDialog = null;
		downloadThread = null;

		sendButton = (ImageButton) findViewById(R.id.sendRptNow);
		// The touch listeners only swap button images and return false, so clicks still reach
		// onClick through the listeners set below.
		sendButton.setOnTouchListener(new SendButtonTouchListener(this));
		
		
		resetButton = (ImageButton) findViewById(R.id.resetRept);
		resetButton.setOnTouchListener(new ResetButtonTouchListener(this));
		
		downloadButton = (ImageButton) findViewById(R.id.imageDownload);
		downloadButton.setOnTouchListener(new DownloadImageTouchListener(this));

		homeView = (TextView) findViewById(R.id.textViewHome);
		
		homeView.setOnTouchListener(new ButtonColorTouchListener(this));
		
		// Only "Download" and "SendReport" set a heading; any other title leaves titleView null
		// and the layout's own text showing.
		if(reportTitle.equals("Download")){
			
			titleView = (TextView) findViewById(R.id.sendReportTitle);
			titleView.setText(R.string.downloadReport);
			
		}else if(reportTitle.equals("SendReport")){
			titleView = (TextView) findViewById(R.id.sendReportTitle);
			titleView.setText(R.string.sendReportonMail);
		}

		nameField = (EditText) findViewById(R.id.NameFieldsendVRtp);
		nameField.setSaveEnabled(true);
		emailField = (EditText) findViewById(R.id.EmailAddressFieldSendRpt);
		emailField.setSaveEnabled(true);
		versionField = (EditText) findViewById(R.id.enterVersion);
		versionField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
		
		// The two checks cover every SDK level exactly once: text is black below Honeycomb and
		// white from Honeycomb on, and the hint stays grey either way.
		if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
			versionField.setTextColor(Color.parseColor("#FF000000"));
		}
		if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
			versionField.setTextColor(Color.parseColor("#FFFFFFFF"));
		}

		osSpinner = (Spinner) findViewById(R.id.spinner1);
		osSpinner.setOnItemSelectedListener(this);

		// Spinner Drop down elements
		osList = new ArrayList();
		// The order of these adds is the spinner order, and the item text itself becomes
		// selectedOs and the os query value.
		osList.add("Android");
		osList.add("BlackBerry");
		osList.add("iOS");
		osList.add("Windows");

		// Creating adapter for spinner
		ArrayAdapter dataAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, osList);

		// Drop down layout style
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

		// attaching data adapter to spinner
		osSpinner.setAdapter(dataAdapter);

		sendButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		downloadButton.setOnClickListener(this);
		homeView.setOnClickListener(this);

		nameField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
		if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
			nameField.setTextColor(Color.parseColor("#FF000000"));

		}
		if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
			nameField.setTextColor(Color.parseColor("#FFFFFFFF"));

		}
		emailField.setHintTextColor(Color.parseColor("#FFA9A9A9"));
		if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
			emailField.setTextColor(Color.parseColor("#FF000000"));

		}
		if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
			emailField.setTextColor(Color.parseColor("#FFFFFFFF"));

		}

	}

	// getting the selected dropdown value
	public void onItemSelected(AdapterView adapterView, View view, int pos,
			long id) {
		// selectedOs holds the label of the chosen row, one of the four names above, and stays
		// null until the spinner reports a selection.
		selectedOs = adapterView.getItemAtPosition(pos).toString();
		Toast.makeText(this, "Selected: " + selectedOs, Toast.LENGTH_LONG)
				.show();

	}

	public void onNothingSelected(AdapterView arg0) {

	}
	
	@Override
	public void onClick(View v) {
		// Send path. Values and connectivity are read at click time, so a connection lost since
		// onCreate is caught.
		if (v.getId() == R.id.sendRptNow) {
			hasInternet = connectivityChecker.isConnected();

			nameValue = this.nameField.getText().toString();
			emailValue = this.emailField.getText().toString();
			versionValue = this.versionField.getText().toString();

			osValue = selectedOs;
	
		// First rule: all three fields must be non-empty. A version made only of spaces passes,
		// because only the name and the email get further checks.
		if (this.nameValue.length() == 0 || this.emailValue.length() == 0 || this.versionValue.length() == 0) {

			messageView = new TextView(getApplicationContext());
			messageView.setText(new String("\nAll fields are Required"));
			messageView.setTextSize(12);
			messageView.setGravity(Gravity.CENTER);
			messageView.setTextColor(Color.parseColor("#FF000000"));
			// The message text is black, switched to white below Honeycomb, which is the reverse
			// of the field colors.
			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				messageView.setTextColor(Color.parseColor("#FFFFFFFF"));
			}

			AlertDialog customDialog = new AlertDialog.Builder(
					SendReportOnMail.this).create();

			customDialog.setView(messageView);

			// Neither the back key nor an outside touch closes this alert; only its Ok button
			// does.
			customDialog.setCancelable(false);
			customDialog.setCanceledOnTouchOutside(false);

			customDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Ok",
					new CancelDialogListener(this));

			customDialog.show();

		} else if (nameValue != null && inputValidator.isValidName(nameValue)) {
			// A name that fails isValidName skips this branch and reaches the invalid-name dialog
			// below. Spaces become underscores before encoding, so "Ann Lee" is sent as the
			// encoding of "Ann_Lee", while nameValue keeps the space.
			String name = nameValue.replaceAll(" ", "_");
			if (emailValue != null && emailValue.length() > 0) {
				if (inputValidator.isValidEmail(emailValue)) {
					if (hasInternet) {
						// The query keys are appended to emailUrl, which ends in '?'. selectedOs
						// goes in unencoded, and its four fixed names need no encoding.
						requestUrl = this.serverUrls.emailUrl + "name="
								+ inputValidator.encodeForUrl(name) + 
								"&email=" + inputValidator.encodeForUrl(emailValue)
								+ "&os=" + selectedOs
								+ "&version=" + inputValidator.encodeForUrl(versionValue);

						Log.e("emailURL :", "" + requestUrl);

						new SendMailTask(SendReportOnMail.this, this)
								.execute(new String[] { requestUrl });
					} else {
						// Without a connection no request is built; the user sees a
						// non-cancellable alert instead.
						showAlertDialog(SendReportOnMail.this,
								"No Internet Connection",
								"You don't have internet connection.", false);
					}

				} else {

					messageView = new TextView(getApplicationContext());
					messageView.setText(new String(
							"\nPlease Check your Email Id"));
					messageView.setTextSize(12);
					messageView.setGravity(Gravity.CENTER);
					messageView.setTextColor(Color.parseColor("#FF000000"));
					if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
						messageView.setTextColor(Color.parseColor("#FFFFFFFF"));

					}
					AlertDialog customDialog = new AlertDialog.Builder(
							SendReportOnMail.this).create();

					// Unlike the empty-fields alert, this one pads the message by 50 pixels on
					// each side.
					customDialog.setView(messageView, 50, 50, 50, 50);
					customDialog.setCancelable(false);
					customDialog.setCanceledOnTouchOutside(false);
					customDialog.setButton(DialogInterface.BUTTON_NEUTRAL,
							"Ok", new CloseDialogListener(this));

					customDialog.show();

				}
			}
		} else if (!inputValidator.isValidName(nameValue)) {

			// Reached when the name is non-empty but fails isValidName; the email is not checked
			// in that case.
			messageView = new TextView(getApplicationContext());
			messageView.setText(new String("\nEnter Valid Name"));
			messageView.setTextSize(12);
			messageView.setGravity(Gravity.CENTER);
			messageView.setTextColor(Color.parseColor("#FF000000"));
			if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				messageView.setTextColor(Color.parseColor("#FFFFFFFF"));

			}
			AlertDialog customDialog = new AlertDialog.Builder(
					SendReportOnMail.this).create();

			customDialog.setView(messageView, 50, 50, 50, 50);
			customDialog.setCancelable(false);
			customDialog.setCanceledOnTouchOutside(false);

			customDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Ok",
					new DismissDialogListener(this));

			customDialog.show();

		}
		}
		// finish only marks this screen to close, so startActivity below still runs and the splash
		// screen replaces this one.
		if (v.getId() == R.id.textViewHome) {
			finish();
			
			intent = new Intent(SendReportOnMail.this, SplashScreenActivity.class);
			startActivity(intent);

		}
		// Reset clears the three text fields but keeps the spinner choice.
		if (v.getId() == R.id.resetRept) {
			this.nameField.setText("");
			this.emailField.setText("");
			this.versionField.setText("");
		}

		// Download path: it makes the same checks in the same order as the send path and ends in
		// ReportDownloadTask on pdfClosedUrl.
		if (v.getId() == R.id.imageDownload) {
			Log.e("imageDownload ", " onClick");

			hasInternet = connectivityChecker.isConnected();

			nameValue = this.nameField.getText().toString();
			emailValue = this.emailField.getText().toString();
			versionValue = this.versionField.getText().toString();

			osValue = selectedOs;

			if (this.nameValue.length() == 0 ||
					this.emailValue.length() == 0 ||
					this.versionValue.length() == 0) {

				messageView = new TextView(getApplicationContext());
				messageView
						.setText(new String("\nAll fields are Required"));
				messageView.setTextSize(12);
				messageView.setGravity(Gravity.CENTER);
				messageView.setTextColor(Color.parseColor("#FF000000"));
				if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
					messageView
							.setTextColor(Color.parseColor("#FFFFFFFF"));
				}

				AlertDialog customDialog = new AlertDialog.Builder(
						SendReportOnMail.this).create();

				customDialog.setView(messageView);
				customDialog.setCancelable(false);
				customDialog.setCanceledOnTouchOutside(false);

				customDialog.setButton(DialogInterface.BUTTON_NEUTRAL,
						"Ok", new NegativeButtonCancelListener(this));

				customDialog.show();

			} else if (nameValue != null && inputValidator.isValidName(nameValue)) {
				// Unlike the send path, this writes the underscored name back into nameValue.
				nameValue = nameValue.replaceAll(" ", "_");

				if (emailValue != null && emailValue.length() > 0) {
					if (inputValidator.isValidEmail(emailValue)) {
						if (hasInternet) {
							requestUrl = this.serverUrls.pdfClosedUrl
									+ "name="
									+ inputValidator.encodeForUrl(nameValue)
									+ "&email=" + inputValidator.encodeForUrl(emailValue)
									+ "&os=" + selectedOs
									+ "&version=" + inputValidator.encodeForUrl(versionValue);

							// ReportDownloadTask gets the URL both in its constructor and as its
							// execute argument.
							new ReportDownloadTask(SendReportOnMail.this,
									SendReportOnMail.this, requestUrl)
									.execute(new String[] { requestUrl });

						} else {
							showAlertDialog(SendReportOnMail.this,
									"No Internet Connection",
									"You don't have internet connection.",
									false);
						}
						// Runs after either branch, so with no connection it logs whatever
						// requestUrl last held, which is null if nothing was built yet.
						Log.e("emailURL :", "" + requestUrl);

					} else {

						messageView = new TextView(getApplicationContext());
						messageView.setText(new String(
								"\nPlease Check your Email Id"));
						messageView.setTextSize(12);
						messageView.setGravity(Gravity.CENTER);
						messageView.setTextColor(Color.parseColor("#FF000000"));
						if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
							messageView.setTextColor(Color
									.parseColor("#FFFFFFFF"));

						}
						AlertDialog customDialog = new AlertDialog.Builder(
								SendReportOnMail.this).create();

						customDialog.setView(messageView, 50, 50, 50, 50);
						customDialog.setCancelable(false);
						customDialog.setCanceledOnTouchOutside(false);

						customDialog.setButton(DialogInterface.BUTTON_NEUTRAL,
								"Ok", new InvalidEmailDismissListener(this));

						customDialog.show();

					}

				}

			} else if (!inputValidator.isValidName(nameValue)) {

				messageView = new TextView(getApplicationContext());
				messageView.setText(new String("\nEnter Valid Name"));
				messageView.setTextSize(12);
				messageView.setGravity(Gravity.CENTER);
				messageView.setTextColor(Color.parseColor("#FF000000"));
				if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
					messageView.setTextColor(Color.parseColor("#FFFFFFFF"));

				}
				AlertDialog customDialog = new AlertDialog.Builder(
						SendReportOnMail.this).create();

				customDialog.setView(messageView, 50, 50, 50, 50);
				customDialog.setCancelable(false);
				customDialog.setCanceledOnTouchOutside(false);

				customDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Ok",
						new InvalidNameDismissListener(this));

				customDialog.show();

			}

		}

	}

	/**
	 * A null message is ignored. ProgressHandler calls this for download complete, download
	 * cancelled and plain text results.
	 */
	@SuppressWarnings("deprecation")
	public void showToast(String message) {
		if (message == null) {
			return;
		}
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Does nothing when no dialog is held. Otherwise it closes the dialog and clears the field, so
	 * ProgressHandler's progress case then ignores updates.
	 */
	public void dismissProgress() {
		if (this.progressDialog != null) {
			this.progressDialog.hide();
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
		return;
	}

	/**
	 * Builds a non-cancellable alert with one OK button whose listener does nothing, so the
	 * button's default dismissal is the only way to close it.
	 */
	@SuppressWarnings("deprecation")
	public void showAlertDialog(Context context, String title, String message,
			Boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();

		// Setting Dialog Title
		alertDialog.setTitle(title);

		// Setting Dialog Message
		alertDialog.setMessage(message);

		alertDialog.setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);
		// Setting OK Button
		alertDialog.setButton("OK", new NoOpDialogListener(this));

		// Showing Alert Message
		alertDialog.show();
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

}
