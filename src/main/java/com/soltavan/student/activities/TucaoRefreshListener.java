/*
 * Pages the roast list. Pulling down empties comments and reloads from offset 0, and pulling up
 * moves the offset on by 10. A task posted one second later closes the animation, rather than the
 * reply handler.
 */
package com.soltavan.student.activities;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TucaoRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	
	final TucaoActivity activity;
	TucaoRefreshListener(TucaoActivity activity){
		this.activity=activity;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		//PullToRefresh下拉刷新事件
		activity.comments.clear();
		activity.commentAdapter.notifyDataSetChanged();
		activity.pageIndex = 0;
		activity.loadComments(0);
		//设置下拉刷新延迟1秒关闭该图层
		activity.commentList.postDelayed(new TucaoPullDownDoneTask(this), 1000);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		//PullToRefresh上拉加载事件
		activity.pageIndex=activity.pageIndex+10;
		activity.loadComments(activity.pageIndex);
		//设置上拉加载延迟1秒关闭该图层
		activity.commentList.postDelayed(new TucaoPullUpDoneTask(this), 1000);
	}
}
