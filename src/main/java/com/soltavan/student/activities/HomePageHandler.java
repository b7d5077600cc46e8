/*
 * Main-thread dispatcher for the home page: job-list results, advertisement results and timeouts
 * land here. Code -1 advances the banner and, when there is more than one page, queues the next -1
 * on scrollHandler 4000 ms later. The jobs, advertisements and bannerViews lists are shared with
 * the activity's adapters, so changes are followed by notifyDataSetChanged.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.List;

class HomePageHandler extends Handler {

    final HomePageActivity activity;

    HomePageHandler(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // All three lists are emptied before both loads restart, so reloaded data is not
            // appended to the old.
            case -100:
                activity.bannerViews.clear();
                activity.advertisements.clear();
                activity.jobs.clear();
                activity.loadJobs();
                activity.loadAdvertisements();
                break;
            case 11:
                activity.bannerAdapter.notifyDataSetChanged();
                activity.jobAdapter.notifyDataSetChanged();
                Toast.makeText(activity, "暂无兼职信息", Toast.LENGTH_SHORT).show();
                break;
            case 13:
                // msg.obj is added unchecked as advertisements. Banner views are then built from
                // the whole list, and click listeners are bound to it.
                activity.advertisements.addAll((List) msg.obj);
                activity.bannerViews.addAll(activity.buildAdViews(activity.advertisements));
                activity.bannerAdapter.notifyDataSetChanged();
                activity.bannerAdapter.bindClickListeners(activity.advertisements);
                break;
            case 12:
                // Unlike 13, nothing new is added; views come from whatever advertisements already
                // holds.
                activity.bannerViews.addAll(activity.buildAdViews(activity.advertisements));
                activity.bannerAdapter.notifyDataSetChanged();
                activity.bannerAdapter.bindClickListeners(activity.advertisements);
                break;
            case 1:
                activity.jobs.addAll((List) msg.obj);
                activity.bannerAdapter.notifyDataSetChanged();
                activity.jobAdapter.notifyDataSetChanged();
                // A successful job load starts the banner scroll chain.
                activity.scrollHandler.sendEmptyMessage(-1);
                break;
            case -1:
                activity.bannerAdapter.notifyDataSetChanged();
                int currentPage = activity.bannerViewPager.getCurrentItem();
                // Wrap-around: on the last page currentPage becomes -1, then 0 after the
                // increment. With 3 pages, page 2 goes to 0 and page 0 goes to 1.
                if (currentPage == activity.bannerAdapter.getCount() - 1) {
                    currentPage = -1;
                }
                currentPage++;
                activity.bannerViewPager.setCurrentItem(currentPage);
                // With a single page no next scroll is queued, so the chain stops.
                if (activity.bannerAdapter.getCount() > 1) {
                    activity.scrollHandler.removeMessages(-1); // one scroll chain, however many were started
                    activity.scrollHandler.sendEmptyMessageDelayed(-1, 4000);
                }
                break;
            case 107:
                activity.bannerAdapter.notifyDataSetChanged();
                activity.jobAdapter.notifyDataSetChanged();
                Toast.makeText(activity.getApplicationContext(), "网络连接超时", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
