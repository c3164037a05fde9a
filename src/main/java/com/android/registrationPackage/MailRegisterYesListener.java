package com.android.registrationPackage;

import android.content.DialogInterface;

/**
 * Listener for buttons.
 * 
 */
class MailRegisterYesListener implements DialogInterface.OnClickListener {
	final SendMailTask task;

	MailRegisterYesListener(SendMailTask sendMailTask) {
		this.task = sendMailTask;
	}

	/**
	 * Spaces in the name become underscores before it goes into the query string; for example "a
	 * b" becomes name=a_b. Name and email are encoded for the query and city is always "_".
	 */
	public void onClick(DialogInterface dialog, int id) {
		task.mail.nameValue = task.mail.nameField.getText().toString().replaceAll(" ", "_");
		task.mail.emailValue = task.mail.emailField.getText().toString();
		
		String request = task.mail.serverUrls.registerUrl+"name="+task.mail.inputValidator.encodeForUrl(task.mail.nameValue)+"&email="+task.mail.inputValidator.encodeForUrl(task.mail.emailValue)+"&city=_";
		new RegistrationTask(task.mail,task.mail, request,"SendReport").execute(new String[]{request});
		dialog.cancel();
	}
}
