package com.soltavan.student.activities;

class RefreshCompleteTask2 implements Runnable {
	final WorkDetailRefreshListener refreshListener;

	RefreshCompleteTask2(WorkDetailRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/**
	 * Ends the pull-to-refresh spinner one second after the refresh started.
	 */
	public void run() {
		refreshListener.activity.pullRefreshScrollView.onRefreshComplete();
	}
}
