package com.soltavan.student.collect;

import android.os.Message;
import android.util.Log;

import com.soltavan.student.callback.LoginCallback;
import com.soltavan.student.util.JsonParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

class DeleteCompanyCallback implements LoginCallback {

	final CollectCompanyFragment fragment;
	final int position;

	DeleteCompanyCallback(CollectCompanyFragment collectcompanyfragment,
			int position) {
		fragment = collectcompanyfragment;
		this.position = position;
	}

	@Override
	public void onFailure(Exception exception) {
		// Reuses code 107, so CompanyHandler also ends any refresh and shows its timeout toast.
		fragment.handler.sendEmptyMessage(107);
	}

	@Override
	public void onSuccess(String result) {
		Log.e("CollectCompanyFragment", (new StringBuilder()).append(
				"delete company response = ").append(result).toString());
		JsonParser jsonparser = new JsonParser(result);
		// Key 1 means the server removed the entry (what 100); any other key gives 101. arg1
		// carries the list index.
		int key = jsonparser.getKey();
		Message message = new Message();
		if (key == 1)
			message.what = 100;
		else
			message.what = 101;
		message.arg1 = position;
		fragment.handler.sendMessage(message);
	}

	@Override
	public void onCookiesReceived(List<Cookie> list) {
	}
}
