package com.soltavan.student.collect;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltavan.student.activities.CompanyInfoActivity;

class CompanyClickListener implements AdapterView.OnItemClickListener {

	final CollectCompanyFragment fragment;

	CompanyClickListener(CollectCompanyFragment collectcompanyfragment) {
		fragment = collectcompanyfragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions run one ahead of the list index, so position 1 is companies[0]; a non-numeric
		// company id throws NumberFormatException.
		int companyId = Integer.parseInt(fragment.companies.get(position - 1)
				.getCompanyId());
		Intent intent = new Intent(fragment.getActivity(),
				CompanyInfoActivity.class);
		intent.putExtra("company_id", companyId);
		fragment.startActivity(intent);
	}
}
