/*
 * Ends the pull-up refresh animation on MyWorkActivity's list, reaching the list through the
 * listener that scheduled it.
 */
package com.soltavan.student.activities;

class MyWorkPullUpDoneTask implements Runnable {

	final MyWorkRefreshListener listener;
	
	MyWorkPullUpDoneTask(MyWorkRefreshListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.activity.workList.onRefreshComplete();
	}
	
}
