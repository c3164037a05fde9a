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
	 * Returns the reply body, or null when the request fails.
	 */
	static String postRequest(String url) {
		try {
			return EntityUtils.toString(new DefaultHttpClient().execute(new HttpPost(url))
					.getEntity());
		} catch (Exception e) {
			Log.e("Exception :", "in postRequest " + e);
			return null;
		}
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
		activity.progressDialog = new ProgressDialog(context);
		activity.progressDialog.setMessage("Please wait while loading");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setIndeterminate(true);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();
	}

	@Override
	protected String doInBackground(String... urls) {
		String reply = null;
		for (String url : urls) {
			reply = postRequest(url);
		}
		return reply;
	}

	@Override
	protected void onPostExecute(String result) {
		activity.progressDialog.dismiss();
		try {
			activity.taskHelper = new VulnerabilityXmlHandler();
			activity.expandableAdapter = new VulnerabilityAdapter(activity,
					activity.taskHelper.parse(result));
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
