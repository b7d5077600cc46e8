/*
 * Applies the results of job-list requests to HomeTypeActivity on the handler's thread. The
 * message codes come from HomeTypeRequestCallback and from broadcasts: -100 reloads, 1 appends a
 * page, 11 means nothing was found, 12 means no more pages, and 107 means a timeout.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.soltavan.student.model.UserProfile;

import java.util.List;

class HomeTypeHandler extends Handler {

    final HomeTypeActivity activity;

    HomeTypeHandler(HomeTypeActivity activity) {//构造函数
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {//获取携带过来的应答码
            case -100:
                // Resets the paging offset and empties the list before requesting offset 0, so the
                // reload starts from the top.
                activity.pageIndex = 0;
                activity.jobs.clear();
                activity.requestJobs(0,activity.selectedTypes);
                break;
            case 1:
                activity.loadingView.setVisibility(View.GONE);
                activity.jobListView.onRefreshComplete();
                // msg.obj must be a List of UserProfile; any other type fails when it is added.
                activity.jobs.addAll((List<UserProfile>) msg.obj);//将数据加入，刷新
                // This loop goes over the whole list, not only the new page, so the earlier rows
                // are stamped with the current typeIndex again.
                for (int index = 0; index < activity.jobs.size(); index++) {
                    UserProfile jobInfo = activity.jobs.get(index);
                    jobInfo.setTypeIndex(activity.typeIndex);//记录当前选中标题栏的数据
                }
                activity.jobAdapter.notifyDataSetChanged();//提醒刷新被改变了
                break;
            case 11:
                activity.jobListView.onRefreshComplete();
                activity.loadingView.setVisibility(View.GONE);
                Toast.makeText(activity, "没有搜索到相关兼职信息", Toast.LENGTH_SHORT).show();
                break;
            case 12:
                // Every case stops the refresh animation so the pull-to-refresh list is released.
                activity.loadingView.setVisibility(View.GONE);
                activity.jobListView.onRefreshComplete();
                Toast.makeText(activity, "已经全部显示完毕", Toast.LENGTH_SHORT).show();
                break;
            case 107:
                activity.loadingView.setVisibility(View.GONE);
                activity.jobListView.onRefreshComplete();
                // Refreshes the adapter on a timeout too, since a pull-down may already have
                // cleared the list.
                activity.jobAdapter.notifyDataSetChanged();
                Toast.makeText(activity.getApplicationContext(), "网络连接超时", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
