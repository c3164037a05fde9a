/*
 * Loads FAQ XML over HTTP in the background and fills the FAQsAndAUP activity's expandable list
 * with it. onPreExecute shows a spinner on the UI thread, doInBackground posts each given URL in
 * turn, and onPostExecute passes the last response body to parseFaqs. parseFaqs cleans the text,
 * SAX-parses it with FaqXmlHandler, copies questions and answers into the activity's headers and
 * children lists and attaches a FaqExpandableAdapter. Every failure path dismisses the spinner and
 * shows a non-cancelable alert whose OK button finishes the activity. The task writes its results
 * straight into the activity's fields, so it shares that state with it.
 */
package com.android.registrationPackage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.mellerix.mobilevulndb.FaqExpandableAdapter;
import com.mellerix.mobilevulndb.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

class FaqLoadTask extends AsyncTask {
	/**
	 * Activity whose dialogs, lists, adapter, list view and handler this task reads and assigns;
	 * the alert listeners reach it through task.activity.
	 */
	final FAQsAndAUP activity;
	FAQsAndAUP hostActivity;
	/**
	 * Set from hostActivity and used only as the Context of the progress dialog built in
	 * onPreExecute.
	 */
	Context context;

	/**
	 * Entries taken from the handler after a successful parse; null until then.
	 */
	public ArrayList faqItems;

	public FaqLoadTask(FAQsAndAUP activity, FAQsAndAUP hostActivity) {
		this.activity = activity;

		this.hostActivity = hostActivity;
		context = hostActivity;

	}

	/**
	 * Posts to the given URL with a fresh client and returns the whole response body as a string.
	 * Every exception is swallowed, so an unreachable server, a bad URL or a read error all give
	 * null, which parseFaqs turns into the no-result alert.
	 */
	private String postRequest(String request) {
		String output = null;

		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(request);
			HttpResponse response = httpClient.execute(httpPost);// makes call
			HttpEntity entityOutput = response.getEntity();
			output = EntityUtils.toString(entityOutput);

		} catch (ClientProtocolException e) {

		} catch (IOException e) {

		} catch (Exception e) {

		}

