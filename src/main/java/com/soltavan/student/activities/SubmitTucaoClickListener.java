/*
 * Validates the roast text before submitting. Empty input and input over 200 characters each show
 * a toast, so only 1 to 200 characters reach activity.submitContent.
 */
package com.soltavan.student.activities;

import android.view.View;
import android.widget.Toast;

class SubmitTucaoClickListener implements View.OnClickListener {

    final EvaluationRoastActivity activity;

    SubmitTucaoClickListener(EvaluationRoastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String information = activity.contentInput.getText().toString();
        if (information.equals("") || information.length() == 0) {
            Toast.makeText(activity, "请输入评论内容", Toast.LENGTH_SHORT).show();
        } else {
            // This 200 limit matches TextLengthWatcher's maxLength.
            if (information.length() > 200) {
                Toast.makeText(activity, "内容太多，发表失败", Toast.LENGTH_LONG).show();
            } else {
                activity.submitContent(information);
            }
        }
    }
}
