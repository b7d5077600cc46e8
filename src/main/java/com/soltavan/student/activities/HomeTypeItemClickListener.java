/*
 * Opens the detail screen for the tapped job and passes the job's id under the key "jianzhiid".
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltavan.student.model.UserProfile;

class HomeTypeItemClickListener implements AdapterView.OnItemClickListener {

    final HomeTypeActivity activity;

    HomeTypeItemClickListener(HomeTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is one ahead of the jobs index, so position 1 maps to jobs[0].
        UserProfile job = activity.jobs.get(position - 1);
        Intent intent = new Intent(activity, WorkDatailActivity.class);
        intent.putExtra("jianzhiid", job.getJobId());//把参数2 传递到参数1，封装为键值对
        activity.startActivity(intent);//携带信息 跳入 下一个页面
    }
}
