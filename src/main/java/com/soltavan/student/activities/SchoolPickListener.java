/*
 * Receives the school chosen in the dialog opened by RegisterHandler and writes it to
 * RegisterActivity's schoolName field and school text view.
 */
package com.soltavan.student.activities;

class SchoolPickListener implements com.soltavan.student.view.OnChoiceSelectedListener {

    final RegisterHandler parent;

    SchoolPickListener(RegisterHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onChoiceSelected(String choice) {
        parent.activity.schoolName = choice;
        parent.activity.schoolText.setText(choice);
    }

}
