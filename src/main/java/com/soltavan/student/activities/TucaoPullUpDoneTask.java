/*
 * Closes the roast list's pull-up loading animation after the listener's one-second delay.
 */
package com.soltavan.student.activities;

class TucaoPullUpDoneTask implements Runnable{
	final TucaoRefreshListener listener;
	TucaoPullUpDoneTask(TucaoRefreshListener listener){
		this.listener=listener;
	}
	
	public void run() {
		listener.activity.commentList.onRefreshComplete();
	}

}
