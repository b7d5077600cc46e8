/*
 * Drives paging of the applicant list. Pull-down clears the rows and reloads from offset 0, and
 * pull-up advances page by 10 and loads that offset, for example 0, 10, 20.
 */
package com.soltavan.student.activities;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SignUpRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

    final SignUpStudentListActivity activity;

    SignUpRefreshListener(SignUpStudentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.activity.students.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.page = 0;
        this.activity.loadApplicants(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // If that page fails, EnrolledStudentsCallback subtracts the 10 again.
        this.activity.page = this.activity.page + 10;
        this.activity.loadApplicants(this.activity.page);
    }

}
