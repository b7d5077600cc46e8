/*
 * Pages the comment list on the roast detail screen. Pulling down clears replies and reloads from
 * offset 0, and pulling up advances the offset by 10. Either way, the animation closes after a
 * fixed second rather than when the reply arrives.
 */
package com.soltavan.student.activities;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TucaoDatileRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final TucaoDatile activity;
	TucaoDatileRefreshListener(TucaoDatile activity){
		this.activity=activity;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		//PullToRefresh下拉刷新事件
		activity.replies.clear();
		activity.replyAdapter.notifyDataSetChanged();
		activity.pageIndex = 0;
		activity.loadReplies(0);
		//设置下拉刷新延迟1秒关闭该图层
		activity.scrollView.postDelayed(new TucaoDatilePullDownDoneTask(this), 1000);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		//PullToRefresh上拉加载事件
		activity.pageIndex=activity.pageIndex+10;
		activity.loadReplies(activity.pageIndex);
		//设置上拉加载延迟1秒关闭该图层
		activity.scrollView.postDelayed(new TucaoDatilePullUpDoneTask(this), 1000);
	}
}
