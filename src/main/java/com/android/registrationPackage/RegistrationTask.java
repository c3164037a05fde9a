/*
 * Registration request that, on success, chains straight into the next request. onPreExecute shows
 * a spinner stored in mail.progressDialogAlt, doInBackground POSTs the given URL and keeps the
 * response body, and onPostExecute hands that text to showResult on the UI thread. There a trimmed
 * "RegisteredSuccessfully" starts ReportDownloadTask (action "Download") or SendMailTask (action
 * "SendReport") with a URL built from the form fields; any other reply shows a contact dialog and
 * a null reply a no-connection dialog. Each branch dismisses the spinner first.
 */
package com.android.registrationPackage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Raw AsyncTask: params and result are plain Object, so doInBackground and onPostExecute cast to
 * String[] and String.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
class RegistrationTask extends AsyncTask {

	final SendReportOnMail mail;

	// Context for the progress dialog; the shown caller passes the same object here and as mail.
	SendReportOnMail activity;

	String url;
	String action;

	public RegistrationTask(SendReportOnMail ms, SendReportOnMail activity,
			String url, String action) {
		mail = ms;
		this.activity = activity;
		this.url = url;
		this.action = action;
	}

	// POSTs to url with an empty body and returns the whole response body as text, whatever the
	// HTTP status. Every exception is swallowed and yields null, which showResult reports as no
	// connection.
	public String fetchText(String url) {
		String data = null;

		try {
			HttpClient client = new DefaultHttpClient();
			HttpPost request = new HttpPost(url);
			HttpResponse response = client.execute(request);
			HttpEntity entity = response.getEntity();
			data = EntityUtils.toString(entity);
		} catch (ClientProtocolException cpe) {

		} catch (IOException ioe) {

		} catch (Exception e) {

		}
		return data;
	}

	// Fetches each URL in turn and keeps the last body, so with two URLs only the second reply
	// counts. An empty array returns "mvd", which showResult treats as a failed registration
	// because it is not "RegisteredSuccessfully".
	protected String requestInBackground(String... urls) {
		String result = null;
		try {
			// stays "mvd" when no URL is given
			result = "mvd";
			for (String url : urls) {
				result = fetchText(url);
			}
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	protected void showResult(String result) {

		super.onPostExecute(result);
		if (result != null) {
			String data = result.trim();

			// The reply is trimmed first, so "RegisteredSuccessfully\n" still matches.
			if (data.equals("RegisteredSuccessfully")
					&& action.equals("Download")) {
				data = new String("Your Registration is Successful.");

				mail.progressDialogAlt.dismiss();
				mail.showToast(data);

				// Fields are read again here, adding the version and the chosen OS for the report
				// query; a name "A B" is sent as "A_B".
				mail.nameValue = mail.nameField.getText().toString();
				mail.nameValue = mail.nameValue.replaceAll(" ", "_");

				mail.emailValue = mail.emailField.getText().toString();
				mail.versionValue = mail.versionField.getText().toString();
				mail.osValue = mail.selectedOs;

				// Spaces in the name are replaced with underscores, and the typed values are
				// encoded for the query.
				url = mail.serverUrls.pdfClosedUrl + "name=" + mail.inputValidator.encodeForUrl(mail.nameValue)
						+ "&version=" + mail.inputValidator.encodeForUrl(mail.versionValue) + "&os="
						+ mail.osValue + "&email=" + mail.inputValidator.encodeForUrl(mail.emailValue);
				// Chains into the report download, whose onPreExecute opens a new spinner in
				// progressDialogAlt.
				new ReportDownloadTask(mail, mail.activity, url).execute(new String[] { url });
			} else if (data.equals("RegisteredSuccessfully")
					&& action.equals("SendReport")) {
				data = new String("Your Registration is Successful");
				mail.progressDialogAlt.dismiss();
				mail.showToast(data);

				mail.nameValue = mail.nameField.getText().toString();
				mail.nameValue = mail.nameValue.replaceAll(" ", "_");
				mail.emailValue = mail.emailField.getText().toString();
				mail.versionValue = mail.versionField.getText().toString();
				mail.osValue = mail.selectedOs;
				url = mail.serverUrls.emailUrl + "name=" + mail.inputValidator.encodeForUrl(mail.nameValue)
						+ "&version=" + mail.inputValidator.encodeForUrl(mail.versionValue) + "&os="
						+ mail.osValue + "&email=" + mail.inputValidator.encodeForUrl(mail.emailValue);

				new SendMailTask(mail, mail.activity).execute(new String[] { url });
			} else {
				// /////////Registration failed//////////
				mail.progressDialogAlt.dismiss();
				// Reached for any other reply, and also for a success whose action is neither
				// "Download" nor "SendReport".
				mail.messageView = new TextView(mail.getApplicationContext());
				mail.messageView
						.setText(new String(
								"\nPlease Contact at contact@company.example"));

				mail.messageView.setTextSize(12);
				mail.messageView.setGravity(Gravity.CENTER);
				mail.messageView.setTextColor(Color.parseColor("#FF000000"));
				// Below Honeycomb the text is switched to white; newer versions keep black.
				if (mail.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
					mail.messageView.setTextColor(Color.parseColor("#FFFFFFFF"));
				}

				AlertDialog alertDialog = new AlertDialog.Builder(mail)
						.create();
				// Neither back nor an outside touch closes it, so only Ok, which clears the
				// fields, ends the dialog.
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.setView(mail.messageView);
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
						new RegistrationOkListener(this));
				alertDialog.show();
			}
		} else if (result == null) {

			// //////////NO INTERNET CONNECTION///////////
			mail.progressDialogAlt.dismiss();
			mail.messageView = new TextView(mail.getApplicationContext());
			mail.messageView
					.setText(new String(
							"\nNo Internet Connection\n\nPlease check your Network Connection and try again\n"));

			mail.messageView.setTextSize(12);
			mail.messageView.setGravity(Gravity.CENTER);
			mail.messageView.setTextColor(Color.parseColor("#FF000000"));
			if (mail.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				mail.messageView.setTextColor(Color.parseColor("#FFFFFFFF"));
			}

			AlertDialog alertDialog = new AlertDialog.Builder(mail).create();
			alertDialog.setCancelable(false);
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.setView(mail.messageView);
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
					new RegistrationRetryListener(this));
			alertDialog.show();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {

		// execute receives a String[], which varargs passes through as the params array itself, so
		// the cast succeeds.
		return requestInBackground((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// Runs on the UI thread, which showResult needs for touching views and showing dialogs.
		showResult((String) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		Log.e("FAQ", "onPreExecute");
		// A fresh, non-cancelable spinner each run, stored on the activity so showResult can
		// dismiss it.
		mail.progressDialogAlt = new ProgressDialog(activity);
		mail.progressDialogAlt.setMessage("Please wait while loading");
		mail.progressDialogAlt.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mail.progressDialogAlt.setIndeterminate(true);
		mail.progressDialogAlt.setCancelable(false);
		mail.progressDialogAlt.setCanceledOnTouchOutside(false);
		mail.progressDialogAlt.show();
	}

}
