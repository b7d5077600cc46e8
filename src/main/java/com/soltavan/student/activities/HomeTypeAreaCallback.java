/*
 * Handles a pick in the tab 3 picker by writing straight into HomeTypeActivity's package-private
 * state. It always highlights the tab. On a non-empty pick it resets pageIndex, replaces
 * selectedTypes, empties jobs and refreshes the adapter. It then sets searchType and requests from
 * offset 0.
 */
package com.soltavan.student.activities;

import android.util.Log;

import com.soltavan.student.view.OnTypesPickedListener;

import java.util.List;

/**
 * Picker callback for tab 3. It works like the tab 1 callback, with searchType 3.
 */
class HomeTypeAreaCallback implements OnTypesPickedListener {

    final HomeTypeActivity activity;
    /**
     * This is the tab index given to highlightTab, kept apart from the fixed searchType value 3
     * written below.
     */
    final int type;

    HomeTypeAreaCallback(HomeTypeActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onTypesPicked(List<String> types) {
        activity.highlightTab(type);
        // An empty pick keeps the previous filter and list.
        if (types.size() == 0) return;
        Log.e("HomeTypeActivity", types.toString());
        // Paging restarts at zero, so later loads follow the new filter from its first page.
        activity.pageIndex = 0;
        activity.selectedTypes.clear();
        activity.selectedTypes.addAll(types);
        // Clear and notify before the request so old rows vanish while loading.
        activity.jobs.clear();
        activity.jobAdapter.notifyDataSetChanged();
        // The value 3 records that this picker set the current filter.
        activity.searchType = 3;
        activity.requestJobs(0, types);
    }
}
