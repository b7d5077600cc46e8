/*
 * Serves MainActivity's prebuilt page views to the ViewPager. It adds and removes them from the
 * container and returns each view itself as the page key.
 */
package com.soltavan.student.activities;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class MainPagerAdapter extends PagerAdapter {

    final MainActivity activity;

    MainPagerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = activity.pageViews.get(position);

        container.addView(itemView);

        // Returning the view as the key lets isViewFromObject match pages by identity.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view by position from the same list, so pageViews must not be reordered
        // while the pager is showing.
        container.removeView(activity.pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }
}
