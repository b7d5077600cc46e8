/*
 * Opens the map screen and passes the text currently shown in infoView and wageView as the "where"
 * and "money" extras.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;

class MapClickListener implements View.OnClickListener {
	final WorkDatailActivity activity;

	MapClickListener(WorkDatailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// The values are read from the views, so before the detail loads they carry the views'
		// initial text.
		String where = activity.infoView.getText().toString();
		String money = activity.wageView.getText().toString();
		Intent intent = new Intent(activity, MapActivity.class);
		intent.putExtra("where", where);
		intent.putExtra("money", money);
		activity.startActivity(intent);
	}
}
