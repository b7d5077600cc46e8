/*
 * Shows the crash report text in a dialog that cannot be cancelled. It runs on its own new thread
 * with its own message loop, so the dialog can appear while the crashed thread is still inside the
 * uncaught-exception handler.
 */
package com.soltavan.student.util;

import android.os.Looper;

import com.soltavan.student.view.DialogBuilder;
import com.soltavan.student.view.ThemedDialog;

class CrashDialogThread extends Thread {
    final CrashReporter reporter;
	final String msg;
	
	CrashDialogThread(CrashReporter reporter, String msg) {
		this.reporter = reporter;
		this.msg = msg;
	}
	public void run() {
		// A dialog needs a Looper on the thread that creates it, and this fresh thread has none
		// until prepare is called.
		Looper.prepare();
		DialogBuilder  builder = new DialogBuilder(reporter.context);
		builder.setCustomView(reporter.createErrorView(msg));
		builder.setNegativeButton("朕知道了", new CrashDialogClickListener(this));
		
		ThemedDialog  dialog = builder.create();
		dialog.setCancelable(false);
		dialog.show();
		// Blocks this thread running its message loop so the dialog keeps receiving input and
		// drawing.
		Looper.loop();
	}
}
