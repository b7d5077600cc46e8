package com.soltavan.student.activities;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AgreementChromeClient extends WebChromeClient {
	
	final AgreementActivity activity;
	
	AgreementChromeClient(AgreementActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returning true marks the alert as handled here, so WebView shows no dialog of its own;
	 * confirming it lets the page's script go on. Confirm and prompt keep the default behavior.
	 */
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		result.confirm();
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {
		return super.onJsConfirm(view, url, message, result);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}

}
