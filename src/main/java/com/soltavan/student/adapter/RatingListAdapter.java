/*
 * Binds GalleryItem entries to rating rows: an image, three keyword lines, a read-only star bar,
 * and rank badges on the first three rows.
 */
package com.soltavan.student.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.List;

import com.soltavan.student.R;
import com.soltavan.student.model.GalleryItem;

/**
 * 查看评分界面Adapter
 * 
 * */
public class RatingListAdapter extends ArrayAdapter<GalleryItem> {
	private Activity activity;
	private int layoutRes;
	private List<GalleryItem> items;

	public RatingListAdapter(Activity activity, int layoutRes,
			List<GalleryItem> entries) {
		super(activity, layoutRes, entries);
		this.activity = activity;
		this.layoutRes = layoutRes;
		this.items = entries;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryItem item = getItem(position);
		// A fresh view is inflated on every call, so rank images never carry over from another
		// row.
		convertView = LayoutInflater.from(activity).inflate(layoutRes, null);

		ImageView imageView = (ImageView) convertView
				.findViewById(R.id.rating_item_image);
		TextView titleText = (TextView) convertView
				.findViewById(R.id.rating_item_title);
		TextView subtitleText = (TextView) convertView
				.findViewById(R.id.rating_item_subtitle);
		TextView detailText = (TextView) convertView
				.findViewById(R.id.rating_item_detail);
		RatingBar bar = (RatingBar) convertView.findViewById(R.id.ratingbar);
		ImageView rank = (ImageView) convertView.findViewById(R.id.tv_rank);

		// The thumbnail shows at once, and displayImage is then given the same view to update.
		imageView.setImageBitmap(item.getThumbnail());
		item.displayImage(activity, imageView);

		// getKeywords must return at least three elements, or this throws.
		titleText.setText(item.getKeywords()[0]);
		subtitleText.setText(item.getKeywords()[1]);
		detailText.setText(item.getKeywords()[2]);
		bar.setEnabled(false);
		// The stars show the item's getPosition value, and disabling the bar stops the user from
		// changing it.
		bar.setRating(item.getPosition());
		// Only positions 0 to 2 get a badge; later rows keep the layout's default image.
		switch (position) {
		case 0:
			rank.setImageResource(R.drawable.number_1);
			break;
		case 1:
			rank.setImageResource(R.drawable.number_2);
			break;
		case 2:
			rank.setImageResource(R.drawable.number_3);
			break;
		}
		return convertView;
	}
}
