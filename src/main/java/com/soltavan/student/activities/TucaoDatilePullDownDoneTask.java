/*
 * Ends the detail screen's pull-down refresh animation. TucaoDatileRefreshListener posts it with a
 * one-second delay.
 */
package com.soltavan.student.activities;

class TucaoDatilePullDownDoneTask implements Runnable {
	final TucaoDatileRefreshListener listener;
	TucaoDatilePullDownDoneTask(TucaoDatileRefreshListener listener){
		this.listener=listener;
	}
	@Override
	public void run() {
		listener.activity.scrollView.onRefreshComplete();
		
	}

}
