package com.soltavan.student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.soltavan.student.model.ImageItem;

/**
 * ViewPager Adapter
 * 
 */
public class BannerPagerAdapter extends android.support.v4.view.PagerAdapter {
	Context context;

	private List<View> views;

	private String[] titles =null;

	public BannerPagerAdapter(Context context, List<View> views) {
		this.views = views;
		this.context = context;
	}
	
	/*
	 *  删除项
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object); // the page that was added: the list may have been refilled
	}

	/**
	 * The handler refills the page list after a reload or a city change: every page is rebuilt.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}


	/*
	 *  增加项
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}
	
	/**
	 * 绑定点击事件
	 * @param list
	 */
	public void bindClickListeners(List<ImageItem> list) {
		for (int i = 0; i < views.size(); i++) {
			final int index = i;
			// If the list and view counts differ, every page gets the ad listener.
			if (list.size() == views.size()) {
				final ImageItem item = list.get(i);
				views.get(i).setOnClickListener(new BannerItemClickListener(this, index, item));
			} else {
				views.get(i).setOnClickListener(new AdClickListener(this));
			}
		}
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
