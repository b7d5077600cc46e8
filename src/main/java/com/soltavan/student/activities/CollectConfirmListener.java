/*
 * Positive-button handler of the collect dialog. It dismisses the dialog, then posts the company
 * id, name and logo and the student id from EvaluationActivity. EvaluationCollectCompanyCallback
 * handles the reply.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.soltavan.student.net.HttpUtil;

class CollectConfirmListener implements DialogInterface.OnClickListener {

    final CollectCompanyListener owner;

    CollectConfirmListener(CollectCompanyListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        // companyName and companyLogo are set by EvaluationHandler message 1, so before that
        // message arrives they hold whatever the activity had assigned.
        parameters.add(new BasicNameValuePair("company_id",owner.activity.companyId ));
        parameters.add(new BasicNameValuePair("company_name",owner.activity.companyName));
        parameters.add(new BasicNameValuePair("logo",owner.activity.companyLogo));
        parameters.add(new BasicNameValuePair("student_id",owner.activity.studentId));
        HttpUtil.post("http://service.example/index.php/Home/Student/collect_company", parameters, new EvaluationCollectCompanyCallback(this));
    }
}
