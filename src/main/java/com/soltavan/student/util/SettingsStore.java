/*
 * Wraps one named SharedPreferences file, opened in private mode, with a typed getter and setter
 * per key; each setter writes its key and commits right away, and each getter supplies its own
 * default when the key is unset.
 */
package com.soltavan.student.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 设置存储辅助类，方便使用SharedPreferences对系统设置的参数进行访问
 */
public class SettingsStore {

	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	/**
	 * 实例化目标Key/Value对的SharedPreferences。使用的目标文件名字不同，可以隔离出一组单独的名称-值对组合。
	 * 
	 * @param ctx
	 *            页面的上下文
	 * @param settingsName
	 *            需要访问的目标文件名字
	 */
	@SuppressLint("CommitPrefEdits")
	public SettingsStore(Context ctx, String settingsName) {
		// 私有文件模式
		prefs = ctx.getSharedPreferences(settingsName, Context.MODE_PRIVATE);
		// One Editor is created here and reused by every setter; because each setter commits,
		// nothing stays pending between calls.
		editor = prefs.edit();
	}

	// 一堆getter/setter

	public String getRemAccount() {
		// String keys read as empty text until first set, so an unset value and a stored empty one
		// look the same.
		return prefs.getString("remaccount", "");
	}

	public void setRemAccount(String remAccount) {
		editor.putString("remaccount", remAccount);
		// commit writes to disk synchronously on the calling thread before returning.
		editor.commit();
	}

	public String getRemPassword() {
		return prefs.getString("rempassword", "");
	}

	public void setRemPassword(String remPassword) {
		editor.putString("rempassword", remPassword);
		editor.commit();
	}

	public String getUserChattingName() {
		return prefs.getString("userChattingName", "");
	}

	public void setUserChattingName(String userChattingName) {
		editor.putString("userChattingName", userChattingName);
		editor.commit();
	}

	public String getImagePath() {
		return prefs.getString("imagePath", "");
	}

	public void setImagePath(String imagePath) {
		editor.putString("imagePath", imagePath);
		editor.commit();
	}
	
	public int getPushMsgCount() {
		return prefs.getInt("pushMsgCount", 0);
	}

	public void setPushMsgCount(int pushMsgCount) {
		editor.putInt("pushMsgCount", pushMsgCount);
		editor.commit();
	}
	
	public String getAppUrl() {
		return prefs.getString("app_url", "");
	}

	public void setAppUrl(String appUrl) {
		editor.putString("app_url", appUrl);
		editor.commit();
	}

	public boolean isMsgAlert() {
		// Defaults differ per alert: message and voice alerts read true when never set, while
		// vibration reads false.
		return prefs.getBoolean("msg_alert", true);
	}

	public void setMsgAlert(boolean msgAlert) {
		editor.putBoolean("msg_alert", msgAlert);
		editor.commit();
	}

	public boolean isVibrateAlert() {
		return prefs.getBoolean("vibrate_alert", false);
	}

	public void setVibrateAlert(boolean vibrateAlert) {
		editor.putBoolean("vibrate_alert", vibrateAlert);
		editor.commit();
	}

	public boolean isVoiceAlert() {
		return prefs.getBoolean("voice_alert", true);
	}

	public void setVoiceAlert(boolean voiceAlert) {
		editor.putBoolean("voice_alert", voiceAlert);
		editor.commit();
	}

}
