/*
 * Click listener for banner pages that shows a fixed advertising toast through the owning
 * BannerPagerAdapter's context.
 */
package com.soltavan.student.adapter;

import android.view.View;
import android.widget.Toast;

class AdClickListener implements View.OnClickListener{
	final BannerPagerAdapter owner;
	AdClickListener(BannerPagerAdapter owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(owner.context, "广告位招商", Toast.LENGTH_SHORT).show();
	}

}
