/*
 * Routes a page of collected jobs. A reply shorter than ten characters counts as no data, and
 * offset tells the first page from the last. Longer replies go to JobListParser, which posts the
 * parsed list to the handler.
 */
package com.soltavan.student.collect;

import android.os.Message;
import android.util.Log;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.net.JobListParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

class CollectListCallback implements HttpCallback
{
	CollectJobFragment fragment;
	
	CollectListCallback(CollectJobFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onCookiesReceived(List<Cookie> cookies)
	{
		
	}

	@Override
	public void onSuccess(String data)
	{
		Log.e("CollectJobFragment", "CollectJobFragment get colletion data... = " + data);
		if (data.length() < 10)
		{
			if (fragment.offset == 0)
			{
				//第一页就没有数据
				Message msg = fragment.handler.obtainMessage(CollectHandler.EMPTY);
				fragment.handler.sendMessage(msg);
			} else {
				//已经到最后一页
				Message msg = fragment.handler.obtainMessage(CollectHandler.LASTPAGE);
				fragment.handler.sendMessage(msg);
			}
		} else {
			//解析数据
			fragment.jobListParser = new JobListParser(data, fragment.handler);	
		}
	}

	/**
	 * Undoes the step of 10 a pull-up made, e.g. offset 20 returns to 10, so the next pull-up asks
	 * for the same page; offset 0 is left as is.
	 */
	@Override
	public void onFailure(Exception error)
	{
		//网络不通,发送消息告知UI线程停止刷新
		if (fragment.offset > 0)
		{
			//恢复原值;
			fragment.offset -= 10;
		}
		fragment.handler.sendEmptyMessage(CollectHandler.NETERROR);
	}

}
