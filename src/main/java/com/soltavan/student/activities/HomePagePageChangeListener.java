/*
 * Keeps the banner pager in control of its drag. While a page scrolls, it asks the pager's parent
 * not to intercept touch events, so the surrounding container does not take the gesture.
 */
package com.soltavan.student.activities;

class HomePagePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

    final HomePageActivity activity;

    HomePagePageChangeListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                  int positionOffsetPixels) {
        activity.bannerViewPager.getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }
}
