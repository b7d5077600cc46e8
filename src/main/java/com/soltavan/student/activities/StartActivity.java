/*
 * Splash screen that loads the session's login and city, then starts location updates with
 * StartLocationListener. It schedules exactly one message to StartHandler 2 s later, choosing
 * between 1001 and 1000 from the isFirstIn flag. onDestroy stops the location client.
 */
package com.soltavan.student.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.soltavan.student.R;
import com.soltavan.student.util.UserSession;

/**
 * Splash screen: locates the user's city, then routes to the guide on the first run, otherwise to
 * the main screen or the login screen.
 */
public class StartActivity extends BaseActivity {

	UserSession preferences;
	private LocationClient locationClient;
	private StartHandler handler = new StartHandler(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		preferences = new UserSession(this);
		preferences.loadLogin();
		preferences.loadCity();

		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new StartLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("bd09ll");
		// Results use bd09ll coordinates and include address details.
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		locationClient.start();

		SharedPreferences first = getSharedPreferences("first_pref", Context.MODE_PRIVATE);
		// An absent flag counts as a first run, so a fresh install sends 1001 and later launches
		// send 1000. The message fires after 2000 ms whether or not a location has arrived.
		handler.sendEmptyMessageDelayed(first.getBoolean("isFirstIn", true) ? 1001 : 1000, 2000);
	}

	protected void onDestroy() {
		// Stopping the client ends location callbacks once the splash screen is gone.
		locationClient.stop();
		super.onDestroy();
	}
}
