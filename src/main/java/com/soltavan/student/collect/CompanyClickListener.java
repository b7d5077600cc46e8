package com.soltavan.student.collect;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltavan.student.activities.CompanyInfoActivity;
import com.soltavan.student.model.ContactInfo;

class CompanyClickListener implements AdapterView.OnItemClickListener {

	final CollectCompanyFragment fragment;

	CompanyClickListener(CollectCompanyFragment collectcompanyfragment) {
		fragment = collectcompanyfragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// Positions run one ahead of the list index, so position 1 is companies[0]; a non-numeric
		// signature throws NumberFormatException.
		int j = (Integer.parseInt(((ContactInfo) fragment.companies.get(i - 1))
				.getSignature()));
		Intent intent = new Intent(fragment.getActivity(),
				CompanyInfoActivity.class);
		intent.putExtra("company_id", j);
		fragment.startActivity(intent);
	}
}
