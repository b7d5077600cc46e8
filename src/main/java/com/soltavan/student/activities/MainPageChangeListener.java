/*
 * Keeps the tab bar in step with the page the user swipes to in MainActivity.
 */
package com.soltavan.student.activities;

class MainPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int value) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.resetTabs();
        // Each page view must carry an Integer tag naming its tab. A missing or non-Integer tag
        // throws here.
        int tag = (Integer) activity.pageViews.get(position).getTag();

        // Tabs are reset before the selected one is switched on, so only one stays highlighted.
        activity.switchTab(tag);
    }
}
