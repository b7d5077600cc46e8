package com.soltavan.student.activities;

class HomePagePageChangeListener implements android.support.v4.view.cg {

    final HomePageActivity activity;

    HomePagePageChangeListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
    }

    @Override
    public void a(int position, float positionOffset,
                  int positionOffsetPixels) {
        activity.bannerViewPager.getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void b(int position) {
    }
}
