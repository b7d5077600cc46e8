/*
 * Opens the delete confirmation when a collected job is long-pressed.
 */
package com.soltavan.student.collect;

import android.view.View;
import android.widget.AdapterView;

class CollectLongClickListener implements AdapterView.OnItemLongClickListener
{
	CollectJobFragment fragment;
	
	CollectLongClickListener(CollectJobFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id)
	{
		//长按弹出对话框确认是否取消收藏
		fragment.confirmDelete(position - 1);
		// True marks the long press as consumed.
		return true;
	}
}
