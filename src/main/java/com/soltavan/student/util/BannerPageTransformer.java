/*
 * On every scroll step, each child page's distance from the current scroll is worked out in page
 * widths. Each page is then scaled and faded by that distance.
 */
package com.soltavan.student.util;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.lang.reflect.Method;

/**
 * Page effect of the home banner: a page shrinks and fades as it leaves the middle. The support
 * library's ViewPager has no setPageTransformer, so attachToViewPager hooks this in as the pager's
 * internal page listener by reflection, as ViewPagerScroller does with the scroller.
 */
public class BannerPageTransformer implements ViewPager.OnPageChangeListener {

    private static final float MIN_SCALE = 0.85f;
    private ViewPager viewPager;

    public void attachToViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        try {
            Method method = ViewPager.class.getDeclaredMethod("setInternalPageChangeListener",
                    ViewPager.OnPageChangeListener.class);
            method.setAccessible(true);
            method.invoke(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * position: 0 in the middle, -1 one page to the left, 1 one page to the right.
     */
    public void transformPage(View page, float position) {
        // Scale falls by 0.15 per page of distance and stops at 0.85: position 0.5 gives 0.925,
        // and 1 or beyond gives 0.85.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Alpha drops by half per page and reaches 0 two pages away: position 1 gives 0.5.
        page.setAlpha(Math.max(0f, 1 - Math.abs(position) / 2));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The width is 0 before layout, which would make the division below meaningless.
        if (viewPager.getWidth() == 0) return;
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            // Position is measured from the page's left edge: a page at left 1080, scrolled to 720
            // in a 720-wide pager, is 0.5 pages to the right.
            transformPage(page, (float) (page.getLeft() - viewPager.getScrollX()) / viewPager.getWidth());
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
