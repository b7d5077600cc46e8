/*
 * Pager adapter over a fixed list of guide page views. The last page's start button, through
 * StartButtonListener, leaves the guide for the login or main screen and records that the first
 * run is done.
 */
package com.soltavan.student.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.soltavan.student.R;
import com.soltavan.student.activities.LoginActivity;
import com.soltavan.student.activities.MainActivity;
import com.soltavan.student.util.SettingsStore;
import com.soltavan.student.util.UserSession;

import java.util.List;

public class GuidePagerAdapter extends android.support.v4.view.PagerAdapter {
	private List<View> pages;
	private Activity activity;

	public GuidePagerAdapter(List<View> views, Activity context) {
		pages = views;
		activity = context;
	}

	/**
	 * Opens MainActivity only when the session reports a saved login and both the remembered
	 * password and account are non-empty; otherwise opens LoginActivity with isFromStartAty set.
	 * finish removes the guide from the back stack.
	 */
	final void startNextScreen() {
		Intent intent;

		SettingsStore settings = new SettingsStore(activity, "preference_setting");
		UserSession session = new UserSession(activity);
		if (session.loadLogin() && !settings.getRemPassword().equals("")
				&& !settings.getRemAccount().equals("")) {
			intent = new Intent(activity, MainActivity.class);
		} else {
			intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("isFromStartAty", true);
		}

		activity.startActivity(intent);
		activity.finish();
	}

	/**
	 * commit writes isFirstIn as false to first_pref synchronously; its success result is not
	 * checked here.
	 */
	final void markFirstRunDone() {
		SharedPreferences preferences = activity.getSharedPreferences(
				"first_pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isFirstIn", false);
		editor.commit();
	}

	public Parcelable saveState() {
		return null;
	}

	/**
	 * Only the last page gets its button wired, so that page's layout must contain btn_start. The
	 * page view itself is returned, which isViewFromObject matches by identity.
	 */
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages.get(position), 0);
		if (position == pages.size() - 1) {
			Button btnStart = (Button) pages.get(position).findViewById(
					R.id.btn_start);
			btnStart.setOnClickListener(new StartButtonListener(this));
		}

		return pages.get(position);
	}

	public void startUpdate(View view) {
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pages.get(position));
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public int getCount() {
		return pages != null ? pages.size() : 0;
	}

	public void finishUpdate(ViewGroup container) {
	}
}
