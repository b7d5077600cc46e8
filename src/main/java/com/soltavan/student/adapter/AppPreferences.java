/*
 * Eagerly created singleton that, once init is given a Context, opens the private preferences file
 * named after the package plus "_preferences" and keeps one editor for it.
 */
package com.soltavan.student.adapter;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
	private static final AppPreferences instance = new AppPreferences();

	public static AppPreferences getInstance() {
		return instance;
	}

	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public void init(Context ctx) {
		prefs = ctx.getSharedPreferences(ctx.getPackageName()
				+ "_preferences", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}
}
