package com.soltavan.student.activities;

/**
 * Ends the refresh spinner on a timer, whatever the load state.
 */
class MyWorkPullDownDoneTask implements Runnable {

	final MyWorkRefreshListener handler;
	
	MyWorkPullDownDoneTask(MyWorkRefreshListener handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		handler.activity.workList.onRefreshComplete();
	}
	
}
