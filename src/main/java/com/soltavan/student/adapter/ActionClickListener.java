/*
 * Handles clicks on the like and comment controls of one AvatarLoadingAdapter row, chosen by the
 * position given at construction. Both actions need a logged-in session; without one, a login
 * toast shows instead.
 */
package com.soltavan.student.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.soltavan.student.R;
import com.soltavan.student.activities.EvaluationRoastActivity;

class ActionClickListener implements View.OnClickListener {
	final AvatarLoadingAdapter owner;

	public ActionClickListener(AvatarLoadingAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	private int position;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// An entry that is already selected counts as liked, so praise is sent only for unselected
		// entries; a selected one gets a toast instead.
		case R.id.activities_cell_like:
			if (owner.session.isLogin()) {
				if (!owner.getEntry(position).isSelected()) {
					owner.praise(position);
				} else {
					Toast.makeText(owner.activity, "你已经点过赞了",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(owner.activity, "请先登录", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.activities_cell_comment:
			if (owner.session.isLogin()) {
				Intent tucaoIntent = new Intent(owner.activity,
						EvaluationRoastActivity.class);
				// The entry id goes in the "discussId" extra, and request code 101 sends the
				// result back to the owner's activity.
				tucaoIntent.putExtra("discussId",
						owner.getEntry(position).getId());
				owner.activity.startActivityForResult(tucaoIntent, 101);
			} else {
				Toast.makeText(owner.activity, "请先登录", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		default:
			break;
		}
	}

}
