/*
 * Handles the search button on TopSearchActivity: it reads the input into the activity's shared
 * keyword field, checks it, and starts loading from the first page.
 */
package com.soltavan.student.activities;

import android.view.View;
import android.widget.Toast;

/**
 * Starts a fresh search.
 */
class TopSearchSubmitListener implements View.OnClickListener {

    final TopSearchActivity activity;

    TopSearchSubmitListener(TopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The keyword is stored on the activity before it is checked, so a rejected keyword still
        // replaces the previous one there.
        activity.keyword = activity.searchInput.getText().toString();
        // Empty and over-40-character keywords are rejected without a request.
        if (activity.keyword.equals("")) {
            Toast.makeText(activity, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        } else if (activity.keyword.length() > 40) {
            Toast.makeText(activity, "输入过长，重新输入", Toast.LENGTH_SHORT).show();
        } else {
            activity.loadingDialog.show();
            // Resets the offset, clears old results and refreshes the list before loading, so
            // stale jobs are never shown beside new ones.
            activity.pageIndex = 0;
            activity.jobs.clear();
            activity.adapter.notifyDataSetChanged();
            // Offset 0 matches the pageIndex reset above.
            activity.loadJobs(0);
        }

    }
}
