/*
 * On the dialog's OK button, asks the fragment to delete the collected job at the stored position,
 * then closes the dialog.
 */
package com.soltavan.student.collect;

import android.content.DialogInterface;

class CancelDialogOkListener implements DialogInterface.OnClickListener
{
	int position;
	CollectJobFragment fragment;
	
	CancelDialogOkListener(CollectJobFragment fragment, int position)
	{
		this.fragment = fragment;
		this.position = position;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		//执行取消收藏操作
		fragment.deleteJob(position);
		dialog.dismiss();
	}
}
