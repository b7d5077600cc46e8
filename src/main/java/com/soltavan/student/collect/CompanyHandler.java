/*
 * Applies the results of company loads and removals to CollectCompanyFragment on the thread the
 * handler was built on. Each load outcome first ends the pull-to-refresh animation. It then
 * appends rows, shows the empty text or shows a toast.
 */
package com.soltavan.student.collect;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.List;

class CompanyHandler extends Handler {

	final CollectCompanyFragment fragment;

	CompanyHandler(CollectCompanyFragment collectcompanyfragment) {
		fragment = collectcompanyfragment;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case CollectHandler.COMPLETE:
			fragment.listView.onRefreshComplete();
			// Pages are appended, which is why a pull-down clears companies before reloading from
			// row 0.
			fragment.companies.addAll((List) message.obj);
			fragment.adapter.notifyDataSetChanged();

			break;
		case CollectHandler.EMPTY:
			fragment.listView.onRefreshComplete();
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.emptyView.setText("你还没有收藏任何公司");
			break;
		case CollectHandler.LASTPAGE:
			fragment.listView.onRefreshComplete();
			Toast.makeText(fragment.getActivity(), "已经全部显示完毕", Toast.LENGTH_SHORT)
					.show();
			break;
		case CollectHandler.NETERROR:
			fragment.listView.onRefreshComplete();
			// The timeout text goes into the empty view only when no rows are showing; the toast
			// is shown either way.
			if (fragment.companies.size() == 0) {
				fragment.emptyView.setVisibility(View.VISIBLE);
				fragment.emptyView.setText("网络连接超时");
			}
			Toast.makeText(fragment.getActivity(), "网络连接超时", Toast.LENGTH_SHORT)
					.show();
			break;
		case CollectHandler.DELETESUCCESS:
			// arg1 holds the index captured when the delete was confirmed, and remove(int) drops
			// the row at that index.
			fragment.companies.remove(message.arg1);
			fragment.adapter.notifyDataSetChanged();
			// show confirmation toast
			Toast.makeText(fragment.getActivity(), "删除成功", Toast.LENGTH_SHORT)
					.show();
			break;
		// A failed delete leaves the list untouched and only shows a toast.
		case CollectHandler.DELETEFAILED:
			Toast.makeText(fragment.getActivity(), "删除失败", Toast.LENGTH_SHORT)
					.show();
			break;
		default:
			break;
		}
	}
}
