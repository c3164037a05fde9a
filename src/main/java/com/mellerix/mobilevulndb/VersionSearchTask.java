/*
 * Loads search suggestions for a vulnerability search screen in the background, then handles every
 * tap on that screen. onPreExecute shows a spinner, doInBackground POSTs to the given URLs and
 * keeps the last response body, and onPostExecute passes it to handleResult. handleResult either
 * parses the XML into the activity's VersionData or falls back to built-in arrays, attaches
 * autocomplete adapters to the four search fields, and then wires the buttons and links to this
 * object's onClick. onClick validates input and starts VersionDetails. All shared state lives in
 * fields of the SearchDemoActivity passed to the constructor, and onClick only receives taps after
 * handleResult has run.
 */
package com.mellerix.mobilevulndb;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.registrationPackage.AUPs;
import com.android.registrationPackage.FAQsAndAUP;
import com.android.registrationPackage.RegisterPage;
import com.android.registrationPackage.SendReportOnMail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Raw AsyncTask, so parameters and result are Object: doInBackground treats them as URL strings
 * and onPostExecute treats the result as a String. The same instance is the TextWatcher and the
 * click listener for every view that handleResult wires.
 */
@SuppressLint("ResourceAsColor")
public class VersionSearchTask extends AsyncTask implements TextWatcher,
		OnClickListener {

	/**
	 * Built-in suggestions for the OS field, shown in array order rather than sorted, so "2.2"
	 * appears before "2.1". The fallback branches of handleResult reassign an equal array.
	 */
	public String[] versions = new String[] { "1.0", "1.1", "1.2", "1.5",
			"1.6", "1.9", "2.0", "2.2", "2.1", "2.3", "2.2.3", "2.3.0",
			"2.3.1", "2.3.2", "2.3.3", "2.3.4", "2.3.5", "2.3.6", "2.3.7",
			"2.0.1", "2.2.0", "2.2.1", "2.2.2", "3.1", "3.2", "3.0", "3.1.4",
			"3.2.1", "3.2.2", "3.2.4", "3.2.6", "4.1", "4.2", "4.0", "4.0.1",
			"4.0.2", "4.0.3", "4.0.4" };

	/**
	 * Title suggestions, including a trailing empty-string entry. The fallback branches replace
	 * "Dos" with "Denial of Service", so after a fallback the dropdown shows the longer wording.
	 */
	public String[] threatTypes = { "Local", "Dos", "Restriction",
			"Restriction bypass", "Weak", "Weak passcode", "" };
	/**
	 * Sixteen IDs in four letter groups after "KV", each group numbered 01 to 04.
	 */
	public String[] kvIds = { "KVA01", "KVA02", "KVA03", "KVA04", "KVB01",
			"KVB02", "KVB03", "KVB04", "KVI01", "KVI02", "KVI03", "KVI04",
			"KVW01", "KVW02", "KVW03", "KVW04" };
	/**
	 * Mixes bare years such as "2012" with full pairs such as "2012-4222". The CVE search accepts
	 * input of four or more characters, so a bare year passes the length check in onClick.
	 */
	public String[] cveIds = { "2010", "2011", "2012", "2013", "2013-5161",
			"2012-4222", "2013-3692", "2008-0244" };

	String query;
	/**
	 * The screen this task drives: handleResult and onClick read and write its search fields,
	 * buttons, intent, hasInternet and dialogText directly.
	 */
	final SearchDemoActivity activity;
	/**
	 * Created in onPreExecute and dismissed in every branch of handleResult, so handleResult must
	 * not run before onPreExecute or it dereferences null.
	 */
	public ProgressDialog progressDialog;
	/**
	 * Only used to own the progress dialog; the constructor receives a SearchDemoActivity for both
	 * this and activity.
	 */
	Context context;
	/**
	 * Each alert built in this class overwrites it with a new TextView, so it only refers to the
	 * last message shown.
	 */
	public TextView messageView;

	/**
	 * Stores references only; no view work happens until onPreExecute runs on the UI thread.
	 */
	public VersionSearchTask(SearchDemoActivity activity,
			SearchDemoActivity context, String query) {
		super();
		this.activity = activity;
		this.context = context;
		this.query = query;

	}

	/**
	 * Sends a bodyless POST to url with a new DefaultHttpClient and returns the whole response
	 * body as text. Every exception is caught and yields null, which handleResult treats as no
	 * connection. EntityUtils.toString uses the charset the response declares, or ISO-8859-1 when
	 * none is given.
	 */
	private String getOutputFromUrl(String url) {
		String output = null;
		Log.e("BackGroundTask ", " getOutputFromUrl");
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			HttpResponse httpResponse = null;
			HttpEntity httpEntity = null;

			httpResponse = httpClient.execute(httpPost);
			httpEntity = httpResponse.getEntity();
			output = EntityUtils.toString(httpEntity);

		} catch (ClientProtocolException e) {
			Log.e("Exception :", "IOException e in BackGroundTask ");
		} catch (IOException e) {
			Log.e("Exception :", "IOException e in BackGroundTask");
		} catch (Exception e) {

		}
		return output;
	}

	/**
	 * Fetches each URL in turn and keeps only the last body: for ["a", "b"] the result is b's body
	 * even if a succeeded. With no URLs the loop never runs and "mvd" is returned. That is 3
	 * characters and not "ResultFail", so handleResult takes its built-in-list branch without an
	 * alert.
	 */
	protected String fetchContents(String... url) {
		String output = "mvd";
		Log.e("BackGroundTask ", " onPreExecute");
		try {
			for (String urlStr : url) {
				Log.e("BackGroundTask ", " doInBackground" + urlStr);
				output = getOutputFromUrl(urlStr);
			}

		} catch (Exception e) {
			output = "mvd";
		}
		return output;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Runs off the UI thread, so it touches no views; the arguments given to execute are used
		// as the URL list.
		return fetchContents((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// Runs on the UI thread after doInBackground, which is why all view updates happen in
		// handleResult.
		handleResult((String) result);
	}

	/**
	 * Builds a modal alert that can only be closed with its single OK button, because back-press
	 * and outside-touch cancelling are both turned off. onClick uses it for the no-connection
	 * message instead of opening network-dependent screens.
	 */
	public void showAlert(Context context, String title, String message,
			Boolean b) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setCancelable(false);
		alertDialog.setButton("OK", new EmptyDialogClickListener(this));
		alertDialog.show();
	}

	/**
	 * Picks a path from the raw result. Text longer than 10 characters after trimming is parsed as
	 * XML. Exactly "ResultFail", or any other short text, loads the built-in lists. Null loads the
	 * built-in lists and also shows a no-connection alert. After the chosen path it looks up and
	 * wires the screen's buttons and links, so their taps reach onClick only after this method has
	 * run.
	 */
	protected void handleResult(String result) {
		super.onPostExecute(result);
		Log.e("result", "" + result);
		String value = null;

		if (result != null) {
			// value is set only for non-null results and is read only in the "ResultFail" test
			// below, which is reached only when result is non-null.
			value = result.trim();

			Log.e("BackGroundTask", "onPostExecute");
			// Escapes each ampersand before parsing, so text such as "R&D" reaches the parser as
			// "R&amp;D" and is read back as "R&D" instead of failing as a bad entity. The length
			// test below uses the unescaped result.
			String xml = result.replaceAll("&", "&amp;");
			// Turns each <br> into a newline; an unclosed <br> tag would make the document not
			// well-formed, and the SAX parser would reject it.
			xml = xml.replaceAll("<br>", "\n");

			if (result.trim().length() > 10) { // "ResultFail" itself is 10 long
				InputStream inputStream = null;
				SAXParser parser;
				try {

					// Encodes the prepared Java string as UTF-8 so the parser reads it from
					// memory, not from the network.
					inputStream = new ByteArrayInputStream(
							xml.getBytes("UTF-8"));
					// Parse the XML Response
					SAXParserFactory spf = SAXParserFactory.newInstance();
					spf.setNamespaceAware(true);
					parser = spf.newSAXParser();
					Log.e("AutoComplet", "Before Parser");
					// A fresh handler and data object are created for each parse, so suggestions
					// from an earlier result never mix with this one. On success, the VersionData
					// created here is replaced by the handler's own object.
					activity.versionsHandler = new VersionsXmlHandler();
					activity.versionData = new VersionData();
					// The handler is filled during the parse; versionData is read and the adapters
					// are attached only after the parse returns without error.
					parser.parse(new InputSource(inputStream),
							activity.versionsHandler);
					activity.versionData = activity.versionsHandler
							.getVersionData();
					// Dismissed before the adapters are built; if a later step throws, the catch
					// blocks below call dismiss again.
					progressDialog.dismiss();
					Log.e("AutoComplet", "After Parser");
					// Each field gets this task as its watcher and an adapter over a parsed list:
					// versions for OS, titles for the title field, vids for KVID and cves for CVE.
					activity.searchByOsField.addTextChangedListener(this);
					activity.searchByOsField
							.setAdapter(new ArrayAdapter<String>(
									activity,
									android.R.layout.simple_dropdown_item_1line,
									activity.versionData.versions));
					activity.searchByTitleField.addTextChangedListener(this);
					activity.searchByTitleField
							.setAdapter(new ArrayAdapter<String>(
									activity,
									android.R.layout.simple_dropdown_item_1line,
									activity.versionData.titles));
					activity.searchByKvidField.addTextChangedListener(this);
					activity.searchByKvidField
							.setAdapter(new ArrayAdapter<String>(
									activity,
									android.R.layout.simple_dropdown_item_1line,
									activity.versionData.vids));
					activity.searchByCveField.addTextChangedListener(this);
					activity.searchByCveField.setAdapter(new ArrayAdapter<String>(
							activity, android.R.layout.simple_dropdown_item_1line,
							activity.versionData.cves));
				} catch (MalformedURLException e) {
					// Every catch block shows the same non-cancelable no-connection message and
					// differs only in the listener object attached to Ok. No adapter is set on the
					// fields in these cases.
					progressDialog.dismiss();
					messageView = new TextView(
							activity.getApplicationContext());
					String s = new String(
							"\nNo Internet Connection\n\nPlease check your Network Connection and try again\n");
					messageView.setText(s);
					messageView.setTextSize(12);
					messageView.setGravity(Gravity.CENTER);
					messageView.setTextColor(Color.parseColor("#FF000000"));
					AlertDialog alertDialog = new AlertDialog.Builder(activity)
							.create();
					alertDialog.setView(messageView);
					alertDialog.setCancelable(false);
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
							new ExitDialogListener(this));
					alertDialog.show();
				} catch (UnsupportedEncodingException e) {
					progressDialog.dismiss();
					messageView = new TextView(
							activity.getApplicationContext());
					String s = new String(
							"\nNo Internet Connection\n\nPlease check your Network Connection and try again\n");
					messageView.setText(s);
					messageView.setTextSize(12);
					messageView.setGravity(Gravity.CENTER);
					messageView.setTextColor(Color.parseColor("#FF000000"));
					AlertDialog alertDialog = new AlertDialog.Builder(activity)
							.create();
					alertDialog.setView(messageView);
					alertDialog.setCancelable(false);
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
							new ExitConfirmDialogListener(this));
					alertDialog.show();
				} catch (ParserConfigurationException e) {
					progressDialog.dismiss();
					messageView = new TextView(
							activity.getApplicationContext());
					String s = new String(
							"\nNo Internet Connection\n\nPlease check your Network Connection and try again\n");
					messageView.setText(s);
					messageView.setTextSize(12);
					messageView.setGravity(Gravity.CENTER);
					messageView.setTextColor(Color.parseColor("#FF000000"));
					AlertDialog alertDialog = new AlertDialog.Builder(activity)
							.create();
					alertDialog.setView(messageView);
					alertDialog.setCancelable(false);
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
							new ExitDialogListener(this));
					alertDialog.show();
				} catch (SAXException e) {
					// Reached when the body is longer than 10 characters but is not well-formed
					// XML, for example an HTML error page; it still shows the no-connection text.
					progressDialog.dismiss();
					messageView = new TextView(
							activity.getApplicationContext());
					String s = new String(
							"\nNo Internet Connection\n\nPlease check your Network Connection and try again\n");
					messageView.setText(s);
					messageView.setTextSize(12);
					messageView.setGravity(Gravity.CENTER);
					messageView.setTextColor(Color.parseColor("#FF000000"));
					AlertDialog alertDialog = new AlertDialog.Builder(activity)
							.create();
					alertDialog.setView(messageView);
					alertDialog.setCancelable(false);
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
							new FinishOnDialogCancelListener(this));
					alertDialog.show();
				} catch (IOException e) {
					progressDialog.dismiss();
					messageView = new TextView(
							activity.getApplicationContext());
					String s = new String(
							"\nNo Internet Connection\n\nPlease check your Network Connection and try again\n");
					messageView.setText(s);
					messageView.setTextSize(12);
					messageView.setGravity(Gravity.CENTER);
					messageView.setTextColor(Color.parseColor("#FF000000"));
					AlertDialog alertDialog = new AlertDialog.Builder(activity)
							.create();
					alertDialog.setView(messageView);
					alertDialog.setCancelable(false);
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
							new FinishOnDialogDismissListener(this));
					alertDialog.show();

				} catch (Exception e) {
					// Catches anything else thrown in the try, including a failure while attaching
					// adapters after the spinner was already dismissed; dismiss is then called a
					// second time.
					progressDialog.dismiss();
					messageView = new TextView(
							activity.getApplicationContext());
					String s = new String(
							"\nNo Internet Connection\n\nPlease check your Network Connection and try again\n");
					messageView.setText(s);
					messageView.setTextSize(12);
					messageView.setGravity(Gravity.CENTER);
					messageView.setTextColor(Color.parseColor("#FF000000"));
					AlertDialog alertDialog = new AlertDialog.Builder(activity)
							.create();
					alertDialog.setView(messageView);
					alertDialog.setCancelable(false);
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
							new FinishOnDialogNegativeListener(this));
					alertDialog.show();
				}
			} else if (value.equals("ResultFail")) {

				// Fall back to the built-in suggestion lists
				progressDialog.dismiss();
				// Resets all four suggestion arrays, even if an earlier call had changed them.
				// They match the field initialisers except that the title list says "Denial of
				// Service" instead of "Dos".
				versions = new String[] { "1.0", "1.1", "1.2", "1.5",
						"1.6", "1.9", "2.0", "2.2", "2.1", "2.3", "2.2.3",
						"2.3.0", "2.3.1", "2.3.2", "2.3.3", "2.3.4", "2.3.5",
						"2.3.6", "2.3.7", "2.0.1", "2.2.0", "2.2.1", "2.2.2",
						"3.1", "3.2", "3.0", "3.1.4", "3.2.1", "3.2.2",
						"3.2.4", "3.2.6", "4.1", "4.2", "4.0", "4.0.1",
						"4.0.2", "4.0.3", "4.0.4" };

				threatTypes = new String[] { "Local",
						"Denial of Service", "Restriction", "Restriction bypass",
						"Weak", "Weak passcode", "" };
				kvIds = new String[] { "KVA01", "KVA02", "KVA03", "KVA04",
						"KVB01", "KVB02", "KVB03", "KVB04", "KVI01", "KVI02",
						"KVI03", "KVI04", "KVW01", "KVW02", "KVW03", "KVW04" };

				cveIds = new String[] { "2010", "2011", "2012", "2013",
						"2013-5161", "2012-4222", "2013-3692", "2008-0244" };

				// Same watcher-and-adapter wiring as the XML path, but over the arrays just
				// assigned instead of VersionData; no alert is shown for "ResultFail".
				activity.searchByOsField.addTextChangedListener(this);
				activity.searchByOsField
						.setAdapter(new ArrayAdapter<String>(
								activity,
								android.R.layout.simple_dropdown_item_1line,
								versions));
				activity.searchByTitleField.addTextChangedListener(this);
				activity.searchByTitleField.setAdapter(new ArrayAdapter<String>(
						activity, android.R.layout.simple_dropdown_item_1line,
						threatTypes));
				activity.searchByKvidField.addTextChangedListener(this);
				activity.searchByKvidField.setAdapter(new ArrayAdapter<String>(
						activity, android.R.layout.simple_dropdown_item_1line,
						kvIds));
				activity.searchByCveField.addTextChangedListener(this);
				activity.searchByCveField.setAdapter(new ArrayAdapter<String>(activity,
						android.R.layout.simple_dropdown_item_1line, cveIds));

			} else {

				// Short text other than "ResultFail", such as the "mvd" value fetchContents
				// returns when given no URLs, is handled like "ResultFail". Here the spinner is
				// dismissed after the adapters are attached instead of before.
				versions = new String[] { "1.0", "1.1", "1.2", "1.5",
						"1.6", "1.9", "2.0", "2.2", "2.1", "2.3", "2.2.3",
						"2.3.0", "2.3.1", "2.3.2", "2.3.3", "2.3.4", "2.3.5",
						"2.3.6", "2.3.7", "2.0.1", "2.2.0", "2.2.1", "2.2.2",
						"3.1", "3.2", "3.0", "3.1.4", "3.2.1", "3.2.2",
						"3.2.4", "3.2.6", "4.1", "4.2", "4.0", "4.0.1",
						"4.0.2", "4.0.3", "4.0.4" };

				threatTypes = new String[] { "Local",
						"Denial of Service", "Restriction", "Restriction bypass",
						"Weak", "Weak passcode", "" };
				kvIds = new String[] { "KVA01", "KVA02", "KVA03", "KVA04",
						"KVB01", "KVB02", "KVB03", "KVB04", "KVI01", "KVI02",
						"KVI03", "KVI04", "KVW01", "KVW02", "KVW03", "KVW04" };

				cveIds = new String[] { "2010", "2011", "2012", "2013",
						"2013-5161", "2012-4222", "2013-3692", "2008-0244" };

				activity.searchByOsField.addTextChangedListener(this);
				activity.searchByOsField
						.setAdapter(new ArrayAdapter<String>(
								activity,
								android.R.layout.simple_dropdown_item_1line,
								versions));
				activity.searchByTitleField.addTextChangedListener(this);
				activity.searchByTitleField.setAdapter(new ArrayAdapter<String>(
						activity, android.R.layout.simple_dropdown_item_1line,
						threatTypes));
				activity.searchByKvidField.addTextChangedListener(this);
				activity.searchByKvidField.setAdapter(new ArrayAdapter<String>(
						activity, android.R.layout.simple_dropdown_item_1line,
						kvIds));
				activity.searchByCveField.addTextChangedListener(this);
				activity.searchByCveField.setAdapter(new ArrayAdapter<String>(activity,
						android.R.layout.simple_dropdown_item_1line, cveIds));

				progressDialog.dismiss();
			}

		} else if (result == null) {

			// A null result comes from getOutputFromUrl catching a network or HTTP error. The
			// fields still get the built-in lists, so autocomplete works offline, and then the
			// no-connection alert is shown.
			versions = new String[] { "1.0", "1.1", "1.2", "1.5",
					"1.6", "1.9", "2.0", "2.2", "2.1", "2.3", "2.2.3", "2.3.0",
					"2.3.1", "2.3.2", "2.3.3", "2.3.4", "2.3.5", "2.3.6",
					"2.3.7", "2.0.1", "2.2.0", "2.2.1", "2.2.2", "3.1", "3.2",
					"3.0", "3.1.4", "3.2.1", "3.2.2", "3.2.4", "3.2.6", "4.1",
					"4.2", "4.0", "4.0.1", "4.0.2", "4.0.3", "4.0.4" };

			threatTypes = new String[] { "Local", "Denial of Service",
					"Restriction", "Restriction bypass", "Weak",
					"Weak passcode", "" };
			kvIds = new String[] { "KVA01", "KVA02", "KVA03", "KVA04",
					"KVB01", "KVB02", "KVB03", "KVB04", "KVI01", "KVI02",
					"KVI03", "KVI04", "KVW01", "KVW02", "KVW03", "KVW04" };

			cveIds = new String[] { "2010", "2011", "2012", "2013",
					"2013-5161", "2012-4222", "2013-3692", "2008-0244" };

			activity.searchByOsField.addTextChangedListener(this);
			activity.searchByOsField
					.setAdapter(new ArrayAdapter<String>(activity,
							android.R.layout.simple_dropdown_item_1line,
							versions));
			activity.searchByTitleField.addTextChangedListener(this);
			activity.searchByTitleField.setAdapter(new ArrayAdapter<String>(activity,
					android.R.layout.simple_dropdown_item_1line, threatTypes));
			activity.searchByKvidField.addTextChangedListener(this);
			activity.searchByKvidField.setAdapter(new ArrayAdapter<String>(activity,
					android.R.layout.simple_dropdown_item_1line, kvIds));
			activity.searchByCveField.addTextChangedListener(this);
			activity.searchByCveField.setAdapter(new ArrayAdapter<String>(activity,
					android.R.layout.simple_dropdown_item_1line, cveIds));

			progressDialog.dismiss();

			messageView = new TextView(activity.getApplicationContext());

			String s = new String(
					"\nNo Internet Connection\n\nPlease check your Network Connection and try again\n");
			messageView.setText(s);
			messageView.setTextSize(12);
			messageView.setGravity(Gravity.CENTER);
			messageView.setTextColor(Color.parseColor("#FF000000"));
			AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
			alertDialog.setView(messageView);
			alertDialog.setCancelable(false);
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
					new CancelNoResultDialogListener(this));
			alertDialog.show();

		} else {

			versions = new String[] { "1.0", "1.1", "1.2", "1.5",
					"1.6", "1.9", "2.0", "2.2", "2.1", "2.3", "2.2.3", "2.3.0",
					"2.3.1", "2.3.2", "2.3.3", "2.3.4", "2.3.5", "2.3.6",
					"2.3.7", "2.0.1", "2.2.0", "2.2.1", "2.2.2", "3.1", "3.2",
					"3.0", "3.1.4", "3.2.1", "3.2.2", "3.2.4", "3.2.6", "4.1",
					"4.2", "4.0", "4.0.1", "4.0.2", "4.0.3", "4.0.4" };

			threatTypes = new String[] { "Local", "Denial of Service",
					"Restriction", "Restriction bypass", "Weak",
					"Weak passcode", "" };
			kvIds = new String[] { "KVA01", "KVA02", "KVA03", "KVA04",
					"KVB01", "KVB02", "KVB03", "KVB04", "KVI01", "KVI02",
					"KVI03", "KVI04", "KVW01", "KVW02", "KVW03", "KVW04" };

			cveIds = new String[] { "2010", "2011", "2012", "2013",
					"2013-5161", "2012-4222", "2013-3692", "2008-0244" };

			activity.searchByOsField.addTextChangedListener(this);
			activity.searchByOsField
					.setAdapter(new ArrayAdapter<String>(activity,
							android.R.layout.simple_dropdown_item_1line,
							versions));
			activity.searchByTitleField.addTextChangedListener(this);
			activity.searchByTitleField.setAdapter(new ArrayAdapter<String>(activity,
					android.R.layout.simple_dropdown_item_1line, threatTypes));
			activity.searchByKvidField.addTextChangedListener(this);
			activity.searchByKvidField.setAdapter(new ArrayAdapter<String>(activity,
					android.R.layout.simple_dropdown_item_1line, kvIds));
			activity.searchByCveField.addTextChangedListener(this);
			activity.searchByCveField.setAdapter(new ArrayAdapter<String>(activity,
					android.R.layout.simple_dropdown_item_1line, cveIds));

			progressDialog.dismiss();

			messageView = new TextView(activity.getApplicationContext());

			String s = new String(
					"\nNo Internet Connection\n\nPlease check your Network Connection and try again\n");
			messageView.setText(s);
			messageView.setTextSize(12);
			messageView.setGravity(Gravity.CENTER);
			messageView.setTextColor(Color.parseColor("#FF000000"));
			AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
			alertDialog.setView(messageView);
			alertDialog.setCancelable(false);
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
					new DismissDialogListener(this));
			alertDialog.show();

		}

		// These lookups happen only after the network result is handled, so this task's touch and
		// click listeners are not on these views while the spinner is showing.
		activity.searchByOsButton = (ImageButton) activity
				.findViewById(R.id.button_SearchByOS);
		// Each button gets its own touch listener built around this task, plus this task as its
		// click listener; onClick tells the buttons apart by view id.
		activity.searchByOsButton.setOnTouchListener(new SearchByOsTouchListener(this));
		activity.searchByOsButton.setOnClickListener(this);

		activity.searchByTitleButton = (ImageButton) activity
				.findViewById(R.id.button_SearchByTitle);
		activity.searchByTitleButton.setOnTouchListener(new SearchByTitleTouchListener(
				this));
		activity.searchByTitleButton.setOnClickListener(this);

		activity.searchByKvidButton = (ImageButton) activity
				.findViewById(R.id.button_searchByKVID);
		activity.searchByKvidButton.setOnTouchListener(new SearchByKvidTouchListener(
				this));
		activity.searchByKvidButton.setOnClickListener(this);

		activity.searchByCveButton = (ImageButton) activity
				.findViewById(R.id.button_searchByCVE);
		activity.searchByCveButton.setOnTouchListener(new SearchByCveTouchListener(this));
		activity.searchByCveButton.setOnClickListener(this);

		activity.sendMailButton = (ImageButton) activity
				.findViewById(R.id.imgSendMail);
		activity.sendMailButton.setOnTouchListener(new MailIconTouchListener(this));
		activity.sendMailButton.setOnClickListener(this);

		activity.registerButton = (ImageButton) activity
				.findViewById(R.id.imageRegHere);
		activity.registerButton
				.setOnTouchListener(new RegisterIconTouchListener(this));
		activity.registerButton.setOnClickListener(this);

		activity.downloadButton = (ImageButton) activity
				.findViewById(R.id.imgGoForDownload);
		activity.downloadButton
				.setOnTouchListener(new DownloadIconTouchListener(this));
		activity.downloadButton.setOnClickListener(this);

		// phoneButton is not looked up here; it must already be set on the activity, or this line
		// throws NullPointerException.
		activity.phoneButton.setOnTouchListener(new PhoneIconTouchListener(this));
		activity.phoneButton.setOnClickListener(this);

		activity.exitButton = (ImageButton) activity
				.findViewById(R.id.button_Exit);
		activity.exitButton.setOnTouchListener(new ExitIconTouchListener(this));
		activity.exitButton.setOnClickListener(this);

		activity.homeButton = (ImageButton) activity
				.findViewById(R.id.textViewHome);
		activity.homeButton.setOnTouchListener(new HomeIconTouchListener(this));
		activity.homeButton.setOnClickListener(this);

		// The FAQ, AUP and contact links are TextViews but go through the same onClick as the
		// image buttons.
		activity.faqText = (TextView) activity.findViewById(R.id.textViewFaq);
		activity.faqText.setOnTouchListener(new FaqTextTouchListener(this));
		activity.faqText.setOnClickListener(this);
		activity.aupText = (TextView) activity.findViewById(R.id.textViewAup);
		activity.aupText.setOnTouchListener(new AupTextTouchListener(this));
		activity.aupText.setOnClickListener(this);
		activity.contactText = (TextView) activity
				.findViewById(R.id.textViewContact_us);
		activity.contactText.setOnTouchListener(new ContactTextTouchListener(this));
		activity.contactText.setOnClickListener(this);

	}

	/**
	 * Fades from full opacity to 80%; it is started on the home view just before the activity
	 * finishes.
	 */
	AlphaAnimation fadeAnimation = new AlphaAnimation(1.0f, 0.8f);

	/**
	 * Dispatches by view id. Each of the four search branches reads its field, refreshes
	 * hasInternet, and shows a "Required" alert for empty input. Input that meets the minimum
	 * length and passes the validator starts VersionDetails; anything else gets a "check again"
	 * alert. The extras are "search" (the input), "searchFor" (activity.osType) and "TYPE" (ONE
	 * for OS, TWO for title, THREE for KVID, FOUR for CVE).
	 */
	@Override
	@SuppressLint({ "ResourceAsColor", "NewApi" })
	public void onClick(View view) {

		if (view.getId() == R.id.button_SearchByOS) {
			Log.e("SearchDemoActivity ", " onClick OSVersion");
			// Trimmed, so "  2.3 " becomes "2.3", which has length 3 and meets the minimum below.
			String version = activity.searchByOsField.getText().toString()
					.trim();
			Log.e("device Version: ", "" + version);
			// Connectivity is sampled on each tap rather than taken from the load result, so a
			// connection lost after loading still leads to the alert.
			activity.hasInternet = activity.connectivityChecker.isConnected();

			if (version.length() == 0) {
				messageView = new TextView(activity.getApplicationContext());

				String s = new String("\nVersion is Required");
				messageView.setText(s);
				messageView.setTextSize(12);
				messageView.setGravity(Gravity.CENTER);
				messageView.setTextColor(Color.parseColor("#FF000000"));
				// Below API 11 the alert text is switched from black to white.
				if (activity.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
					messageView.setTextColor(Color.parseColor("#FFFFFFFF"));
				}
				AlertDialog alertDialog = new AlertDialog.Builder(activity)
						.create();
				alertDialog.setView(messageView);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				// BUTTON3 is the older name for the neutral button slot.
				alertDialog.setButton(AlertDialog.BUTTON3, "Ok",
						new CancelDialogListener(this));
				alertDialog.show();
			} else if (version.length() != 0 && version.length() >= 3
					&& activity.searchValidator.validateVersion(version)) {
				if(activity.hasInternet){
				// Only when connected; otherwise showAlert appears instead. With "2.3" and a
				// connection, VersionDetails gets search="2.3" and TYPE="ONE".
				activity.intent = new Intent(activity, VersionDetails.class);
				activity.intent.putExtra("search", version);
				activity.intent.putExtra("searchFor", activity.osType);
				activity.intent.putExtra("TYPE", "ONE");
				Log.e("SearchDemoActivity ", " Before Start Avtivity");
				activity.startActivity(activity.intent);
				}else{
					showAlert(activity, "No Internet Connection", "You don't have internet connection.", false);
				}
			} else if ((version.length() < 3 && version.length() > 0)
					|| !activity.searchValidator.validateVersion(version)) {
				// Reached for 1 or 2 characters, such as "2.", or for longer text that
				// validateVersion rejects.
				messageView = new TextView(activity.getApplicationContext());

				String s = new String("\nPlease check the Version again");
				messageView.setText(s);
				messageView.setTextSize(12);
				messageView.setGravity(Gravity.CENTER);
				messageView.setTextColor(Color.parseColor("#FF000000"));
				if (activity.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
					messageView.setTextColor(Color.parseColor("#FFFFFFFF"));
				}
				AlertDialog alertDialog = new AlertDialog.Builder(activity)
						.create();
				alertDialog.setView(messageView);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.setButton(AlertDialog.BUTTON3, "Ok",
						new CancelVersionCheckDialogListener(this));
				alertDialog.show();
			}

			// Runs after the intent is started or the alert is built, so all four fields are empty
			// after any search attempt, including a rejected one.
			activity.searchByCveField.setText("");
			activity.searchByKvidField.setText("");
			activity.searchByOsField.setText("");
			activity.searchByTitleField.setText("");
		}

		else if (view.getId() == R.id.button_SearchByTitle) {
			Log.e("SearchDemoActivity ", " onClick");
			String title = activity.searchByTitleField.getText().toString().trim();
			activity.hasInternet = activity.connectivityChecker.isConnected();

			if (title.length() == 0) {
				messageView = new TextView(activity.getApplicationContext());

				String s = new String("\nTitle is Required");
				messageView.setText(s);
				messageView.setTextSize(12);
				messageView.setGravity(Gravity.CENTER);
				messageView.setTextColor(Color.parseColor("#FF000000"));
				if (activity.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
					messageView.setTextColor(Color.parseColor("#FFFFFFFF"));
				}
				AlertDialog alertDialog = new AlertDialog.Builder(activity)
						.create();
				alertDialog.setView(messageView);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.setButton(AlertDialog.BUTTON3, "Ok",
						new CancelTitleRequiredDialogListener(this));
				alertDialog.show();
			} else if (title.length() != 0 && title.length() >= 3
					&& activity.searchValidator.validateTitle(title)) {
				// Spaces become underscores only after validation: "Weak passcode" is checked with
				// its space and sent as "Weak_passcode".
				title = title.replaceAll(" ", "_");
				Log.e("device Title: ", "" + title);
				if(activity.hasInternet){
				activity.intent = new Intent(activity, VersionDetails.class);
				activity.intent.putExtra("search", title);
				activity.intent.putExtra("searchFor", activity.osType);
				activity.intent.putExtra("TYPE", "TWO");
				Log.e("SearchDemoActivity ", " Before Start Avtivity");
				activity.startActivity(activity.intent);
				}else{
					showAlert(activity, "No Internet Connection", "You don't have internet connection.", false);
				}
			} else if ((title.length() > 0 && title.length() < 3)
					|| !activity.searchValidator.validateTitle(title)) {
				messageView = new TextView(activity.getApplicationContext());

				String s = new String("\nPlease check the Title again");
				messageView.setText(s);
				messageView.setTextSize(12);
				messageView.setGravity(Gravity.CENTER);
				messageView.setTextColor(Color.parseColor("#FF000000"));
				if (activity.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
					messageView.setTextColor(Color.parseColor("#FFFFFFFF"));
				}
				AlertDialog alertDialog = new AlertDialog.Builder(activity)
						.create();
				alertDialog.setView(messageView);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.setButton(AlertDialog.BUTTON3, "Ok",
						new CancelTitleCheckDialogListener(this));
				alertDialog.show();
			}

			activity.searchByCveField.setText("");
			activity.searchByKvidField.setText("");
			activity.searchByOsField.setText("");
			activity.searchByTitleField.setText("");
		}

		else if (view.getId() == R.id.button_searchByKVID) {

			Log.e("SearchDemoActivity ", " onClickKVID");
			// Not trimmed, unlike the other three fields, so leading or trailing spaces count
			// toward the five-character minimum and are passed to validateKvid.
			String version = activity.searchByKvidField.getText().toString();
			Log.e("device KVID: ", "" + version);
			activity.hasInternet = activity.connectivityChecker.isConnected();

			if (version.length() == 0) {
				messageView = new TextView(activity.getApplicationContext());

				String s = new String("\nKVID is Required");
				messageView.setText(s);
				messageView.setTextSize(12);
				messageView.setGravity(Gravity.CENTER);
				messageView.setTextColor(Color.parseColor("#FF000000"));
				if (activity.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
					messageView.setTextColor(Color.parseColor("#FFFFFFFF"));
				}
				AlertDialog alertDialog = new AlertDialog.Builder(activity)
						.create();
				alertDialog.setView(messageView);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.setButton(AlertDialog.BUTTON3, "Ok",
						new CancelKvidRequiredDialogListener(this));
				alertDialog.show();
			} else if (version.length() != 0 && version.length() >= 5
					&& activity.searchValidator.validateKvid(version)) {
				// Five characters is the length of a full ID such as "KVA01".
				if(activity.hasInternet){
				activity.intent = new Intent(activity, VersionDetails.class);
				activity.intent.putExtra("search", version);
				activity.intent.putExtra("searchFor", activity.osType);
				activity.intent.putExtra("TYPE", "THREE");
				Log.e("SearchDemoActivity ", " Before Start Avtivity");
				activity.startActivity(activity.intent);
				}else{
					showAlert(activity, "No Internet Connection", "You don't have internet connection.", false);
				}
			} else if ((version.length() >= 1 && version.length() < 5)
					|| !activity.searchValidator.validateKvid(version)) {
				messageView = new TextView(activity.getApplicationContext());

				String s = new String("\nPlease enter the correct KVID");
				messageView.setText(s);
				messageView.setTextSize(12);
				messageView.setGravity(Gravity.CENTER);
				messageView.setTextColor(Color.parseColor("#FF000000"));
				if (activity.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
					messageView.setTextColor(Color.parseColor("#FFFFFFFF"));
				}
				AlertDialog alertDialog = new AlertDialog.Builder(activity)
						.create();
				alertDialog.setView(messageView);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.setButton(AlertDialog.BUTTON3, "Ok",
						new CancelKvidCheckDialogListener(this));
				alertDialog.show();
			}

			activity.searchByCveField.setText("");
			activity.searchByKvidField.setText("");
			activity.searchByOsField.setText("");
			activity.searchByTitleField.setText("");
		}

		else if (view.getId() == R.id.button_searchByCVE) {
			Log.e("SearchDemoActivity ", " onClickCVE");
			String version = activity.searchByCveField.getText().toString().trim();
			Log.e("device Version: ", "" + version);
			activity.hasInternet = activity.connectivityChecker.isConnected();

			if (version.length() == 0) {
				messageView = new TextView(activity.getApplicationContext());

				String s = new String("\nCVE ID is Required");
				messageView.setText(s);
				messageView.setTextSize(12);
				messageView.setGravity(Gravity.CENTER);
				messageView.setTextColor(Color.parseColor("#FF000000"));
				if (activity.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
					messageView.setTextColor(Color.parseColor("#FFFFFFFF"));
				}
				AlertDialog alertDialog = new AlertDialog.Builder(activity)
						.create();
				alertDialog.setView(messageView);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.setButton(AlertDialog.BUTTON3, "Ok",
						new CancelCveRequiredDialogListener(this));
				alertDialog.show();
			} else if (version.length() != 0 && version.length() >= 4
					&& activity.searchValidator.validateCve(version)) {
				// The four-character minimum lets a bare year such as "2012" through to
				// validateCve.
				if(activity.hasInternet){
				activity.intent = new Intent(activity, VersionDetails.class);
				activity.intent.putExtra("search", version);
				activity.intent.putExtra("searchFor", activity.osType);
				activity.intent.putExtra("TYPE", "FOUR");
				Log.e("SearchDemoActivity ", " Before Start Avtivity");
				activity.startActivity(activity.intent);
				}else{
					showAlert(activity, "No Internet Connection", "You don't have internet connection.", false);
				}
			} else if ((version.length() > 0 && version.length() < 4)
					|| !activity.searchValidator.validateCve(version)) {
				messageView = new TextView(activity.getApplicationContext());

				String s = new String("\nPlease enter correct CVE ID");
				messageView.setText(s);
				messageView.setTextSize(12);
				messageView.setGravity(Gravity.CENTER);
				messageView.setTextColor(Color.parseColor("#FF000000"));
				if (activity.sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
					messageView.setTextColor(Color.parseColor("#FFFFFFFF"));
				}
				AlertDialog alertDialog = new AlertDialog.Builder(activity)
						.create();
				alertDialog.setView(messageView);
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.setButton(AlertDialog.BUTTON3, "Ok",
						new CancelCveCheckDialogListener(this));
				alertDialog.show();
			}

			activity.searchByCveField.setText("");
			activity.searchByKvidField.setText("");
			activity.searchByOsField.setText("");
			activity.searchByTitleField.setText("");
		}

		else if (view.getId() == R.id.button_Exit) {
			Log.e("SearchDemoActivity ", " onClick");
			// Moves the whole task behind other apps, then finishes this activity.
			activity.moveTaskToBack(true);
			activity.finish();
		}

		else if (view.getId() == R.id.imgSendMail) {
			Log.e("imgSendMail ", " onClick");
			activity.intent = new Intent(activity, SendReportOnMail.class);
			// The same SendReportOnMail screen serves both the mail and the download icons; the
			// "Title" extra ("SendReport" or "Download") tells the two apart.
			activity.intent.putExtra("Title", "SendReport");
			activity.startActivity(activity.intent);
		}

		else if (view.getId() == R.id.imgGoForDownload) {
			Log.e("imgSendMail ", " onClick");
			activity.intent = new Intent(activity, SendReportOnMail.class);
			activity.intent.putExtra("Title", "Download");
			activity.startActivity(activity.intent);
		}

		else if (view.getId() == R.id.imageRegHere) {
			Log.e("In SearchDemoActivity RegHereBtn", " onClick");
			activity.intent = new Intent(activity, RegisterPage.class);
			activity.startActivity(activity.intent);
		}

		else if (view.getId() == R.id.textViewFaq) {
			// The FAQ and contact links check connectivity first; the AUP screen opens without a
			// check.
			activity.hasInternet = activity.connectivityChecker.isConnected();
			if(activity.hasInternet){
			Intent intent = new Intent(activity, FAQsAndAUP.class);
			activity.startActivity(intent);
			}else{
				showAlert(activity, "No Internet Connection", "You don't have internet connection", false);
			}
		}

		else if (view.getId() == R.id.textViewAup) {
			Intent intent = new Intent(activity, AUPs.class);
			activity.startActivity(intent);
		}

		else if (view.getId() == R.id.textViewContact_us) {
			activity.hasInternet = activity.connectivityChecker.isConnected();
			if(activity.hasInternet){
			// Opens the contact page in whichever app handles ACTION_VIEW for a web address.
			Intent myIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.vendor-site.example/contact.php"));
			activity.startActivity(myIntent);
			}else{
				showAlert(activity, "No Internet Connection", "You don't have internet connection.", false);
			}
		}

		else if (view.getId() == R.id.knowMyOS) {
			// Matching ignores case, so "android" also matches. Only ANDROID fills the OS field,
			// with activity.osVersion; BB, IOS and WINDOW show the activity's prepared text
			// instead. Any other osType makes this tap do nothing.
			if(activity.osType.equalsIgnoreCase("ANDROID")){
				try {
				// The field is filled before the dialog is built, so the version stays in the OS
				// field after Ok.
				activity.searchByOsField.setText(activity.osVersion);
					activity.dialogText= new TextView(activity.getApplicationContext());
					String s2 = new String("   Your current Android version is "+activity.osVersion);
					activity.dialogText.setText(s2);
					activity.dialogText.setTextSize(12);
					activity.dialogText.setTextColor(Color.parseColor("#FF000000"));
					if(activity.sdkVersion<Build.VERSION_CODES.HONEYCOMB){
					activity.dialogText.setTextColor(Color.parseColor("#FFFFFFFF"));
					}
					AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
					alertDialog.setView(activity.dialogText);
					alertDialog.setCancelable(false);
					alertDialog.setCanceledOnTouchOutside(false);
					// This later setView with spacing replaces the plain setView above and puts 50
					// pixels of spacing on each side of the text.
					alertDialog.setView(activity.dialogText, 50, 50, 50, 50);
					alertDialog.setButton(AlertDialog.BUTTON3, "Ok", new CancelAndroidVersionDialogListener(this));
					alertDialog.show();
				} catch (Exception e) {
					// Rebuilds the same dialog, without the leading spaces in the text and with a
					// different Ok listener.
					activity.searchByOsField.setText(activity.osVersion);
					activity.dialogText= new TextView(activity.getApplicationContext());
					String s2= new String("Your current Android version is "+activity.osVersion);
					activity.dialogText.setText(s2);
					activity.dialogText.setTextSize(12);
					activity.dialogText.setTextColor(Color.parseColor("#FF000000"));
					if(activity.sdkVersion<Build.VERSION_CODES.HONEYCOMB){
					activity.dialogText.setTextColor(Color.parseColor("#FFFFFFFF"));
					}
					AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
					alertDialog.setView(activity.dialogText);
					alertDialog.setCancelable(false);
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.setView(activity.dialogText, 50, 50, 50, 50);
					alertDialog.setButton(AlertDialog.BUTTON3, "Ok", new CancelAndroidVersionFallbackListener(this));
					alertDialog.show();
				}
			}else if(activity.osType.equalsIgnoreCase("BB")){
				try {
					activity.dialogText= new TextView(activity.getApplicationContext());
					activity.dialogText.setText(activity.blackberryText);
					activity.dialogText.setTextSize(12);
					activity.dialogText.setTextColor(Color.parseColor("#FF000000"));
					if(activity.sdkVersion<Build.VERSION_CODES.HONEYCOMB){
					activity.dialogText.setTextColor(Color.parseColor("#FFFFFFFF"));
					}
					AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
					alertDialog.setView(activity.dialogText);
					alertDialog.setCancelable(false);
					alertDialog.setCanceledOnTouchOutside(false);
					// The Blackberry text gets 25 pixels of spacing on each side instead of 50.
					alertDialog.setView(activity.dialogText, 25, 25, 25, 25);
					alertDialog.setButton(AlertDialog.BUTTON3, "Ok", new CancelBlackberryDialogListener(this));
					alertDialog.show();
				} catch (Exception e) {
					activity.dialogText= new TextView(activity.getApplicationContext());
					activity.dialogText.setText(activity.blackberryText);
					activity.dialogText.setTextSize(12);
					activity.dialogText.setTextColor(Color.parseColor("#FF000000"));
					if(activity.sdkVersion<Build.VERSION_CODES.HONEYCOMB){
					activity.dialogText.setTextColor(Color.parseColor("#FFFFFFFF"));
					}
					AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
					alertDialog.setView(activity.dialogText);
					alertDialog.setCancelable(false);
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.setView(activity.dialogText, 25, 25, 25, 25);
					alertDialog.setButton(AlertDialog.BUTTON3, "Ok", new CancelBlackberryFallbackListener(this));
					alertDialog.show();
				}
			}else if(activity.osType.equalsIgnoreCase("IOS")){
				try {
					activity.dialogText= new TextView(activity.getApplicationContext());
					activity.dialogText.setText(activity.iosText);
					activity.dialogText.setTextSize(12);
					activity.dialogText.setTextColor(Color.parseColor("#FF000000"));
					if(activity.sdkVersion<Build.VERSION_CODES.HONEYCOMB){
					activity.dialogText.setTextColor(Color.parseColor("#FFFFFFFF"));
					}
					AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
					alertDialog.setView(activity.dialogText);
					alertDialog.setCancelable(false);
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.setView(activity.dialogText, 50, 50, 50, 50);
					alertDialog.setButton(AlertDialog.BUTTON3, "Ok", new CancelIosDialogListener(this));
					alertDialog.show();
				} catch (Exception e) {
					activity.dialogText= new TextView(activity.getApplicationContext());
					activity.dialogText.setText(activity.iosText);
					activity.dialogText.setTextSize(12);
					activity.dialogText.setTextColor(Color.parseColor("#FF000000"));
					if(activity.sdkVersion<Build.VERSION_CODES.HONEYCOMB){
					activity.dialogText.setTextColor(Color.parseColor("#FFFFFFFF"));
					}
					AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
					alertDialog.setView(activity.dialogText);
					alertDialog.setCancelable(false);
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.setView(activity.dialogText, 50, 50, 50, 50);
					alertDialog.setButton(AlertDialog.BUTTON3, "Ok", new CancelIosFallbackListener(this));
					alertDialog.show();
				}				
			}
			else if(activity.osType.equalsIgnoreCase("WINDOW")){
				try {
					activity.dialogText= new TextView(activity.getApplicationContext());
					activity.dialogText.setText(activity.windowsText);
						activity.dialogText.setTextColor(Color.parseColor("#FF000000"));
						activity.dialogText.setTextSize(12);	
						if(activity.sdkVersion<Build.VERSION_CODES.HONEYCOMB){
						activity.dialogText.setTextColor(Color.parseColor("#FFFFFFFF"));
						}
						AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
						alertDialog.setView(activity.dialogText);
						alertDialog.setView(activity.dialogText, 50, 50, 50, 50);
						alertDialog.setCanceledOnTouchOutside(false);
						alertDialog.setCancelable(false);
						alertDialog.setButton(AlertDialog.BUTTON3, "Ok", new CancelWindowsDialogListener(this));
						alertDialog.show();	
				} catch (Exception e) {
					activity.dialogText= new TextView(activity.getApplicationContext());
					activity.dialogText.setText(activity.windowsText);
					activity.dialogText.setTextColor(Color.parseColor("#FF000000"));
					activity.dialogText.setTextSize(12);	
					if(activity.sdkVersion<Build.VERSION_CODES.HONEYCOMB){
					activity.dialogText.setTextColor(Color.parseColor("#FFFFFFFF"));
					}
					AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
					alertDialog.setView(activity.dialogText);
					alertDialog.setView(activity.dialogText, 50, 50, 50, 50);
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.setCancelable(false);
					alertDialog.setButton(AlertDialog.BUTTON3, "Ok", new CancelWindowsFallbackListener(this));
					alertDialog.show();			
				}
			}
		}

		else if (view.getId() == R.id.textViewHome) {
			Log.e("In SearchDemoActivity RegHereBtn", " onClick");
			// Starts fadeAnimation on the tapped home view, then closes this screen.
			view.startAnimation(fadeAnimation);
			activity.finish();
		}
	}

	/**
	 * Runs on the UI thread before doInBackground. Back-press and outside touch cannot cancel the
	 * spinner, so it stays until a handleResult branch dismisses it.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		Log.e("BackGroundTask ", " onPreExecute");
		progressDialog = new ProgressDialog(context);
		progressDialog
				.setMessage("Please wait while loading");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	/**
	 * All three watcher callbacks are empty, so registering this task on the fields leaves their
	 * text and suggestions unchanged.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
