/*
 * Applies page results to SignUpStudentListActivity on the handler's thread. Every handled code
 * first ends the pull-to-refresh animation, then either appends students or shows a toast.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.List;

class EnrolledStudentsHandler extends Handler {

    final SignUpStudentListActivity activity;

    EnrolledStudentsHandler(SignUpStudentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 12:
                activity.listView.onRefreshComplete();
                // 12 means a later page came back empty, so the user is told every applicant is
                // shown.
                Toast.makeText(activity, "已经全部显示完毕", Toast.LENGTH_SHORT).show();
                break;
            case 100:
                activity.listView.onRefreshComplete();
                // Rows are appended rather than replaced, so paging keeps earlier pages; a
                // pull-down clears the list in SignUpRefreshListener before page 0 is requested.
                activity.students.addAll((List) msg.obj);
                activity.adapter.notifyDataSetChanged();
                break;
            case 101:
                activity.listView.onRefreshComplete();
                Toast.makeText(activity, "获取报名学生列表失败", Toast.LENGTH_SHORT).show();
                break;
            case 107:
                activity.listView.onRefreshComplete();
                Toast.makeText(activity, "网络连接超时", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }

    }
}
