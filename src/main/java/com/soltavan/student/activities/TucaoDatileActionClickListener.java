/*
 * Dispatches taps on the roast detail screen's like and comment counters. Both actions need a
 * logged-in user; otherwise they only show a prompt.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.soltavan.student.R;

class TucaoDatileActionClickListener implements View.OnClickListener {
	final TucaoDatile activity;
	TucaoDatileActionClickListener(TucaoDatile activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A like is sent only while isPraised is false. The detail handler sets it after a
		// successful praise reply, so later taps only show a toast.
		case R.id.TucaoLikeNum:
			//首先判断当前用户是否已经登陆了
			if (activity.userInfo.isLogin()) {
				// 再根据命名判断当前用户是否已经点击过赞,配合判断isPraised
				if (activity.isPraised) {
					Toast.makeText(activity, "你已点击过赞了", Toast.LENGTH_LONG).show();
				}else{
					// 没点过赞，发送点赞请求
					activity.sendPraise();
				}
			} else {
				Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.TucaoCommentNum:
			Intent intent;
			if (activity.userInfo.isLogin()) {
				// The comment screen gets this roast's id and reports back under request code 1.
				intent = new Intent(activity, EvaluationRoastActivity.class);
				intent.putExtra("discussId",activity.roastId);
				activity.startActivityForResult(intent, 1);
			} else {
				Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

}
