/*
 * Click handler for the guide's start button that opens the next screen and then marks the first
 * run as done.
 */
package com.soltavan.student.adapter;

import android.view.View;

final class StartButtonListener implements View.OnClickListener {
	final GuidePagerAdapter pager;

	StartButtonListener(GuidePagerAdapter guidePagerAdapter) {
		pager = guidePagerAdapter;
	}

	public void onClick(View v) {
		pager.startNextScreen();
		pager.markFirstRunDone();
	}
}
