/*
 * Closes TucaoActivity when the bound back view is tapped.
 */
package com.soltavan.student.activities;

import android.view.View;

class TucaoBackClickListener implements View.OnClickListener {
	final TucaoActivity activity;
	TucaoBackClickListener(TucaoActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
