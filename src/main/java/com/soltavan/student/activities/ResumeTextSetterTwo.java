package com.soltavan.student.activities;

import com.soltavan.student.view.OnChoiceSelectedListener;

/**
 * Shows the picked school on the resume form.
 */
class ResumeTextSetterTwo implements OnChoiceSelectedListener {

    final ModifyResumeActivity activity;

    ResumeTextSetterTwo(ModifyResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoiceSelected(String choice) {
        activity.schoolText.setText(choice);
    }
}
