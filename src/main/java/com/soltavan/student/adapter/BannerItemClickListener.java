/*
 * Routes a click on a banner page by its index and image item. The first page opens real-name
 * authentication; other pages open a job detail screen or show a toast.
 */
package com.soltavan.student.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.soltavan.student.activities.RealNameAuthenticationActivity;
import com.soltavan.student.activities.WorkDatailActivity;
import com.soltavan.student.model.ImageItem;

class BannerItemClickListener implements View.OnClickListener{
	final BannerPagerAdapter owner;
	final int index;
	final ImageItem item;
	BannerItemClickListener(BannerPagerAdapter owner,int index, ImageItem item){
		this.owner = owner;
		this.index = index;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
	    // Index 0 ignores the item entirely.
	    if(index==0){
	    	Intent intent = new Intent(owner.context, RealNameAuthenticationActivity.class);
			owner.context.startActivity(intent);
	    }else if(item.getResourceId()>=0){
			Intent intent = new Intent(owner.context, WorkDatailActivity.class);
			int parttime_id = item.getResourceId();
			Log.e("ViewPagerAdapter", "parttime_id = " + parttime_id);
			intent.putExtra("jianzhiid", parttime_id);
			owner.context.startActivity(intent);
		}else{
		   Toast.makeText(owner.context, "广告位招商", Toast.LENGTH_SHORT).show();
		}
	}

}
