/*
 * Drives paging of the collected list. Pulling down clears jobs and reloads from offset 0, and
 * pulling up advances offset by one page of 10 and loads from there.
 */
package com.soltavan.student.collect;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CollectRefreshListener implements PullToRefreshBase.OnRefreshListener2
{
	CollectJobFragment fragment;
	
	CollectRefreshListener(CollectJobFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView)
	{
		//刷新
		fragment.jobs.clear();
		fragment.offset = 0;
		fragment.loadJobs(0);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView)
	{
		//加载
		fragment.offset += 10;
		fragment.loadJobs(fragment.offset);
	}
}
