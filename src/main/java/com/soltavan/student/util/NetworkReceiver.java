/*
 * Reacts to each received broadcast by asking ConnectivityManager whether the mobile or the Wi-Fi
 * network is connected, and shows a long toast when neither is.
 */
package com.soltavan.student.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * 监听网络状态变化的广播接收器。移动网络和WiFi都未连接时，提示用户检查网络。
 */
public class NetworkReceiver extends BroadcastReceiver {
	
	/**
	 * 当前网是否能连接
	 */
	private boolean networkAvailable = true;

	@Override
	public void onReceive(Context context, Intent intent) {
		// 获取系统CONNECTIVITY_SERVICE服务
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// getNetworkInfo returns null for a network type the device lacks, hence the null checks
		// before isConnected.
		NetworkInfo info_mobile = manager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo info_wifi = manager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		if ((info_mobile != null && info_mobile.isConnected())
				|| (info_wifi != null && info_wifi.isConnected())) {
			networkAvailable = true;
		} else {
			Toast.makeText(context, "当前无网络连接，请检查网络！", Toast.LENGTH_LONG)
					.show();
			networkAvailable = false;
		}


	}

}
