package com.soltavan.student.collect;

import android.os.Message;
import android.util.Log;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

class DeleteCompanyCallback implements HttpCallback {

	final CollectCompanyFragment fragment;
	final int position;

	DeleteCompanyCallback(CollectCompanyFragment collectcompanyfragment,
			int position) {
		fragment = collectcompanyfragment;
		this.position = position;
	}

	@Override
	public void onFailure(Exception exception) {
		// Reuses NETERROR, so CompanyHandler also ends any refresh and shows its timeout toast.
		fragment.handler.sendEmptyMessage(CollectHandler.NETERROR);
	}

	@Override
	public void onSuccess(String result) {
		Log.e("CollectCompanyFragment", (new StringBuilder()).append(
				"delete company response = ").append(result).toString());
		JsonParser jsonparser = new JsonParser(result);
		// Key 1 means the server removed the entry (DELETESUCCESS); any other key gives
		// DELETEFAILED. arg1 carries the list index.
		int key = jsonparser.getKey();
		Message message = new Message();
		if (key == 1)
			message.what = CollectHandler.DELETESUCCESS;
		else
			message.what = CollectHandler.DELETEFAILED;
		message.arg1 = position;
		fragment.handler.sendMessage(message);
	}

	@Override
	public void onCookiesReceived(List<Cookie> list) {
	}
}
