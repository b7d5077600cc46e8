/*
 * An IntentService handles each intent on its background worker, one at a time. It streams the
 * file to disk and reposts one notification as the percentage changes. When the stream ends, that
 * notification is replaced by a finished or a failed notice.
 */
package com.soltavan.student.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.soltavan.student.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version named by the extras "updateURL" and "versionId" into the app's
 * external files folder (or its internal one), showing the progress in a notification built from
 * notification_item. A finished download leaves a notification that opens the file.
 */
public class UpdateService extends IntentService {
	/**
	 * The progress, finished and failed notices share this id, so each one replaces the one
	 * before.
	 */
	private static final int NOTIFICATION_ID = 1001;
	private NotificationManager manager;

	public UpdateService() {
		super("UpdateService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String updateUrl = intent.getStringExtra("updateURL");
		String versionId = intent.getStringExtra("versionId");
		manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
		// The file name is the URL's last path segment, e.g. .../app-2.apk gives app-2.apk; an
		// existing file of that name is overwritten.
		File file = new File(dir, updateUrl.substring(updateUrl.lastIndexOf("/") + 1));
		HttpURLConnection connection = null;
		try {
			showProgress(versionId, 0);
			connection = (HttpURLConnection) new URL(updateUrl).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			// The length is -1 when the server sends none, and then progress stays at 0%.
			int total = connection.getContentLength();
			InputStream in = connection.getInputStream();
			FileOutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int count, done = 0, percent = 0;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
				done += count;
				// A notice is posted only when the whole percent changes, so there are at most
				// about 100 updates. Multiplying by 100L keeps the product a long, because an int
				// would overflow past about 21 MB. For example, 3,000,000 of 8,000,000 bytes gives
				// 37.
				if (total > 0 && done * 100L / total != percent) {
					percent = (int) (done * 100L / total);
					showProgress(versionId, percent);
				}
			}
			out.close();
			in.close();
			// Views the file as an Android package, which hands it to the installer; NEW_TASK is
			// set because the intent is started from outside an activity.
			Intent open = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			manager.notify(NOTIFICATION_ID, new Notification.Builder(this).setSmallIcon(R.drawable.logo)
					.setContentTitle("新版本下载完成").setContentText(file.getName()).setAutoCancel(true)
					.setContentIntent(PendingIntent.getActivity(this, 0, open, 0)).build());
		} catch (Exception e) {
			e.printStackTrace();
			manager.notify(NOTIFICATION_ID, new Notification.Builder(this).setSmallIcon(R.drawable.logo)
					.setContentTitle("新版本下载失败").setAutoCancel(true).build());
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private void showProgress(String versionId, int percent) {
		RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_item);
		views.setImageViewResource(R.id.notificationImage, R.drawable.logo);
		views.setTextViewText(R.id.notificationTitle, "正在下载新版本 " + versionId);
		views.setTextViewText(R.id.notificationPercent, percent + "%");
		views.setProgressBar(R.id.notificationProgress, 100, percent, false);
		// The progress notice is ongoing, so it cannot be swiped away, while the finished and
		// failed notices cancel on tap.
		manager.notify(NOTIFICATION_ID, new Notification.Builder(this).setSmallIcon(R.drawable.logo)
				.setContent(views).setOngoing(true).build());
	}
}
