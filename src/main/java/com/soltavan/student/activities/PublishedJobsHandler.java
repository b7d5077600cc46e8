/*
 * Applies PublishedJobs results on the handler's thread. Every handled code first ends the
 * pull-to-refresh animation and then either appends a page or shows a toast.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.List;

class PublishedJobsHandler extends Handler {
    PublishedJobsHandler(PublishedJobs activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
        case 1:
            activity.jobListView.onRefreshComplete();
            // Results are appended rather than replaced, so pages accumulate; a pull-down clears
            // jobs before reloading.
            activity.jobs.addAll((List) message.obj);
            activity.jobAdapter.notifyDataSetChanged();
            break;

        case 107:
            activity.jobListView.onRefreshComplete();
            Toast.makeText(activity, "\u7F51\u7EDC\u8FDE\u63A5\u8D85\u65F6", Toast.LENGTH_SHORT).show();
            break;

        // 11 and 12 come from PublishedJobsCallback for an empty first page and an empty later
        // page; 107 comes from a request failure.
        case 11:
            activity.jobListView.onRefreshComplete();
            Toast.makeText(activity, "\u6CA1\u6709\u641C\u7D22\u5230\u76F8\u5173\u517C\u804C\u4FE1\u606F", Toast.LENGTH_SHORT).show();
            break;

        case 12:
            activity.jobListView.onRefreshComplete();
            Toast.makeText(activity, "\u5DF2\u7ECF\u5168\u90E8\u663E\u793A\u5B8C\u6BD5", Toast.LENGTH_SHORT).show();
            break;
        default:
            break;
        }
    }

    final PublishedJobs activity;
}
