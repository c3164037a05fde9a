/*
 * Fetches the vulnerability report PDF in two steps and reports the outcome with dialogs. The
 * background step first POSTs the URL and reads the reply as text; the tokens "Fetching_error" and
 * "Please_Register_for_Vulnerability_Report." end the task there, and any other reply makes it
 * open the same URL again with URLConnection and stream the body to
 * MVD/MVD_Vulnerability_Report.pdf on external storage, sending progress messages to
 * activity.handler. showResult then turns the final string into a register prompt, a version
 * error, a view-or-cancel choice or a no-connection dialog. State is shared through mail: the
 * spinner in progressDialogAlt, the URL in pendingMessage, and the form fields the listeners
 * clear.
 */
package com.android.registrationPackage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.mellerix.mobilevulndb.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

@SuppressWarnings({ "rawtypes", "unchecked" })
class ReportDownloadTask extends AsyncTask {

	final SendReportOnMail mail;

	// Background outcome: the trimmed reply, "VIEWPDF" after a full download, or null after a
	// failure.
	private String result;

	SendReportOnMail activity;

	String url;

	public ReportDownloadTask(SendReportOnMail ms, SendReportOnMail activity,
			String url) {
		mail = ms;
		this.activity = activity;
		this.url = url;
	}

	// Same POST-and-read as RegistrationTask.fetchText, but only protocol and I/O errors become
	// null here; other runtime exceptions reach downloadReport's outer catch, which also sets
	// null.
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

		}
		return data;
	}

	// Runs on the background thread. Each URL is stored in pendingMessage before being fetched, so
	// after the loop both refer to the last one; a null body skips everything below and becomes
	// the no-connection dialog.
	protected String downloadReport(String... urls) {
		try {
			for (String url : urls) {
				mail.pendingMessage = url;
				result = fetchText(url);
				if (result != null) {
					result = result.trim();
				}
			}
		} catch (Exception e) {
			result = null;
		}

		if (result != null) {
			// ///////Fetching_error////////////
			if (result.equals("Fetching_error")
					|| result.equals("Please_Register_for_Vulnerability_Report.")) {

				// Both error tokens end the task with the spinner closed; showResult picks the
				// matching dialog.
				mail.progressDialogAlt.dismiss();
				return result;
			}
			mail.progressDialogAlt.dismiss();

			Message msg = Message.obtain(activity.handler, 1004, 0, 0,
					mail.pendingMessage);
			activity.handler.sendMessage(msg);
			
			try {
				URL myFileUrl = new URL(mail.pendingMessage);
				URLConnection urlConnection = myFileUrl.openConnection();
				urlConnection.setUseCaches(false);
				int lengthOfFile = urlConnection.getContentLength();

				String dirName = Environment.getExternalStorageDirectory()
						+ "/MVD/";
				// Creates the MVD folder if needed; if it can't be made, opening the file below
				// throws FileNotFoundException, handled by its catch.
				new File(dirName).mkdirs();

				// getContentLength gives -1 when the length is unknown, so this is then 0 by
				// integer division; a 5,242,880-byte file gives 5120.
				int maxSizeInKb = lengthOfFile / 1024;
				String fileName = "MVD_Vulnerability_Report.pdf";
				// Message 1000 carries the total size in KB as arg1 and the file name as obj,
				// after 1004 carried the URL.
				msg = Message.obtain(activity.handler, 1000, maxSizeInKb, 0,
						fileName);
				activity.handler.sendMessage(msg);
				BufferedInputStream bis = new BufferedInputStream(urlConnection
						.getInputStream());

				File file = new File(dirName + fileName);
				FileOutputStream fos = new FileOutputStream(file);
				BufferedOutputStream bos = new BufferedOutputStream(fos, 4096);

				byte[] buffer = new byte[4096];
				int n = 0;
				int incr = 0;
				// Cancellation is checked before every read, and read returns -1 at end of stream.
				// Each pass writes up to 4096 bytes and sends message 1002 with the running total
				// in whole KB, e.g. 10,240 bytes so far gives 10.
				while (!isCancelled() && (n = bis.read(buffer, 0, buffer.length)) >= 0) {
					System.out.println(buffer.length);
					bos.write(buffer, 0, n);
					incr += n;
					int sizeInKb = incr / 1024;
					msg = Message.obtain(activity.handler, 1002, sizeInKb, 0);
					activity.handler.sendMessage(msg);
				}

				// Closing the buffered stream first flushes its last bytes into the file before
				// the underlying streams close.
				bos.close();
				fos.close();
				bis.close();
				// A cancelled run deletes the partial file and leaves result as the server's text;
				// a finished one sends 1001 and returns "VIEWPDF".
				if (isCancelled()) {
					file.delete();
				} else {
					msg = Message.obtain(activity.handler, 1001);
					activity.handler.sendMessage(msg);
					result = "VIEWPDF";

				}

			} catch (MalformedURLException mue) {
				// Each failure clears result, so showResult shows the no-connection dialog, and
				// sends message 1005 with a localized error text as obj.
				result = null;
				String message = activity
						.getString(R.string.error_message_bad_url);

				msg = Message.obtain(activity.handler, 1005, 0, 0, message);
				activity.handler.sendMessage(msg);
			} catch (FileNotFoundException fe) {
				// Thrown when the output file can't be created or when the connection reports the
				// resource missing.
				result = null;
				String message = activity
						.getString(R.string.error_message_file_not_found);

				msg = Message.obtain(activity.handler, 1005, 0, 0, message);
				activity.handler.sendMessage(msg);
			} catch (Exception e) {
				result = null;
				String message = activity
						.getString(R.string.error_message_general);

				msg = Message.obtain(activity.handler, 1005, 0, 0, message);
				activity.handler.sendMessage(msg);
			}
		}

		return result;
	}

	// Opens the saved PDF, at the same path downloadReport writes, in whatever app handles
	// ACTION_VIEW for application/pdf. If none is found, startActivity throws and a dialog says
	// so; its Ok button only cancels it.
	public void openReport() {
		try {
			File pdfFile = new File(Environment.getExternalStorageDirectory()
					+ "/MVD/" + "MVD_Vulnerability_Report.pdf");
			PackageManager pm = mail.getPackageManager();
			Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
			pdfIntent.setType("application/pdf");
			pm.queryIntentActivities(pdfIntent,
					PackageManager.MATCH_DEFAULT_ONLY);
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(pdfFile), "application/pdf");
			mail.startActivity(intent);

		} catch (Exception e) {
			System.out.println(e.toString());
			mail.messageView = new TextView(mail.getApplicationContext());
			mail.messageView
					.setText(new String(
							"\nNo Application Found to View MVD_Vulnerability_Report.pdf Report"));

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
			alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Ok",
					new CancelPdfDialogListener(this));
			alertDialog.show();
		}
	}

	// Runs on the UI thread with downloadReport's result. The token checks are separate ifs, but
	// the tokens differ, so at most one dialog appears; any other non-null text shows nothing, the
	// spinner having already closed.
	protected void showResult(String result) {

		super.onPostExecute(result);

		if (result != null) {

			String data = result.trim();

			// //////No Such EMAIL ID Dialog////////
			if (data.equals("Please_Register_for_Vulnerability_Report.")) {
				Log.e("Inside Please Register for Vulnerability Report Dialog!",
						"" + data);
				mail.messageView = new TextView(mail.getApplicationContext());
				mail.messageView
						.setText(new String(
								"\n"
										+ mail.emailField.getText().toString()
												.trim()
										+ " is not Registered! \n\nClick 'YES' to Register for Vulnerability Report\n"));

				mail.messageView.setTextSize(12);
				mail.messageView.setGravity(Gravity.CENTER);
				mail.messageView.setTextColor(Color.parseColor("#FF000000"));
				if (mail.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
					mail.messageView.setTextColor(Color.parseColor("#FFFFFFFF"));
				}

				AlertDialog alertDialog = new AlertDialog.Builder(mail)
						.create();
				alertDialog.setView(mail.messageView);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				// YES sits on the negative button and runs RegisterYesListener, which starts a
				// RegistrationTask with action "Download"; on success that task builds a new
				// report URL and starts a fresh ReportDownloadTask.
				alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "YES",
						new RegisterYesListener(this));
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "NO",
						new RegisterNoListener(this));
				alertDialog.show();
			}

			// //////////Fetching_error///////////

			if (data.equals("Fetching_error")) {
				Log.e("Inside Fetching_error Dialog!", "" + data);
				mail.messageView = new TextView(mail.getApplicationContext());
				mail.messageView
						.setText(new String("\nPlease check the Version again"));

				mail.messageView.setTextSize(12);
				mail.messageView.setGravity(Gravity.CENTER);
				mail.messageView.setTextColor(Color.parseColor("#FF000000"));
				if (mail.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
					mail.messageView.setTextColor(Color.parseColor("#FFFFFFFF"));
				}

				AlertDialog alertDialog = new AlertDialog.Builder(mail)
						.create();
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.setView(mail.messageView);
				// Ok clears the name, email and version fields for a new entry.
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
						new ClearFieldsOkListener(this));
				alertDialog.show();
			}

			// /////////VIEWPDF////////////////

			if (data.equals("VIEWPDF")) {
				mail.messageView = new TextView(mail.getApplicationContext());
				mail.messageView
						.setText(new String(
								"\nView Report\n\nReport is Downloaded in\nMVD/MVD_Vulnerability_Report.pdf"));

				mail.messageView.setTextSize(12);
				mail.messageView.setGravity(Gravity.CENTER);
				mail.messageView.setTextColor(Color.parseColor("#FF000000"));
				if (mail.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
					mail.messageView.setTextColor(Color.parseColor("#FFFFFFFF"));
				}

				AlertDialog alertDialog = new AlertDialog.Builder(mail)
						.create();
				alertDialog.setView(mail.messageView);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				// Cancel only closes the dialog; View calls openReport through ViewReportListener.
				alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Cancel",
						new CancelViewListener(this));
				alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "View",
						new ViewReportListener(this));
				alertDialog.show();
			}
		}

		// //////////NO INTERNET CONNECTION///////////

		else if (result == null) {
			// Reached when the fetch or the download failed; Ok clears the fields and finishes the
			// activity.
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
			alertDialog.setView(mail.messageView);
			alertDialog.setCancelable(false);
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
					new ExitAfterRegisterListener(this));
			alertDialog.show();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return downloadReport((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((String) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// Each run makes its own spinner and stores it on mail, where downloadReport dismisses it
		// during the background step.
		mail.progressDialogAlt = new ProgressDialog(activity);
		mail.progressDialogAlt.setMessage("Please wait while loading");
		mail.progressDialogAlt.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mail.progressDialogAlt.setIndeterminate(true);
		mail.progressDialogAlt.setCancelable(false);
		mail.progressDialogAlt.setCanceledOnTouchOutside(false);
		mail.progressDialogAlt.show();
	}

}
