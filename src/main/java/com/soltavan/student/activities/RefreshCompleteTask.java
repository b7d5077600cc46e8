/*
 * Delayed runnable that tells the pull-to-refresh scroll view its refresh has finished, hiding the
 * indicator.
 */
package com.soltavan.student.activities;

class RefreshCompleteTask implements Runnable {

    final HomePageRefreshListener owner;

    RefreshCompleteTask(HomePageRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.pullRefreshScrollView.onRefreshComplete();
    }
}
