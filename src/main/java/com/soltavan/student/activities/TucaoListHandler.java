/*
 * Applies the replies to the tucao list requests on the UI thread, where each message's what code
 * picks one branch. A branch may hide the loading dialog, append rows to TucaoActivity's shared
 * comments list, refresh commentAdapter, set an empty view, or show a toast.
 */
package com.soltavan.student.activities;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

import com.soltavan.student.model.PhotoItem;

@SuppressLint("ShowToast")
class TucaoListHandler extends Handler{
	final TucaoActivity activity;
	TucaoListHandler(TucaoActivity activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			//请求到吐槽列表数据
			activity.loadingDialog.hide();
			// 数据集合
			Map<Integer, Map<String, String>> data_list = (Map<Integer, Map<String, String>>) msg.obj;

			// 遍历出集合中每一项数据的字段和值
			for (Integer i = 0; i < data_list.size(); i++) {

				// The outer map is keyed 0 to size minus 1, and each row's keys carry that index
				// as a suffix, so row 2 is read as id2, discuss_time2, content2 and so on.
				Map<String, String> dataMap = data_list.get(i);

				// 当前吐槽信息的ID
				String id = dataMap.get("id" + i);

				// 当前吐槽信息的发布时间
				String date = dataMap.get("discuss_time" + i);

				// 当前吐槽信息的发布内容
				String summary = dataMap.get("content" + i);

				// 当前吐槽信息的点赞数量
				String praiseCount = dataMap.get("praise" + i);

				// 当前吐槽信息的评论数量
				String commentCount = dataMap.get("total" + i);

				// 发布吐槽信息的头像信息
				String imgUrl = dataMap.get("image" + i);

				// 发布当前吐槽信息的学生昵称
				String nickname = dataMap.get("nickname" + i);

				// PhotoItem gets nickname, date and content in this order as its text array; its
				// image slot is null and the avatar URL is set separately.
				String[] strings = { nickname,
						 date, summary };
				PhotoItem photoItem = new PhotoItem(id, null, strings, praiseCount, commentCount);
				photoItem.setAvatarUrl(imgUrl);
				// Rows are appended and never replaced, so a later page adds to the rows already
				// shown.
				activity.comments.add(photoItem);
			}
			// 数据适配器切换数据集合刷新
			activity.commentAdapter.notifyDataSetChanged();
			break;
		case 5:
			Toast.makeText(activity, "点赞失败", Toast.LENGTH_LONG).show();
			break;
		case 12:
			activity.loadingDialog.hide();
			Toast.makeText(activity.getApplicationContext(), "已经全部显示完毕", Toast.LENGTH_SHORT).show();
			break;
		case 100:
			activity.commentAdapter.notifyDataSetChanged();
			break;
		case 101:
			Toast.makeText(activity.getApplicationContext(), "点赞失败", Toast.LENGTH_SHORT).show();
			break;
		case 102:
			activity.loadingDialog.hide();
			// 当没有最新的吐槽时，显示没有数据界面
			TextView aboutView = new TextView(activity);
			aboutView.setGravity(Gravity.CENTER);
			aboutView.setText("就等你来吐槽了...");
			activity.commentList.setEmptyView(aboutView);
			break;
		case 107:
			activity.loadingDialog.hide();
			Toast.makeText(activity.getApplicationContext(), "网络连接超时", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	
}
