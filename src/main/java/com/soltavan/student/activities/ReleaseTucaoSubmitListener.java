/*
 * Validates the tucao text on submit and calls submitTucao only for nonempty content of at most
 * 200 characters; otherwise it shows a toast and sends nothing.
 */
package com.soltavan.student.activities;

import android.view.View;
import android.widget.Toast;

class ReleaseTucaoSubmitListener implements View.OnClickListener {

    final ReleaseTucaoActivity activity;

    ReleaseTucaoSubmitListener(ReleaseTucaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String content = this.activity.contentEdit.getText().toString();
        // The literal text "null" is treated as empty input. A 200-character entry passes and 201
        // is rejected.
        if (!content.equals("null") && content.length() != 0) {
            if (content.length() > 200) {
                Toast.makeText(this.activity, "内容太多，发表失败", Toast.LENGTH_LONG).show();
            } else {
                this.activity.submitTucao(content);
            }
        } else {
            Toast.makeText(this.activity, "请输入吐槽内容", Toast.LENGTH_SHORT).show();
        }

    }

}
