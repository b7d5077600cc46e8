/*
 * Reacts to the collect-company checkbox by opening a confirm dialog. Its buttons either send the
 * collect request or revert the box, and both receive this listener so they can reach the
 * EvaluationActivity fields.
 */
package com.soltavan.student.activities;

import android.widget.CompoundButton;

import com.soltavan.student.view.DialogBuilder;

class CollectCompanyListener implements CompoundButton.OnCheckedChangeListener {

    final EvaluationActivity activity;

    CollectCompanyListener(EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking opens no dialog, so the cancel button's setChecked(false) does not reopen
        // one.
        if (isChecked) {
            DialogBuilder dialogBuilder=new DialogBuilder(activity);
            dialogBuilder.setMessage("收藏该公司");
            dialogBuilder.setPositiveButton("确定",new CollectConfirmListener(this));
            dialogBuilder.setNegativeButton("取消", new CollectCancelListener(this));
            dialogBuilder.create().show();
        }
    }
}
