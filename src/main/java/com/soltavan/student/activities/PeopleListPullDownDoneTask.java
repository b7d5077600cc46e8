/*
 * Ends the pull-down refresh animation on PeopleListActivity's list, reached through the listener
 * that scheduled it.
 */
package com.soltavan.student.activities;

class PeopleListPullDownDoneTask implements Runnable {
	
	final PeopleListRefreshListener listener;
	
	PeopleListPullDownDoneTask(PeopleListRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.talentList.onRefreshComplete();
	}

}
