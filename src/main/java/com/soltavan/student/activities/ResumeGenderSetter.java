/*
 * Choice-dialog listener that writes the chosen string into ModifyResumeActivity's genderText
 * unchanged.
 */
package com.soltavan.student.activities;

import com.soltavan.student.view.OnChoiceSelectedListener;

/**
 * Shows the picked gender on the resume form.
 */
class ResumeGenderSetter implements OnChoiceSelectedListener {

    final ModifyResumeActivity activity;

    ResumeGenderSetter(ModifyResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoiceSelected(String choice) {
        activity.genderText.setText(choice);
    }
}
