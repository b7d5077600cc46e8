/*
 * Opens the detail screen for a tapped roast. It passes the roast's id under two keys, its avatar
 * URL, tags, praise count as a string and comment count, and expects a result under request code
 * 115.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltavan.student.model.PhotoItem;

class TucaoItemClickListener implements AdapterView.OnItemClickListener {
	final TucaoActivity activity;
	TucaoItemClickListener(TucaoActivity activity){
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// ListView头部无法点击，所以减1
		PhotoItem photoItem = activity.comments.get(position - 1);
		Intent intent = new Intent(activity, TucaoDatile.class);
		intent.putExtra("tucaoid", photoItem.getId());
		intent.putExtra("id", photoItem.getId());
		intent.putExtra("map", photoItem.getAvatarUrl());
		intent.putExtra("str", photoItem.getTags());
		intent.putExtra("zhan", "" + photoItem.getPraiseCount());
		intent.putExtra("pingCount", photoItem.getCommentCount());
		activity.startActivityForResult(intent, 115);
	}
}
