/*
 * Holds one gallery entry (a label, an in-memory thumbnail, keyword tags, a position and an image
 * URL) and draws the URL's image into an ImageView. The constructor maps name to label and tags to
 * keywords, keeping the caller's array reference. imageUrl stays empty until setImageUrl runs.
 */
package com.soltavan.student.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.soltavan.student.service.ImageLoader;

/**
 * 集合数据管理类
 *
 */
public class GalleryItem {
	/**
	 * 标识名称
	 */
	private String label;
	
	/**
	 * 图片
	 */
	private Bitmap thumbnail;
	private String imageUrl;
	
	/**
	 * 标签
	 */
	private String[] keywords;
	
	/**
	 * 位置
	 */
	private int position;
	

/**
 * 初始化集合数据
 * @param name
 * @param thumbnail
 * @param tags
 * @param position
 */
	public GalleryItem(String name, Bitmap thumbnail, String[] tags, int position) 
	{
		this.label = name;
		this.keywords = tags;
		this.position = position;
		this.thumbnail = thumbnail;
		this.imageUrl = "";
	}
	
	/**
	 * Delegates to the static ImageLoader.display from the service package, not the util
	 * ImageLoader that ImageItem creates.
	 */
	public void displayImage(Activity activity, ImageView image)
	{
		ImageLoader.display(activity, imageUrl, image);
	}
	
	public void setImageUrl(String link)
	{
		imageUrl = link;
	}
	
	/**
	 * 获得关键词
	 * @return
	 */
	public String[] getKeywords() {
		return keywords;
	}
	
	/**
	 * 获得位置
	 * @return
	 */
	public int getPosition() {
		return position;
	}
	
	/**
	 * 获得图片
	 * @return
	 */
	public Bitmap getThumbnail() {
		return thumbnail;
	}

	public String getLabel() {
		return label;
	}
	
}
