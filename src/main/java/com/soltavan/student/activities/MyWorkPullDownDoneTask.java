/*
 * Ends the pull-down refresh animation on MyWorkActivity's list, reaching the list through the
 * listener that scheduled it.
 */
package com.soltavan.student.activities;

class MyWorkPullDownDoneTask implements Runnable {

	final MyWorkRefreshListener listener;
	
	MyWorkPullDownDoneTask(MyWorkRefreshListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.activity.workList.onRefreshComplete();
	}
	
}
