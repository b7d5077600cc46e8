/*
 * Applies results from the network callbacks and parsers to the fragment's list, empty view and
 * toasts, on the handler's own thread. Each message code selects one UI change. List loads end the
 * pull-to-refresh animation, and delete results edit jobs by index.
 */
package com.soltavan.student.collect;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.Collection;

class CollectHandler extends Handler
{
	/**
	 * Equals the what value 1 that JobListParser sends with its parsed list.
	 */
	static final int COMPLETE = 1;
	static final int EMPTY = 11;
	static final int LASTPAGE = 12;
	static final int DELETESUCCESS = 100;
	static final int DELETEFAILED = 101;
	static final int NETERROR = 107;
	CollectJobFragment fragment;
	
	CollectHandler(CollectJobFragment fragment)
	{
		this.fragment = fragment;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg)
	{
		switch(msg.what)
		{
			case COMPLETE:
			{
				fragment.listView.onRefreshComplete();
				fragment.jobs.addAll((Collection) msg.obj);
				fragment.adapter.notifyDataSetChanged();
				break;
			}
			case EMPTY:
			{
				fragment.listView.onRefreshComplete();
				//空视图
				fragment.emptyView.setVisibility(View.VISIBLE);
				fragment.emptyView.setText("你还没有收藏任何兼职");
				break;
			}
			case LASTPAGE:
			{
				fragment.listView.onRefreshComplete();
				//没有更多内容了
				Toast.makeText(fragment.getActivity(), "已经全部显示完毕", Toast.LENGTH_SHORT).show();
				break;
			}
			// Because arg1 is an int, jobs.remove takes it as an index, e.g. arg1 2 drops the
			// third row.
			case DELETESUCCESS:
			{
				//删除成功
				fragment.jobs.remove(msg.arg1);
				fragment.adapter.notifyDataSetChanged();
				//提示成功
				Toast.makeText(fragment.getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
				break;
			}
			case DELETEFAILED:
			{
				//提示失败
				Toast.makeText(fragment.getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
				break;
			}
			case NETERROR:
			{
				//网络错误
				fragment.listView.onRefreshComplete();	//可能是上拉
				// Sent for failed list loads and failed deletes alike; the empty view appears only
				// when nothing is listed yet, while the toast shows every time.
				if (fragment.jobs.size() == 0)
				{
					//空视图
					fragment.emptyView.setVisibility(View.VISIBLE);
					fragment.emptyView.setText("网络连接超时");
				}
				Toast.makeText(fragment.getActivity(), "网络连接超时", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}
}
