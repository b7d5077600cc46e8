package com.soltavan.student.activities;

import com.soltavan.student.view.OnChoiceSelectedListener;

/**
 * Shows the picked gender on the resume form.
 */
class ResumeTextSetterOne implements OnChoiceSelectedListener {

    final ModifyResumeActivity activity;

    ResumeTextSetterOne(ModifyResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoiceSelected(String choice) {
        activity.genderText.setText(choice);
    }
}
