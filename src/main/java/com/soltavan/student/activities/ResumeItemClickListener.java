/*
 * Opens PersonalResumeActivity for the tapped applicant row, passing that student's id as a string
 * extra named userId.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltavan.student.model.OptionItem;

class ResumeItemClickListener implements AdapterView.OnItemClickListener {

    final SignUpStudentListActivity activity;

    ResumeItemClickListener(SignUpStudentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, PersonalResumeActivity.class);
        // position - 1 skips the pull-to-refresh header row
        OptionItem student = activity.students.get(position - 1);
        // Concatenating with an empty string turns the id into a String, so the extra is a string
        // whatever type getStudentId returns.
        intent.putExtra("userId", "" + student.getStudentId());
        activity.startActivity(intent);
    }

}
