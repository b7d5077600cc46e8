/*
 * Opens WorkDatailActivity for a tapped push message, reading the job id from the matching
 * UserProfile in activity.messages.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltavan.student.model.UserProfile;

class PushMsgItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    PushMsgItemClickListener(PushMsgListActivity activity) {
        super();
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(activity, com.soltavan.student.activities.WorkDatailActivity.class);
        // position - 1 skips the row the pull-to-refresh list puts ahead of the data, so position
        // 1 is messages index 0.
        UserProfile profile = activity.messages.get(position - 1);
        intent.putExtra("jianzhiid", profile.getJobId());
        activity.startActivity(intent);
    }

    final PushMsgListActivity activity;
}
