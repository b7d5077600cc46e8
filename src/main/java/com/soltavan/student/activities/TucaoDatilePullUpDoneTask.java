/*
 * Ends the detail screen's pull-up loading animation once the listener's one-second delay has
 * passed.
 */
package com.soltavan.student.activities;

class TucaoDatilePullUpDoneTask implements Runnable{
	final TucaoDatileRefreshListener listener;
	TucaoDatilePullUpDoneTask(TucaoDatileRefreshListener listener){
		this.listener=listener;
	}
	public void run() {
		listener.activity.scrollView.onRefreshComplete();
	}

}
