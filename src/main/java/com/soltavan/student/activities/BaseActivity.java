/*
 * Hooks every subclass into app-wide services. On create it registers with AppInitializer and
 * initialises the CrashReporter singleton, and on destroy it unregisters. Pause and resume are
 * reported to SessionTracker, so subclasses that override these callbacks must still call super to
 * keep the calls paired.
 */
package com.soltavan.student.activities;

import android.os.Bundle;

import com.analytics.agent.SessionTracker;
import com.soltavan.student.util.AppInitializer;
import com.soltavan.student.util.CrashReporter;

public class BaseActivity extends android.support.v4.app.FragmentActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppInitializer.register(this);
		CrashReporter.getInstance().init(this);
	}

	protected void onDestroy() {
		super.onDestroy();
		AppInitializer.unregister(this);
	}

	protected void onPause() {
		super.onPause();
		SessionTracker.pause(this);
	}

	protected void onResume() {
		super.onResume();
		SessionTracker.resume(this);
	}
}
