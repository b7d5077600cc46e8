/*
 * Sends one form-encoded POST on its own thread, with 5000 ms connect and read timeouts. On status
 * 200 the callback gets the UTF-8 body and then the client's cookies. Every exception, including a
 * non-200 status, goes to onFailure.
 */
package com.soltavan.student.net;

import android.util.Log;

import com.soltavan.student.callback.HttpCallback;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

final class HttpPostThread extends Thread {

	final List params;
	final String url;
	final HttpCallback callback;
	
	HttpPostThread(List params, String url, HttpCallback callback) {
		this.params = params;
		this.url = url;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		DefaultHttpClient client = null;
		try {
			// The raw params list is encoded as UTF-8 name-value pairs, so it must hold
			// NameValuePair items, as HttpUtil.post supplies.
			HttpEntity entity = new UrlEncodedFormEntity(params, "UTF-8");
			HttpPost httpPost = new HttpPost(url);
			httpPost.setEntity(entity);
			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
			HttpConnectionParams.setSoTimeout(httpParams, 5000);
			client = new DefaultHttpClient(httpParams);
			HttpResponse response = client.execute(httpPost);
			// Any status other than 200 is thrown as HttpResponseException and reaches onFailure.
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String str = EntityUtils.toString(response.getEntity(), "utf-8");
				// The client is new for this request, so its store holds only the cookies the
				// server set while answering it.
				List cookies = client.getCookieStore().getCookies();
				//执行回调
				if (callback != null) {
					// onSuccess runs before onCookiesReceived; if it throws, the cookies are never
					// delivered and the catch below calls onFailure as well.
					callback.onSuccess(str);
					callback.onCookiesReceived(cookies);
				}
			} else {
				throw new HttpResponseException(response.getStatusLine().getStatusCode(),
						response.getStatusLine().getReasonPhrase());
			}
		} catch (Exception ex) {
			Log.e("HttpUtil", "post method exception = " + ex.toString());
			ex.printStackTrace();
			//执行回调
			if (callback != null) {
				callback.onFailure(ex);
			}
		} finally {
			// Releases the client's connections, the unread body of a failed post among them.
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}
	}
}
