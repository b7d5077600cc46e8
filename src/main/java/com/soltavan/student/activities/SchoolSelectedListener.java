/*
 * Stores a chosen school on RegisterActivity and shows it in the school text view, reaching the
 * activity directly rather than through RegisterHandler.
 */
package com.soltavan.student.activities;

class SchoolSelectedListener implements com.soltavan.student.view.OnChoiceSelectedListener {

    final RegisterActivity activity;

    SchoolSelectedListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoiceSelected(String choice) {
        activity.schoolName = choice;
        activity.schoolText.setText(choice);
    }
}
