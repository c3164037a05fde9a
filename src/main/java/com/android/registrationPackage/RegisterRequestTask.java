/*
 * Sends the registration request and reports the outcome. onPreExecute shows a blocking spinner,
 * and doInBackground POSTs each given URL and keeps the last response body, turning failures into
 * null. onPostExecute then shows one non-cancellable alert, chosen by matching the trimmed reply.
 * The success, server-problem, fallback and null-result alerts clear the form through their Ok
 * listeners, while the already-registered alert keeps the entries. The page's progressDialog is
 * created in onPreExecute, and every branch of showResult dismisses it.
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
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class RegisterRequestTask extends AsyncTask<String, Void, String> {
	private TextView messageView;
	/**
	 * activity is used only as the context of the progress dialog; every other view access goes
	 * through page.
	 */
	RegisterPage activity;
	final RegisterPage page;
	public RegisterRequestTask(RegisterPage page,RegisterPage activity) {
		this.page=page;
		this.activity = activity;
	}
	/**
	 * Sends a POST with no body, so the form values travel only in the URL's query string. It
	 * returns the response body as text, or null when the client throws a protocol or I/O error.
	 */
	private String postRequest(String getUrl) {
		DefaultHttpClient httpClient; 
		String entityResponse=null; 
		try {
			httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(getUrl);
			HttpResponse getResponse = httpClient.execute(httpPost);
			HttpEntity responseEntity = getResponse.getEntity();
			// EntityUtils.toString reads the whole body, decoding it with the charset the response
			// declares or a default one.
			entityResponse = EntityUtils.toString(responseEntity);
		
		} catch (ClientProtocolException e) {

			
		} catch (IOException e) {
			
			
		}
			return entityResponse;
	}
	// Only the response to the last URL is returned.
	protected String executeRequests(String... params) {
		try {
			// "mvd" survives only when params is empty, and it then reaches the fallback alert.
			// RegisterFormTask passes one URL, so the result is that URL's body or null.
			String entityResponse = "mvd" ;
			for (String s : params) {
				entityResponse = postRequest(s);
			}
			
			return entityResponse;
		} catch (Exception e) {
			return null;
		}
	}

	protected void showResult(String result) {
		super.onPostExecute(result);
		if (result != null) {
			// Trimming lets a reply with surrounding whitespace or a trailing newline still match.
			// The comparisons are exact and case-sensitive.
			String temp=result.trim();
			if(temp.equals("RegisteredSuccessfully"))
			{
				// Every branch dismisses the spinner from onPreExecute before building its alert.
				page.progressDialog.dismiss();
				messageView = new TextView(page.getApplicationContext());
				messageView.setText(new String("\nYour Registration is Successful"));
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
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",new SuccessDialogListener(
						this));
				alertDialog.show();
			}	
			else if(temp.equals("ThisEmailIDAlreadyRegistered1"))
			{
				page.progressDialog.dismiss();
				messageView = new TextView(page.getApplicationContext());
				messageView.setText(new String("\nThis Email Id Already Registered"));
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
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",new AlreadyRegisteredDialogListener(
				this));
		Log.e("Dialog,show",""+temp);
		alertDialog.show();

			}
			else if(temp.equals("ThisEmailIDAlreadyRegistered2"))
			{
				page.progressDialog.dismiss();
				messageView = new TextView(page.getApplicationContext());
				messageView.setText(new String("\nServer Problem can't Process\n try after some time"));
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
		        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",new ServerProblemDialogListener(
				this));
		        alertDialog.show();
			}						
			else
			{
				// Any other non-null reply, including an empty body, ends up here.
				page.progressDialog.dismiss();
				messageView = new TextView(page.getApplicationContext());
				messageView.setText(new String("\nPlease contact us at contact@vendor.example"));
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
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",new ContactUsDialogListener(
				this));
                alertDialog.show();
			}
		}
		
		else if (result == null) {
			// A null result means the POST failed or threw, and it is shown as a network problem
			// whatever the actual cause.
			page.progressDialog.dismiss();
			messageView = new TextView(page.getApplicationContext());
			messageView.setText(new String("\nNo Internet Connection\n\nPlease check your Network Connection and try again\n"));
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
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",new NoInternetDialogListener(
			this));
			alertDialog.show();
		}
	}

	protected String doInBackground(String... params) {
		return executeRequests(params);
	}
	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog is stored on the page so that showResult can dismiss it. It cannot be
		// cancelled, which keeps the user waiting until the result arrives.
		page.progressDialog = new ProgressDialog(activity);
		page.progressDialog.setMessage("Please wait while loading");
		page.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		page.progressDialog.setIndeterminate(true);
		page.progressDialog.setCancelable(false);
		page.progressDialog.setCanceledOnTouchOutside(false);
		page.progressDialog.show();
	}
}
