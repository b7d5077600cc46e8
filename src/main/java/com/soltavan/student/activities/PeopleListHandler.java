/*
 * Builds ranking rows for PeopleListActivity: code 1 turns each indexed map into a GalleryItem
 * appended to the people list, -1 reports an empty ranking and 107 a timeout, each first hiding
 * the loading dialog.
 */
package com.soltavan.student.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

import com.soltavan.student.R;
import com.soltavan.student.model.GalleryItem;

class PeopleListHandler extends Handler {
	
	final PeopleListActivity activity;
	
	PeopleListHandler(PeopleListActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 1:
			activity.loadingDialog.hide();
			// The outer map must hold keys 0 to size-1, and each inner map suffixes its keys with
			// that index, so entry 2 is read as stu_name2, college2 and so on.
			Map<Integer, Map<String, String>> map = (Map<Integer, Map<String, String>>) msg.obj;
			for (Integer i = 0; i < map.size(); i++) {
				Map<String, String> tempMap = map.get(i);
				String userId = tempMap.get("stu_id" + i);
				String nickName = tempMap.get("stu_name" + i);
				String school = tempMap.get("college" + i);
				// An empty school or the literal text null is replaced by a fixed label.
				school = (school.equals("") || school.equals("null")) ? "非在校学生" : school;
				String number = tempMap.get("parttime_num" + i);
				String rating = tempMap.get("reputation" + i);
				String avatar = tempMap.get("icon" + i);
				// reputation must be a plain integer string, since parseInt throws otherwise; its
				// value becomes the item's width.
				int pWidth = Integer.parseInt(rating);
				Bitmap pBitmap = BitmapFactory.decodeResource(
						activity.getResources(), R.drawable.info_bar_normal);

				String[] info = new String[] { nickName, school, number };

				GalleryItem item = new GalleryItem(userId, pBitmap, info,
						pWidth);
				item.setImageUrl(avatar);
				activity.people.add(item);
			}
			activity.peopleAdapter.notifyDataSetChanged();
			break;

		case -1:
			activity.loadingDialog.hide();
			Toast.makeText(activity.getApplicationContext(), "暂无排行",
					Toast.LENGTH_LONG).show();
			break;

		case 107:
			activity.loadingDialog.hide();
			Toast.makeText(activity.getApplicationContext(), "网络连接超时",
					Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
	}

}
