/*
 * Runnable posted by WorkDetailRefreshListener; it reaches the activity through that listener to
 * end its pull-to-refresh.
 */
package com.soltavan.student.activities;

class WorkDetailRefreshCompleteTask implements Runnable {
	final WorkDetailRefreshListener refreshListener;

	WorkDetailRefreshCompleteTask(WorkDetailRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/**
	 * Ends the pull-to-refresh spinner one second after the refresh started.
	 */
	public void run() {
		refreshListener.activity.pullRefreshScrollView.onRefreshComplete();
	}
}
