package com.soltavan.student.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Scroller that forces one fixed duration on every scroll, so a ViewPager using it pages at a set
 * speed once attached.
 */
public class ViewPagerScroller extends Scroller {

    private int mDuration = 2000;   // 滑动速度设置

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public void setDuration(int time) {
        mDuration = time;
    }

    /**
     * Puts this scroller into the pager's private field "mScroller" by reflection. Any failure is only
     * printed, and the pager keeps its own scroller.
     */
    public void attachToViewPager(ViewPager viewPager) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller"); // 使用反射机制

            scroller.setAccessible(true);
            scroller.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    /**
     * The duration passed in is ignored; mDuration is always used.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy,
                            int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

}
