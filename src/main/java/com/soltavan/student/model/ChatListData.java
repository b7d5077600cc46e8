/*
 * Holds one row of a chat list: the latest message text, its send time, an unread flag, the two
 * user names, an optional GotyeMessage, sender and receiver GotyeUser objects, and a local avatar
 * image path. The no-argument constructor sets every string to empty and both users to null, and
 * message also stays null. loadAvatar turns imagePath into a round bordered avatar Drawable. It
 * falls back to the sendhint drawable resource when the file cannot be used.
 */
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
	private String newestMessage;
	private String sendTime;
	private String imagePath;
	private boolean unread = false;
	private String otherName;
	private String userName;
	private GotyeUser sender;
	private GotyeUser receiver;
	
	public ChatListData() {
		newestMessage = "";
		sendTime = "";
		imagePath = "";
		unread = false;
		otherName = "";
		userName = "";
		sender = null;
		receiver = null;
	}
	
	public GotyeMessage getMessage() {
		return message;
	}
	
	public void setSender(GotyeUser sender) {
		this.sender = sender;
	}
	
	public String getNewestMessage() {
		return newestMessage;
	}
	
	public void setReceiver(GotyeUser receiver) {
		this.receiver = receiver;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public void setNewestMessage(String newestMessage) {
		this.newestMessage = newestMessage;
	}
	
	public void setMessage(GotyeMessage message) {
		this.message = message;
	}
	
	public void setUnread(boolean unread) {
		this.unread = unread;
	}
	
    /**
     * Tries the file at imagePath first. If the file exists and BitmapFactory.decodeFile returns a
     * bitmap, that bitmap is scaled so width and height both come from DensityUtil.dpToPx for 40
     * dp, then wrapped by the factory. A missing or undecodable file falls through to the sendhint
     * resource. So does any exception, which is logged first; an example is the
     * NullPointerException from new File when imagePath was set to null. The fallback decode sits
     * outside the try, so an error there reaches the caller.
     */
    public Drawable loadAvatar(Activity activity) {
    	String filePath = imagePath;
    	AvatarDrawableFactory avatarFactory = new AvatarDrawableFactory(activity.getResources());
    	
    	try {
    		if (new File(filePath).exists()) {
    			Bitmap bitmap = BitmapFactory.decodeFile(filePath);
    			if (bitmap != null) {
    				Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, DensityUtil.dpToPx(activity, 40.0F), DensityUtil.dpToPx(activity, 40.0F), true);
    				return avatarFactory.getBorderedRoundedAvatarDrawable(scaledBitmap);
    			}
    		}
    	}
    	catch (Exception e) {
    		Log.e("ChatListData", "getImage()...exception = " + e.toString());
    	}
    	
    	return avatarFactory.getBorderedRoundedAvatarDrawable(BitmapFactory.decodeResource(activity.getResources(), R.drawable.sendhint));
    }
    
	public String getOtherName() {
		return otherName;
	}
	
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	
	public void setOtherName(String otherName) {
		this.otherName = otherName;
	}
	
	public String getSendTime() {
		return sendTime;
	}
	
	public boolean isUnread() {
		return unread;
	}
	
	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
	
	public GotyeUser getReceiver() {
		return receiver;
	}
	
	public String getImagePath() {
		return imagePath;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
}
