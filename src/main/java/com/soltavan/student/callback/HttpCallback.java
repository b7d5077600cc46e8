/*
 * Callback for one HTTP request: it receives the cookies, the response text on success, or the
 * exception on failure.
 */
package com.soltavan.student.callback;

import java.util.List;

import org.apache.http.cookie.Cookie;

public interface HttpCallback {
	/**
	 * The cookie type is the Apache HTTP client's, not java.net's.
	 */
	void onCookiesReceived(List<Cookie> cookies);
	
	void onSuccess(String response);
	
	void onFailure(Exception exception);
}
