/*
 * Closes the roast detail screen when its back view is tapped, returning any result set earlier.
 */
package com.soltavan.student.activities;

import android.view.View;

class TucaoDatileBackClickListener implements View.OnClickListener {
	final TucaoDatile activity;
	TucaoDatileBackClickListener(TucaoDatile activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
