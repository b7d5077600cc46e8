/*
 * Builds a bitmap big enough for both the drawable and the label. The drawable is stretched to
 * fill it and the label is drawn centred on top.
 */
package com.soltavan.student.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * Draws text centred on a drawable, for map markers.
 */
public class TextBitmapFactory {
	private Context context;
	private int drawableId;

	public TextBitmapFactory(Context context, int drawableId) {
		this.context = context;
		this.drawableId = drawableId;
	}

	/**
	 * textSize is in sp. The drawable is stretched where the text needs more room than it has.
	 */
	public Bitmap createBitmap(int color, int textSize, String text) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setTextSize(textSize * context.getResources().getDisplayMetrics().scaledDensity);
		paint.setTextAlign(Paint.Align.CENTER);
		// Padding is half the text height on each side: 14sp at scaled density 2 gives 28px text
		// and 14px of padding.
		int padding = (int) paint.getTextSize() / 2;
		Drawable drawable = context.getResources().getDrawable(drawableId);
		int width = Math.max(drawable.getIntrinsicWidth(), (int) paint.measureText(text) + 2 * padding);
		int height = Math.max(drawable.getIntrinsicHeight(), (int) paint.getTextSize() + 2 * padding);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		// The baseline is placed so the text's ascent-to-descent box is centred vertically; ascent
		// is negative, hence the subtraction.
		canvas.drawText(text, width / 2f, (height - paint.ascent() - paint.descent()) / 2f, paint);
		return bitmap;
	}
}
