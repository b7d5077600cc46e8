/*
 * Static helpers over the context's display metrics, so results differ from device to device.
 */
package com.soltavan.student.util;

import android.content.Context;

/**
 * Converts dp to pixels and reads the screen width.
 */
public class DensityUtil {

	/**
	 * Rounds to the nearest pixel: 40dp at density 1.5 gives 60.
	 */
	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		// The width is in pixels for the current orientation.
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
