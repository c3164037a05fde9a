package com.android.registrationPackage;

import android.content.DialogInterface;
import android.util.Log;

class RegisterYesListener implements DialogInterface.OnClickListener {
	final ReportDownloadTask task;

	RegisterYesListener(ReportDownloadTask rdt) {
		task = rdt;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Spaces in the name become underscores. Name and email are encoded for the query, and
		// city is fixed to "_".
		task.mail.nameValue = task.mail.nameField.getText().toString();
		task.mail.nameValue = task.mail.nameValue.replaceAll(" ", "_");

		task.mail.emailValue = task.mail.emailField.getText().toString();

		String url = task.mail.serverUrls.registerUrl + "name="
				+ task.mail.inputValidator.encodeForUrl(task.mail.nameValue) + "&email="
				+ task.mail.inputValidator.encodeForUrl(task.mail.emailValue) + "&city=_";
		// Action "Download" makes RegistrationTask start the report download after a successful
		// registration.
		new RegistrationTask(task.mail, task.mail, url, "Download")
		.execute(new String[] { url });

		dialog.cancel();
		Log.e("Dialog Box Cancel", "Ready for Next Round.");
	}
}
