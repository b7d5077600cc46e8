/*
 * Applies results from the detail screen's network callbacks on the main thread. Code 2 brings
 * parsed comments to append to replies, 12 and 13 report no more or no comments, 14 and 15 give
 * the like outcome, and 107 means a failed request. It shares replies, isPraised and praiseButton
 * with TucaoDatile and its click listener.
 */
package com.soltavan.student.activities;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.Map;

import com.soltavan.student.model.PhotoItem;

/**
 * 吐槽详情消息类，获取吐槽相关评论信息，点赞结果
 */
@SuppressLint("HandlerLeak")
class TucaoDatileHandler extends Handler{
	final TucaoDatile activity;
	TucaoDatileHandler(TucaoDatile activity){
		this.activity=activity;
	}
	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
		case 2:
			// 请求到当前吐槽信息的评论数据，填充评论集合
			activity.loadingDialog.hide();
			// 集合数据
			Map<Integer, Map<String, String>> list = (Map<Integer, Map<String, String>>) msg.obj;
			// The parsed map is keyed by row number from 0 to size-1, and each row's keys carry
			// that same number as a suffix, so row 3 holds id3, comment_time3, content3, nickname3
			// and image3.
			for (Integer i = 0; i < list.size(); i++) {
				Map<String, String> map = list.get(i);
				// 当前评论信息的ID
				String id = map.get("id" + i);
				// 当前评论信息的评论时间
				String date = map.get("comment_time" + i);
				// 当前评论信息的评论内容
				String summary = map.get("content" + i);
				// 当前评论信息的评论的学生昵称
				String studentName = map.get("nickname" + i);
				// 评论者的头像
				String imageUrl = map.get("image" + i);
				// The text order is nickname, then date, then content.
				String[] strings = { studentName, date, summary };

				PhotoItem photoItem = new PhotoItem(id, null,
						strings);
				photoItem.setAvatarUrl(imageUrl);
				Log.e("TucaoDetail", "image path... = " + imageUrl);
				activity.replies.add(photoItem);
			}
			activity.replyAdapter.notifyDataSetChanged();
			break;
		case 12:
			activity.loadingDialog.hide();
			Toast.makeText(activity, "已经全部显示完毕", Toast.LENGTH_SHORT).show();
			break;
		case 13:
			activity.loadingDialog.hide();
			Toast.makeText(activity, "暂无评论数据", Toast.LENGTH_SHORT).show();
			break;
		case 14:
			//点赞成功
			int praiseNumber = Integer.parseInt(activity.praiseCount);
			praiseNumber = praiseNumber + 1;
			activity.praiseButton.setText("点赞(" + praiseNumber + ")");
			activity.isPraised = true;
			//设置返回码
			activity.setResult(5);
			break;
		case 15:
			Toast.makeText(activity, "点赞失败", Toast.LENGTH_SHORT).show();
			break;
		case 107:
			activity.loadingDialog.hide();
			Toast.makeText(activity, "网络连接超时", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

}
