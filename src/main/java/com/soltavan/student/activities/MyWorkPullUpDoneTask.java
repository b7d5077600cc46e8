package com.soltavan.student.activities;

/**
 * Ends the refresh spinner on a timer, whatever the load state.
 */
class MyWorkPullUpDoneTask implements Runnable {

	final MyWorkRefreshListener handler;
	
	MyWorkPullUpDoneTask(MyWorkRefreshListener handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		handler.activity.workList.onRefreshComplete();
	}
	
}