		return output;
	}

	/**
	 * Posts the requests in order and returns only the last one's body, or null if that last call
	 * failed; earlier bodies are discarded. With no params the loop never runs and the initial
	 * literal is returned unchanged.
	 */
	protected String executeRequests(String... params) {
		try {
			String result = "mvd";
			// make all requests one by one
			for (String request : params) {

				// make the web service request call
				result = postRequest(request);
			}
			return result;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Runs on the UI thread through onPostExecute and relies on onPreExecute having created
	 * activity.progressDialog, which every branch dismisses. A null result shows the no-result
	 * alert; otherwise the text is cleaned, parsed and bound to the list view.
	 */
	protected void parseFaqs(String result) {
		super.onPostExecute(result);
		if (result != null) {
			// A bare & is not well-formed XML and makes the parser throw SAXException, so every &
			// that does not already start an XML entity is escaped before parsing.
			String faqXML = result.replaceAll("&(?!(amp|lt|gt|quot|apos|#[0-9]+|#x[0-9a-fA-F]+);)", "&amp;");
			// A bare <br> is not well-formed XML either, so each becomes a newline; for example
			// "a<br>b" reaches the parser as "a", newline, "b".
			faqXML = faqXML.replaceAll("<br>", "\n");

			try {
				// getBytes with a named charset is the call that can throw
				// UnsupportedEncodingException, caught below.
				InputStream inputStream = new ByteArrayInputStream(
						faqXML.getBytes("UTF-8"));
				SAXParserFactory spf = SAXParserFactory.newInstance();
				// Namespace awareness makes the parser supply localName, which FaqXmlHandler
				// matches on; without it localName can be empty and no entries would be built.
				spf.setNamespaceAware(true);
				SAXParser sp = spf.newSAXParser();
				// A new handler is created for each parse and kept on the activity, so its items
				// stay reachable there afterwards.
				activity.faqHandler = new FaqXmlHandler();
				sp.parse(new InputSource(inputStream), activity.faqHandler);

				faqItems = activity.faqHandler.getItems();

				// headers and children are rebuilt as parallel lists: index i of each holds entry
				// i's question and answer, in document order; two ASKED elements give two headers
				// and two children.
				activity.headers = new ArrayList();
				activity.children = new ArrayList();

				for (FaqEntry entry : (ArrayList<FaqEntry>) faqItems) {
					activity.headers.add(entry.question);
					activity.children.add(entry.answer);
				}

				// Relies on the activity's content view already containing R.id.listViewFaq.
				activity.listView = (ExpandableListView) activity
						.findViewById(R.id.listViewFaq);

				activity.adapter = new FaqExpandableAdapter(activity,
						activity.headers, activity.children);

				// The list view's saved state is captured before the new adapter is attached and
				// reapplied right after it.
				activity.state = activity.listView.onSaveInstanceState();

				activity.progressDialog.dismiss();

				activity.listView.setSaveEnabled(true);
				activity.listView.setAdapter(activity.adapter);
				activity.listView.onRestoreInstanceState(activity.state);

				// Only one group stays expanded at a time; see ExclusiveGroupExpandListener.
				activity.listView
						.setOnGroupExpandListener(new ExclusiveGroupExpandListener(this));

			} catch (MalformedURLException e1) {

				// Each catch below repeats the same steps: dismiss the spinner, build a centred
				// black 12sp message, and show an alert whose single OK listener finishes the
				// activity; only the listener class differs by exception type.
				activity.progressDialog.dismiss();

				activity.titleView = new TextView(activity.getApplicationContext());
				activity.titleView
						.setText(new String(
								("\nNo Internet Connection\n\n" + "Please check your Network Connection and try again\n")
										.toString()));
				activity.titleView.setTextSize(12);
				activity.titleView.setGravity(Gravity.CENTER);
				activity.titleView.setTextColor(Color.parseColor("#FF000000"));

				AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
				alertDialog.setView(activity.titleView);
				// Neither back nor a touch outside closes it, so the OK button is the only way
				// out.
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
						new MalformedUrlExitListener(this));
				alertDialog.show();

			} catch (UnsupportedEncodingException e1) {

				activity.progressDialog.dismiss();

				activity.titleView = new TextView(activity.getApplicationContext());
				activity.titleView
						.setText(new String(
								("\nNo Internet Connection\n\n" + "Please check your Network Connection and try again\n")
										.toString()));
				activity.titleView.setTextSize(12);
				activity.titleView.setGravity(Gravity.CENTER);
				activity.titleView.setTextColor(Color.parseColor("#FF000000"));

				AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
				alertDialog.setView(activity.titleView);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
						new UnsupportedEncodingExitListener(this));
				alertDialog.show();

			} catch (ParserConfigurationException e1) {

				activity.progressDialog.dismiss();

				activity.titleView = new TextView(activity.getApplicationContext());
				activity.titleView
						.setText(new String(
								("\nNo Internet Connection\n\n" + "Please check your Network Connection and try again\n")
										.toString()));
				activity.titleView.setTextSize(12);
				activity.titleView.setGravity(Gravity.CENTER);
				activity.titleView.setTextColor(Color.parseColor("#FF000000"));

				AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
				alertDialog.setView(activity.titleView);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
						new ParserConfigExitListener(this));
				alertDialog.show();

			} catch (SAXException e1) {

				// Raised by the parser for text that is still not well-formed XML after the & and
				// <br> rewriting.
				activity.progressDialog.dismiss();

				activity.titleView = new TextView(activity.getApplicationContext());
				activity.titleView
						.setText(new String(
								("\nNo Internet Connection\n\n" + "Please check your Network Connection and try again\n")
										.toString()));
				activity.titleView.setTextSize(12);
				activity.titleView.setGravity(Gravity.CENTER);
				activity.titleView.setTextColor(Color.parseColor("#FF000000"));

				AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
				alertDialog.setView(activity.titleView);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
						new SaxExitListener(this));
				alertDialog.show();

			} catch (IOException e1) {

				activity.progressDialog.dismiss();

				activity.titleView = new TextView(activity.getApplicationContext());
				activity.titleView
						.setText(new String(
								("\nNo Internet Connection\n\n" + "Please check your Network Connection and try again\n")
										.toString()));
				activity.titleView.setTextSize(12);
				activity.titleView.setGravity(Gravity.CENTER);
				activity.titleView.setTextColor(Color.parseColor("#FF000000"));

				AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
				alertDialog.setView(activity.titleView);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
						new IoExitListener(this));
				alertDialog.show();

			}

		}else if (result == null) {

			// Reached when the last request returned null, meaning postRequest caught an
			// exception.
			activity.progressDialog.dismiss();

			activity.titleView = new TextView(activity.getApplicationContext());
			activity.titleView.setText(new String(
					("\nNo Internet Connection\n\n" + "Please check your Network Connection and try again\n")
							.toString()));
			activity.titleView.setTextSize(12);
			activity.titleView.setGravity(Gravity.CENTER);
			activity.titleView.setTextColor(Color.parseColor("#FF000000"));

			AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
			alertDialog.setView(activity.titleView);
			alertDialog.setCancelable(false);
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok",
					new FaqNoResultExitListener(this));
			alertDialog.show();

			
		}
		
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast only succeeds when execute was given one String[], which then becomes params
		// itself; passing separate values makes an Object[] and fails here.
		return executeRequests((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// Runs on the UI thread with doInBackground's return value, a String or null.
		parseFaqs((String) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Built on context but stored on activity, where every branch of parseFaqs dismisses it;
		// it cannot be cancelled by back or an outside touch.
		activity.progressDialog = new ProgressDialog(context);
		activity.progressDialog.setMessage("Please wait while loading");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setIndeterminate(true);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();
	}

}
