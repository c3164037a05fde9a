/*
 * Sends a report request over HTTP in the background and shows the server's reply on the
 * SendReportOnMail activity. onPreExecute shows a spinner stored in mail.progressDialogAlt,
 * doInBackground posts each URL and keeps the last body, and onPostExecute hands it to showResult.
 * showResult dismisses the spinner and matches the trimmed body against three fixed status
 * strings, showing a non-cancelable alert for each. Any other body gets a general contact alert,
 * and null gets a no-connection alert. The alert listeners clear the form fields or, for an
 * unregistered address, offer registration.
 */
package com.android.registrationPackage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class SendMailTask extends AsyncTask {
    /**
     * Activity that owns the form fields, spinner, message view and SDK version this task uses;
     * the alert listeners reach it through task.mail.
     */
    final SendReportOnMail mail;
	/**
	 * Used only to build the spinner in onPreExecute.
	 */
	Context context;
	public SendMailTask(SendReportOnMail mail, SendReportOnMail context) {
		this.mail = mail;
		this.context = context;
	}

	/**
	 * Posts to the URL and returns the response body, or null after any exception; the two network
	 * exception types are logged, and any other is dropped without a log line.
	 */
	private String postRequest(String request) {
		String output = null;
		Log.e("In getOutputUrl: ", "" + request);
		
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			
			HttpPost httpPost = new HttpPost(request);
			Log.e("getOutputUrl: ", "" + request);
			HttpResponse response = httpClient.execute(httpPost);// makes call
			HttpEntity entityOutput = response.getEntity();
			output = EntityUtils.toString(entityOutput);
			
		} catch (ClientProtocolException e) {
			Log.e("Exception :", "ClientProtocolException e in SendReportOnMail");
			
		} catch (IOException e) {
			Log.e("Exception :", "IOException e in SendReportOnMail");
			
		} catch (Exception e) {

				}
		
		Log.e("In Out getOutputUrl: ", "" + request);
	
		return output;
	}

	/**
	 * Only the last request's body, or null if that call failed, is returned. With no params the
	 * initial literal comes back; it matches no status, so showResult takes its contact branch.
	 */
	protected String executeRequests(String... params) {
		try {
			String result = "mvd";
			// make all requests one by one
			for (String request : params) {
				Log.e("doInBackGround: ", "" + request);
				// make the web service request call
				result = postRequest(request);
			}
			return result;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Runs on the UI thread after onPreExecute has created mail.progressDialogAlt; every branch
	 * dismisses it before showing its alert.
	 */
	protected void showResult(String result) {
		super.onPostExecute(result);
		if (result != null) {
			// Trimming lets a body with surrounding whitespace still match; a status string
			// followed by a newline compares equal.
			String sendMailStatus = result.trim();
			Log.e("Result of Send Mail: ", " " + sendMailStatus
					+ "length: " + sendMailStatus.length());
			// Each comparison is exact and case-sensitive after trimming.
			if (sendMailStatus.equals("The_report_has_been_successfully_sent_on_your_Email")) {
								
				mail.progressDialogAlt.dismiss();
								
				mail.messageView = new TextView(mail.getApplicationContext());			
				// The address is read from the field at this point; the OK listener clears the
				// field afterwards.
				mail.messageView.setText("\nThe Report has been sent to your Email Id\n\n"+ mail.emailField.getText()
						.toString());
				mail.messageView.setTextSize(12);
				mail.messageView.setGravity(Gravity.CENTER);
				mail.messageView.setTextColor(Color
						.parseColor("#FF000000"));
				// Below HONEYCOMB the text colour is switched to white, overriding the black set
				// just before.
				if (mail.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
					mail.messageView.setTextColor(Color
							.parseColor("#FFFFFFFF"));
				}
				
				AlertDialog alertDialog = new AlertDialog.Builder(mail).create();
				alertDialog.setView(mail.messageView);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
						new ReportSentOkListener(this));
				
				alertDialog.show();		
				
			} else if (sendMailStatus.equals("Please_Register_for_Vulnerability_Report.")) {
				
				mail.progressDialogAlt.dismiss();
								
				mail.messageView = new TextView(mail.getApplicationContext());			
				mail.messageView.setText("\n"+ mail.emailField.getText()
						.toString().trim()+" is not Registered!\n\n"+"Click 'YES' to Register for Vulnerability Report\n");
				mail.messageView.setTextSize(12);
				mail.messageView.setGravity(Gravity.CENTER);
				mail.messageView.setTextColor(Color
						.parseColor("#FF000000"));
				if (mail.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
					mail.messageView.setTextColor(Color
							.parseColor("#FFFFFFFF"));
				}
				
				AlertDialog alertDialog = new AlertDialog.Builder(mail).create();
				alertDialog.setView(mail.messageView);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);			
				
				// YES sits in the negative button slot and NO in the positive one; YES builds a
				// registration request through MailRegisterYesListener, while NO only clears the
				// fields.
				alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "YES",
						new MailRegisterYesListener(this));
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "NO",
						new MailRegisterNoListener(this));
				
				alertDialog.show();
				
			} else if (sendMailStatus.equals("Please_check_the_OS_Version_again.")) {
								
				mail.progressDialogAlt.dismiss();
						
				mail.messageView = new TextView(mail.getApplicationContext());			
				mail.messageView.setText(new String("\nPlease check the OS Version again"));
				mail.messageView.setTextSize(12);
				mail.messageView.setGravity(Gravity.CENTER);
				mail.messageView.setTextColor(Color
						.parseColor("#FF000000"));
				if (mail.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
					mail.messageView.setTextColor(Color
							.parseColor("#FFFFFFFF"));
				}
				
				AlertDialog alertDialog = new AlertDialog.Builder(mail).create();
				alertDialog.setView(mail.messageView);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);	
				
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
						new OsVersionOkListener(this));
				
				alertDialog.show();	
				
			} else {				
				
				// Any other non-null body ends here, including an empty one, since it trims to an
				// empty string.
				mail.progressDialogAlt.dismiss();
								
				mail.messageView = new TextView(mail.getApplicationContext());			
				mail.messageView.setText(new String("\nPlease contact us at contact@company.example"));
				mail.messageView.setTextSize(12);
				mail.messageView.setGravity(Gravity.CENTER);
				mail.messageView.setTextColor(Color
						.parseColor("#FF000000"));
				if (mail.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
					mail.messageView.setTextColor(Color
							.parseColor("#FFFFFFFF"));
				}
				
				AlertDialog alertDialog = new AlertDialog.Builder(mail).create();
				alertDialog.setView(mail.messageView);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);		
		
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
						new ContactOkListener(this));
				
				alertDialog.show();		
			}
		}else if (result == null) {
			
			// Reached when the last request's postRequest caught an exception.
			mail.progressDialogAlt.dismiss();
							
			mail.messageView = new TextView(mail.getApplicationContext());			
			mail.messageView.setText(new String(("\nNo Internet Connection\n\n"
					+"Please check your Network Connection and try again\n").toString()));
			mail.messageView.setTextSize(12);
			mail.messageView.setGravity(Gravity.CENTER);
			mail.messageView.setTextColor(Color
					.parseColor("#FF000000"));
			if (mail.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
				mail.messageView.setTextColor(Color
						.parseColor("#FFFFFFFF"));
			}
			
			AlertDialog alertDialog = new AlertDialog.Builder(mail).create();
			
			alertDialog.setView(mail.messageView);
			alertDialog.setCancelable(false);
			alertDialog.setCanceledOnTouchOutside(false);			
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
					"Ok", new NoConnectionOkListener(this));
			
			alertDialog.show();
		}
		
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast only succeeds when execute was given one String[], which then becomes params
		// itself; separate values would make an Object[] and fail here.
		return executeRequests((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {		
		// Runs on the UI thread with the last body or null.
		showResult((String) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		Log.e("FAQ", "onPreExecute");
		// Built on context but kept on mail so that every branch of showResult can dismiss it;
		// back and outside touches cannot cancel it.
		mail.progressDialogAlt = new ProgressDialog(context);
		mail.progressDialogAlt.setMessage("Please wait while loading");
		mail.progressDialogAlt.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mail.progressDialogAlt.setIndeterminate(true);
		mail.progressDialogAlt.setCancelable(false);
		mail.progressDialogAlt.setCanceledOnTouchOutside(false);
		mail.progressDialogAlt.show();
	}
}
