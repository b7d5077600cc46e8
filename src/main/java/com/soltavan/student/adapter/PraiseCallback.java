/*
 * Receives the response to a praise request for one AvatarLoadingAdapter row and updates that
 * row's item. Cookies and failures are ignored, and the position is the one fixed at construction.
 */
package com.soltavan.student.adapter;

import android.util.Log;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

class PraiseCallback implements HttpCallback {
	final AvatarLoadingAdapter owner;

	public PraiseCallback(AvatarLoadingAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	private int position;

	@Override
	public void onCookiesReceived(List<Cookie> cookies) {
	}

	@Override
	public void onSuccess(String response) {
		Log.e("TucaoAdapter", "prise response = " + response);
		JsonParser parser = new JsonParser(response);
		int key = parser.getKey();
		// Key 1 marks the item selected and raises its count, e.g. 4 to 5, then sends 100 to the
		// owner's handler; any other key sends 101.
		if (key == 1) {
			owner.items.get(position).setSelected(true);
			owner.items.get(position)
					.setPraiseCount(
							owner.items.get(position).getPraiseCount() + 1);
			Log.e("TAG", "click success ,count = "
					+ owner.items.get(position).getPraiseCount());
			owner.handler.sendEmptyMessage(100);

		} else {
			Log.e("TAG", "click failed");
			owner.handler.sendEmptyMessage(101);
		}
	}

	@Override
	public void onFailure(Exception e) {
	}

}
