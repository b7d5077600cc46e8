/*
 * Choice-dialog listener that writes the chosen string into ModifyResumeActivity's schoolText
 * unchanged.
 */
package com.soltavan.student.activities;

import com.soltavan.student.view.OnChoiceSelectedListener;

/**
 * Shows the picked school on the resume form.
 */
class ResumeSchoolSetter implements OnChoiceSelectedListener {

    final ModifyResumeActivity activity;

    ResumeSchoolSetter(ModifyResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoiceSelected(String choice) {
        activity.schoolText.setText(choice);
    }
}
