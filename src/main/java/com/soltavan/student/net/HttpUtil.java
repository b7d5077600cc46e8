/*
 * Starts each GET or POST on a new thread and returns at once. Callbacks therefore run on that
 * thread, not the caller's, so code that touches views must hand results on, as the collect
 * callbacks do through a Handler.
 */
package com.soltavan.student.net;

import com.soltavan.student.callback.HttpCallback;

import java.util.List;

import org.apache.http.NameValuePair;

public class HttpUtil {
	
	/**
	 * get data from baseUrl + query.
	 */
	public static void get(String baseUrl, String query, HttpCallback callback) {
		new HttpGetThread(baseUrl, query, callback).start();
	}
	
	/**
	 * post data to server.
	 */
	public static void post(String url, List<? extends NameValuePair> params, 
			HttpCallback callback) {
		new HttpPostThread(params, url, callback).start();
	}
	
}
