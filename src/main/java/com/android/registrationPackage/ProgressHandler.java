/*
 * Turns numbered messages into progress UI on SendReportOnMail: a horizontal download bar, a
 * connecting spinner, bar updates, and closing toasts for completion, cancellation or a text
 * result. Each case that opens a dialog calls dismissProgress first, so a new dialog replaces the
 * one held in progressDialog instead of stacking on it. Both dialogs route their cancel message
 * back here so that downloadThread is interrupted.
 */
package com.android.registrationPackage;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.mellerix.mobilevulndb.R;

/**
 * Built in the activity's field initializer, which runs on the main thread, so handleMessage runs
 * there too and may touch dialogs even when a worker thread posts the message.
 */
class ProgressHandler extends Handler {

    final SendReportOnMail activity;

    ProgressHandler( SendReportOnMail activity ) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int arg1;
        String message = null;
        String fullMessage = null;

        Message cancelMessage = null;
        String title = null;
        switch (msg.what) {
            // Download start: msg.obj is the name shown after the prefix, and msg.arg1 becomes the
            // bar's maximum; an obj that is not a String is ignored.
            case 1000 :
                if (msg.obj == null || !(msg.obj instanceof String)) {
                    break;
                }

                arg1 = msg.arg1;

                message = (String) msg.obj;
                title = activity.activity.getString(R.string.progress_dialog_title_downloading);
                fullMessage = activity.activity.getString(R.string.progress_dialog_message_prefix_downloading) +
                        " " +
                        message;

                activity.dismissProgress();
                activity.progressDialog  = new ProgressDialog(activity);
                activity.progressDialog.setTitle(title);
                activity.progressDialog.setMessage(fullMessage);
                activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                activity.progressDialog.setProgress(0);
                activity.progressDialog.setMax( arg1 );

                // Cancelling this dialog sends the 1003 case to this handler; because the dialog
                // is not cancelable, neither the back key nor an outside touch triggers it.
                cancelMessage = Message.obtain( this , 1003 );
                activity.progressDialog.setCancelMessage( cancelMessage );
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.setCanceledOnTouchOutside(false);
                activity.progressDialog.show();
                break;

            case 1002 :
                // Progress update: arg1 is the absolute position, not a step; the update is
                // ignored once the dialog has been dismissed.
                if (activity.progressDialog == null) {
                    break;
                }

                arg1 = msg.arg1;
                activity.progressDialog.setProgress( arg1 );
                break;

            case 1001 :
                activity.dismissProgress();
                activity.showToast(activity.getString(R.string.user_message_download_complete));
                break;

            case 1003 :
                // This stops the worker by interrupt only, so the thread has to check its
                // interrupted state for the cancel to take effect.
                if (activity.downloadThread != null) {
                    activity.downloadThread.interrupt();
                }
                activity.dismissProgress();
                activity.showToast(activity.getString(R.string.user_message_download_canceled));
                break;

            case 1004 :
                if (msg.obj == null || !(msg.obj instanceof String)) {
                    break;
                }

                message = (String) msg.obj;
                // Long names are clipped: a 20-character string becomes its first 15 characters
                // plus '...', 18 in all, while a string of exactly 16 passes unchanged.
                if (message.length() > 16) {
                    message = message.substring(0, 15);
                    message += "...";
                }

                title = activity.activity.getString(R.string.progress_dialog_title_connecting);
                fullMessage = activity.activity.getString(R.string.progress_dialog_message_prefix_connecting) +
                        " " +
                        message;

                activity.dismissProgress();
                activity.progressDialog = new ProgressDialog(activity.activity);
                activity.progressDialog.setTitle(title);
                activity.progressDialog.setMessage(fullMessage);
                activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                activity.progressDialog.setIndeterminate(true);
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.setCanceledOnTouchOutside(false);

                cancelMessage = Message.obtain( this , 1003 );
                activity.progressDialog.setCancelMessage( cancelMessage );
                activity.progressDialog.show();
                break;

            case 1005 :
                // Text result: the String in obj is shown as a toast after the dialog closes;
                // other obj types are dropped.
                if (msg.obj == null || !(msg.obj instanceof String)) {
                    break;
                }

                message = (String) msg.obj;

                activity.dismissProgress();
                activity.showToast(message);
                break;
        }
    }
}
