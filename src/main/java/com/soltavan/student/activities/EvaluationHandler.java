/*
 * UI-thread dispatcher for EvaluationActivity, fed by its HTTP callbacks. It stores company
 * details, reports evaluation and collect results, and locks controls once the company is
 * collected or already rated.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.soltavan.student.model.ContactInfo;

class EvaluationHandler extends Handler{

    final EvaluationActivity activity;

    EvaluationHandler(EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what){
            case 1:
                // msg.obj must be a ContactInfo here; the logo and name stored from it later go
                // into the collect request.
                activity.companyLogo = ((ContactInfo) msg.obj).getLogo();
                activity.companyName = ((ContactInfo) msg.obj).getCompanyName();
                break;
            case 100:
                Toast.makeText(activity,"评价成功",Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            case 101:
                Toast.makeText(activity,"评价失败",Toast.LENGTH_SHORT).show();
                break;
            case 107:
                Toast.makeText(activity,"网络连接超时",Toast.LENGTH_SHORT).show();
                break;
            case 11:
                Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
                break;
            case 12:
                Toast.makeText(activity, "收藏失败", Toast.LENGTH_SHORT).show();
                break;
            case 13:
                // Disables the collect checkbox, so no further collect dialog can be opened from
                // it.
                activity.collectCompanyCheck.setEnabled(false);
                break;
            case 14:
                // IsEvaluatedCallback packs the three stars as arg1, arg2 and a boxed int in obj.
                // Showing them and disabling submit blocks a second evaluation.
                activity.ratingOne.setRating(msg.arg1);
                activity.ratingTwo.setRating(msg.arg2);
                activity.ratingThree.setRating((int) msg.obj);
                activity.submitButton.setEnabled(false);
                break;
        }
    }
}
