/*
 * Closes the roast list's pull-down refresh animation; the listener posts it one second after the
 * refresh starts.
 */
package com.soltavan.student.activities;

class TucaoPullDownDoneTask implements Runnable {
	final TucaoRefreshListener listener;
	TucaoPullDownDoneTask(TucaoRefreshListener listener){
		this.listener=listener;
	}
	@Override
	public void run() {
		listener.activity.commentList.onRefreshComplete();
		
	}

}
