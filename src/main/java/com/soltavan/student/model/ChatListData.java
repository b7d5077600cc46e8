package com.soltavan.student.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeUser;
import com.soltavan.student.R;
import com.soltavan.student.util.DensityUtil;

import java.io.File;

import net.quanolia.avatars.AvatarDrawableFactory;

public class ChatListData {
	private GotyeMessage message;
	private String name;
	private String subtitle;
	private String imagePath;
	private boolean unread = false;
	private String time;
	private String content;
	private GotyeUser sender;
	private GotyeUser receiver;
	
	/**
	 * All strings start empty and both users null. message stays null until setMessage.
	 */
	public ChatListData() {
		name = "";
		subtitle = "";
		imagePath = "";
		unread = false;
		time = "";
		content = "";
		sender = null;
		receiver = null;
	}
	
	public GotyeMessage getMessage() {
		return message;
	}
	
	public void setSender(GotyeUser sender) {
		this.sender = sender;
	}
	
	public String getName() {
		return name;
	}
	
	public void setReceiver(GotyeUser receiver) {
		this.receiver = receiver;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setMessage(GotyeMessage message) {
		this.message = message;
	}
	
	public void setUnread(boolean unread) {
		this.unread = unread;
	}
	
    /**
     * Builds a bordered round avatar from imagePath, scaled to 40x40 dp. A missing file, an
     * undecodable image or any exception falls back to the sendhint drawable.
     */
    public Drawable loadAvatar(Activity activity) {
    	String filePath = imagePath;
    	AvatarDrawableFactory avatarFactory = new AvatarDrawableFactory(activity.getResources());
    	
    	// A null imagePath makes the File constructor throw, and the catch turns that into the
    	// fallback.
    	try {
    		if (new File(filePath).exists()) {
    			Bitmap bitmap = BitmapFactory.decodeFile(filePath);
    			if (bitmap != null) {
    				// Both sides use the same dp size, so non-square images are stretched to a
    				// square.
    				Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, DensityUtil.dpToPx(activity, 40.0F), DensityUtil.dpToPx(activity, 40.0F), true);
    				return avatarFactory.getBorderedRoundedAvatarDrawable(scaledBitmap);
    			}
    		}
    	}
    	catch (Exception e) {
    		Log.e("ChatListData", "getImage()...exception = " + e.toString());
    	}
    	
    	// This fallback decode is outside the try, so its failure reaches the caller.
    	return avatarFactory.getBorderedRoundedAvatarDrawable(BitmapFactory.decodeResource(activity.getResources(), R.drawable.sendhint));
    }
    
	public String getTime() {
		return time;
	}
	
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	
	public void setTime(String time) {
		this.time = time;
	}
	
	public String getSubtitle() {
		return subtitle;
	}
	
	public boolean isUnread() {
		return unread;
	}
	
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	public GotyeUser getReceiver() {
		return receiver;
	}
	
	public String getImagePath() {
		return imagePath;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
}
