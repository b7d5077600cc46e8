package com.soltavan.student.activities;

import android.view.View;

class MainPageChangeListener implements android.support.v4.view.cg {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(int value) {
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {
    }

    /**
     * Each page view's tag must be an Integer tab id, or this cast fails. Tabs are reset before
     * the matching one is selected.
     */
    @Override
    public void a(int position) {
        activity.resetTabs();
        int tag = (Integer) ((View) activity.pageViews.get(position)).getTag();

        activity.switchTab(tag);
    }
}
