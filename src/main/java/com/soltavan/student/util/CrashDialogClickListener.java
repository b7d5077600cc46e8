/*
 * Click handler for the dialog that CrashDialogThread shows; onClick works on the current thread's
 * looper, not on the stored thread.
 */
package com.soltavan.student.util;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;

/**
 * Closes the crash dialog and ends the crashed app: the dialog thread's loop stops and the process
 * is killed.
 */
class CrashDialogClickListener implements DialogInterface.OnClickListener {
	final CrashDialogThread thread;

	CrashDialogClickListener(CrashDialogThread thread) {
		this.thread = thread;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Looper.myLooper().quit();
		// Killing the process right after the loop quits means nothing runs after the dialog.
		Process.killProcess(Process.myPid());
	}
}
