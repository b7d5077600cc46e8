/*
 * One of four picker callbacks that run the same sequence over HomeTypeActivity's fields. It
 * highlights the tab and ignores an empty pick. Otherwise it resets pageIndex, swaps
 * selectedTypes, clears jobs and refreshes the adapter, sets searchType and requests the first
 * page. All state is reset before requestJobs, so the request starts from page zero with the new
 * filter already in place.
 */
package com.soltavan.student.activities;

import android.util.Log;

import com.soltavan.student.view.OnTypesPickedListener;

import java.util.List;

/**
 * Picker callback for tab 1. It swaps the job filter and reloads from the first page.
 */
class HomeTypeJobTypeCallback implements OnTypesPickedListener {

    final HomeTypeActivity activity;
    /**
     * This is the tab index passed to highlightTab. The searchType value is hard-coded below
     * rather than taken from it.
     */
    final int type;

    HomeTypeJobTypeCallback(HomeTypeActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onTypesPicked(List<String> types) {
        // The tab is highlighted before the empty check, so it updates even when nothing was
        // picked.
        activity.highlightTab(type);
        // An empty pick keeps the previous filter and list unchanged.
        if (types.size() == 0) return;
        Log.e("HomeTypeActivity", types.toString());
        // Paging restarts at zero because the filter changes.
        activity.pageIndex = 0;
        activity.selectedTypes.clear();
        // The caller's list is copied into selectedTypes rather than stored, so the activity keeps
        // its own list object.
        activity.selectedTypes.addAll(types);
        // Clear and notify before the request so old rows vanish while loading.
        activity.jobs.clear();
        activity.jobAdapter.notifyDataSetChanged();
        // Records which picker set the filter.
        activity.searchType = 1;
        // The picked list itself is passed, not selectedTypes; both hold the same entries at this
        // point.
        activity.requestJobs(0, types);
    }
}
