package com.mellerix.mobilevulndb;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Posts the scan's lookup URL in the background, then lists the reply's records on ScanMyDevice
 * with their low, medium and high CVSS counts. No reply, or one that is not XML, shows the
 * activity's no-connection alert.
 */
class FetchVulnerabilitiesTask extends AsyncTask<String, Void, String> {

	final ScanMyDevice activity;
	Context context;

	public FetchVulnerabilitiesTask(ScanMyDevice activity, ScanMyDevice context) {
		this.activity = activity;
		this.context = context;
	}

	/**
	 * Posts each URL in turn and returns the last reply body, or null when that request fails.
	 */
	static String postRequests(String... urls) {
		String reply = null;
		for (String url : urls) {
			try {
				reply = EntityUtils.toString(new DefaultHttpClient().execute(new HttpPost(url))
						.getEntity());
			} catch (Exception e) {
				Log.e("Exception :", "in postRequests " + e);
				reply = null;
			}
		}
		return reply;
	}

	/**
	 * The spinner shown while a lookup runs; it can't be cancelled.
	 */
	static ProgressDialog showSpinner(Context context) {
		ProgressDialog spinner = new ProgressDialog(context);
		spinner.setMessage("Please wait while loading");
		spinner.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		spinner.setIndeterminate(true);
		spinner.setCancelable(false);
		spinner.setCanceledOnTouchOutside(false);
		spinner.show();
		return spinner;
	}

	/**
	 * Fills the list and the three CVSS counts, and reopens the group saved one-based in
	 * expandedGroupId (0: none).
	 */
	static void showRecords(VulnerabilityAdapter adapter, ExpandableListView list,
			TextView low, TextView medium, TextView high, int expandedGroupId, boolean expandedState) {
		list.setAdapter(adapter);
		int[] counts = adapter.cvssCounts();
		low.setText("Low: " + counts[0]);
		medium.setText("Medium: " + counts[1]);
		high.setText("High: " + counts[2]);
		if (expandedState && expandedGroupId > 0 && expandedGroupId <= adapter.getGroupCount()) {
			list.expandGroup(expandedGroupId - 1);
			list.setSelectedGroup(expandedGroupId - 1);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = showSpinner(context);
	}

	@Override
	protected String doInBackground(String... urls) {
		return postRequests(urls);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.progressDialog.dismiss();
		try {
			activity.xmlHandler = new VulnerabilityXmlHandler();
			activity.expandableAdapter = new VulnerabilityAdapter(activity,
					activity.xmlHandler.parse(result));
		} catch (Exception e) {
			activity.showAlert(activity, "No Internet Connection",
					"Please check your Network Connection and try again", false);
			return;
		}
		showRecords(activity.expandableAdapter, activity.expandableList, activity.cvssLowText,
				activity.cvssMedText, activity.cvssHighText, activity.expandedGroupId,
				activity.expandedState);
	}
}
