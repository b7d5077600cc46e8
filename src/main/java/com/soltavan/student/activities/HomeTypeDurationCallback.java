/*
 * Tab 2 picker callback. It highlights its tab on every pick. On a non-empty pick it rewrites
 * HomeTypeActivity's pageIndex, selectedTypes, jobs and searchType before calling requestJobs from
 * offset 0.
 */
package com.soltavan.student.activities;

import android.util.Log;

import com.soltavan.student.view.OnTypesPickedListener;

import java.util.List;

/**
 * Picker callback for tab 2. It works like the tab 1 callback, with searchType 2.
 */
class HomeTypeDurationCallback implements OnTypesPickedListener {

    final HomeTypeActivity activity;
    /**
     * This is the tab index for highlightTab, independent of the searchType value written below.
     */
    final int type;

    HomeTypeDurationCallback(HomeTypeActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onTypesPicked(List<String> types) {
        activity.highlightTab(type);
        // An empty pick keeps the previous filter, list and pageIndex.
        if (types.size() == 0) return;
        Log.e("HomeTypeActivity", types.toString());
        activity.pageIndex = 0;//重置所有参数
        activity.selectedTypes.clear();
        // The copy in selectedTypes is what pull-to-refresh reuses later.
        activity.selectedTypes.addAll(types);
        // The list is emptied and the adapter notified before the request, so the old rows
        // disappear while new ones load.
        activity.jobs.clear();
        activity.jobAdapter.notifyDataSetChanged();
        // The value 2 tags the current results as coming from this picker.
        activity.searchType = 2;
        activity.requestJobs(0, types);//请求数据，此处传递为当前选中的类型
        //为了刷新，这边重新加载
    }
}
