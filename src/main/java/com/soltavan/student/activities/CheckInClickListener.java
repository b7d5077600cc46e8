package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;

class CheckInClickListener implements View.OnClickListener {
    final CheckInActivity activity;

    CheckInClickListener(CheckInActivity checkinactivity) {
        activity = checkinactivity;
    }

    @Override
    public void onClick(View view) {
        // Four views share this listener, told apart by identity: the back layout closes the
        // screen, the account layout opens for a result, the detail button opens the detail list
        // and the check-in text checks in.
        if (view == activity.backLayout)
            activity.finish();
        else
         
        { if (view == activity.accountLayout) {
            Intent intent = new Intent(activity, WeChatActivity.class);
            intent.putExtra("account", activity.accountName);
            // Request code 1; the current account name goes along as the "account" extra.
            activity.startActivityForResult(intent, 1);
        }
        else if (view == activity.detailButton) { 
        	activity.startActivity(new Intent(activity, CheckInDetail.class)); 
        }
        else if (view == activity.checkInText) {
            activity.checkIn(0);
        }
       
        }}
}
