/*
 * Holds one chat message: id, numeric type, send time as a long, text content, sender and receiver
 * GotyeUser objects, and a local avatar path. The constructor sets nothing, so imagePath and
 * content start null and the numbers start at 0. loadAvatar builds the same 40 dp round bordered
 * avatar as ChatListData, with the sendhint resource as fallback.
 */
package com.soltavan.student.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.gotye.api.GotyeUser;
import com.soltavan.student.R;
import com.soltavan.student.util.DensityUtil;

import java.io.File;

import net.quanolia.avatars.AvatarDrawableFactory;

public class ChatMessage {
	private long messageId;
	private int type;
	private long sendTime;
	private String content;
	private GotyeUser sender;
	private GotyeUser receiver;
	private String imagePath;
	
	public ChatMessage() {
		
	}
	
	public String getContent() {
		return content;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public void setMessageId(long messageId) {
		this.messageId = messageId;
	}
	
	public void setSender(GotyeUser sender) {
		this.sender = sender;
	}
	
	/**
	 * Each failure is turned into an exception so that one catch returns the fallback. The
	 * failures are a missing file, a null decode result, or the NullPointerException from new File
	 * while imagePath is still null. Unlike ChatListData, nothing is logged on failure; the Log.e
	 * call at the start runs on every call.
	 */
	public Drawable loadAvatar(Activity activity) {
		Log.e("ChatMessage", "1...");
    	AvatarDrawableFactory factory = new AvatarDrawableFactory(activity.getResources());

    	String filePath = imagePath;
    	
    	try {
    		if (!new File(filePath).exists())
    			throw new Exception("not exist");
    		
    		Bitmap bitmap = BitmapFactory.decodeFile(filePath);
    		if (bitmap == null)
    			throw new Exception("bitmap is null");
    		
    		bitmap = Bitmap.createScaledBitmap(bitmap, DensityUtil.dpToPx(activity, 40.0F), DensityUtil.dpToPx(activity, 40.0F), true);
    		
    		return factory.getBorderedRoundedAvatarDrawable(bitmap);
    	}
    	catch (Exception e) {
    		return factory.getBorderedRoundedAvatarDrawable(BitmapFactory.decodeResource(activity.getResources(), R.drawable.sendhint));
    	}
	}
	
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	
	public int getType() {
		return type;
	}
	
	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}
	
	public void setReceiver(GotyeUser receiver) {
		this.receiver = receiver;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
}
