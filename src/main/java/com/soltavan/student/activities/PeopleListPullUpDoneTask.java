/*
 * Ends the pull-up refresh animation on PeopleListActivity's list, reached through the listener
 * that scheduled it.
 */
package com.soltavan.student.activities;

class PeopleListPullUpDoneTask implements Runnable {
	
	final PeopleListRefreshListener listener;
	
	PeopleListPullUpDoneTask(PeopleListRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.talentList.onRefreshComplete();
	}

}
