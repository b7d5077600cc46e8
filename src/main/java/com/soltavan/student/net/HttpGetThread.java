/*
 * Runs one HTTP GET on its own thread and hands the response body, decoded as UTF-8, to the
 * callback; any exception goes to onFailure instead. A new client is made for each request and
 * shut down at the end.
 */
package com.soltavan.student.net;

import com.soltavan.student.callback.HttpCallback;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

final class HttpGetThread extends Thread {

	final String baseUrl;
	final String query;
	final HttpCallback callback;
	
	HttpGetThread(String baseUrl, String query, HttpCallback callback) {
		this.baseUrl = baseUrl;
		this.query = query;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		DefaultHttpClient httpClient = null;
		try {
			// The query is appended exactly as given, with no separator added.
			String urlStr = baseUrl + query;
			HttpGet request = new HttpGet(urlStr);
			httpClient = new DefaultHttpClient();
			// Connect times out after 3000 ms and a stalled read after 5000 ms, as in posts; both reach onFailure.
			httpClient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 3000);
			httpClient.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 5000);
			HttpResponse response = httpClient.execute(request);
			if (response != null)
			{
				// The body goes to onSuccess whatever the status code; an exception thrown inside
				// onSuccess is caught below and also reported through onFailure.
				String data = EntityUtils.toString(response.getEntity(), "utf-8");
				//执行回调，返回数据
				if (callback != null) {
					callback.onSuccess(data);
				}			
			}
		} catch (Exception e) {
			e.printStackTrace();
			//执行回调
			if (callback != null) {
				callback.onFailure(e);
			}
		} finally {
			// Releases the client's connections, also after a failed request.
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
	}
}
