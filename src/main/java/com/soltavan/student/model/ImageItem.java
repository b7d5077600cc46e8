/*
 * Holds an image entry that points either to a drawable resource id or to an image URL, plus a
 * title, subtitle and description. resourceId starts at -1, below the range isEmpty treats as set.
 */
package com.soltavan.student.model;

import android.app.Activity;
import android.widget.ImageView;

import com.soltavan.student.util.ImageLoader;

public class ImageItem {
	private int resourceId;
	private String title;
	private String subtitle;
	private String imageUrl;
	private String description;
	
	public ImageItem() {
		resourceId = -1;
		title = "";
		subtitle = "";
		imageUrl = "";
		description = "";
	}
	
	public void setResourceId(int resourceId) {
		this.resourceId = resourceId;
	}
	
	/**
	 * Builds a new util ImageLoader on every call and shows imageUrl with the given corner width;
	 * resourceId plays no part here.
	 */
	public void showImage(Activity activity, int cornerWidth, ImageView view) {
		ImageLoader imageLoader = new ImageLoader(activity, 1);
		imageLoader.display(imageUrl, cornerWidth, view);
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * A resource id of 0 or more makes the item non-empty whatever the URL. Otherwise the item is
	 * empty only when imageUrl equals "". For example, resourceId -1 with imageUrl "a.png" gives
	 * false. A null imageUrl with a negative id throws NullPointerException.
	 */
	public boolean isEmpty() {
		if (resourceId >= 0)
			return false;
		
		if (imageUrl.equals(""))
			return true;
		
		return false;
	}
	
	public int getResourceId() {
		return resourceId;
	}
	
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
}
