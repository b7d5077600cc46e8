/*
 * Static registry of live activities. register ignores duplicates, so init after BaseActivity has
 * already registered a screen adds nothing, and clear finishes every screen at once.
 */
package com.soltavan.student.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live screens. BaseActivity registers each screen in onCreate and unregisters it
 * in onDestroy; the screens that are no BaseActivity (MainActivity, PeopleListActivity) join
 * through init or initialize.
 */
public class AppInitializer {

	/**
	 * Holds strong references until unregister or clear removes them.
	 */
	private static List<Activity> activities = new ArrayList<Activity>();

	public static void register(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public static void unregister(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * Finishes every registered screen.
	 */
	public static void clear() {
		// Iterates over a copy, because finish may lead to onDestroy calling unregister, which
		// would change the list during the loop.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		// Clearing afterwards also drops screens whose onDestroy has not run yet.
		activities.clear();
	}

	/**
	 * Per screen, right after setContentView.
	 */
	public static void init(Activity activity) {
		register(activity);
	}

	/**
	 * From the main screen, the ActivityGroup that hosts the tabs.
	 */
	public static void initialize(Activity activity) {
		init(activity);
	}

	/**
	 * After a password reset: the screens of the old session (login, forgotten password, new
	 * password) close; a screen started just before this call has not registered yet and stays.
	 */
	public static void resetSession() {
		clear();
	}
}
