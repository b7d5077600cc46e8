/*
 * Eagerly created singleton over one private SharedPreferences file, named after the package plus
 * "_preferences". init must run before saveInt or loadInt; until then both fields are null and
 * those calls throw NullPointerException. Calling init again replaces both the preferences and the
 * shared editor.
 */
package com.soltavan.student.model;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
	private static final PreferenceHelper instance = new PreferenceHelper();
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	
	public static PreferenceHelper getInstance() {
		return instance;
	}
	
	public void init(Context context) {
		preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
		editor = preferences.edit();
	}
	
	public synchronized void saveInt(String key, int value) {
		editor.putInt(key, value);
		// commit writes synchronously, and its boolean success result is ignored.
		editor.commit();
	}
	
	public synchronized int loadInt(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}
}
