/*
 * Pages the company list. Pull-down empties it and reloads from row 0, while pull-up moves offset
 * forward by 10 and loads from there.
 */
package com.soltavan.student.collect;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CompanyRefreshListener implements
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {

	final CollectCompanyFragment fragment;

	CompanyRefreshListener(CollectCompanyFragment collectcompanyfragment) {
		super();
		fragment = collectcompanyfragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
		// Clearing first matters because CompanyHandler appends each page it receives.
		fragment.companies.clear();
		fragment.offset = 0;
		fragment.loadCompanies(0);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
		fragment.offset = 10 + fragment.offset;
		fragment.loadCompanies(fragment.offset);
	}

}
