/*
 * Turns the server's reply to a remove-collected-job request into a message for the fragment's
 * handler, tagged with the list position given at construction, so the handler can either drop
 * that row or report failure.
 */
package com.soltavan.student.collect;

import android.os.Message;
import android.util.Log;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

class CancelCollectCallback implements HttpCallback
{
	int position;
	CollectJobFragment fragment;
	
	CancelCollectCallback(CollectJobFragment fragment, int position)
	{
		this.fragment = fragment;
		this.position = position;
	}
	@Override
	public void onCookiesReceived(List<Cookie> cookies)
	{
		
	}

	@Override
	public void onSuccess(String data)
	{
		Log.e("CollectJobFragment", "CollectJobFragment cancel collect job response = " + data);
		JsonParser jsonParser = new JsonParser(data);
		int key = jsonParser.getKey();
		Message msg = new Message();
		// A key of 1 means removed.
		if (key == 1)
		{
			//删除成功
			msg.what = CollectHandler.DELETESUCCESS;
		} else {
			//删除失败
			msg.what = CollectHandler.DELETEFAILED;
		}
		// The handler removes the entry of jobs at this index when the delete succeeded.
		msg.arg1 = position;
		fragment.handler.sendMessage(msg);
	}

	@Override
	public void onFailure(Exception error)
	{
		//网络不通,发送消息告知UI线程
		fragment.handler.sendEmptyMessage(CollectHandler.NETERROR);
	}

}
