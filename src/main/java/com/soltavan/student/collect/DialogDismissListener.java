/*
 * Closes the dialog it is attached to when its button is clicked, and takes no other action.
 */
package com.soltavan.student.collect;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener
{
	CollectJobFragment fragment;
	
	DialogDismissListener(CollectJobFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		//取消对话框
		dialog.dismiss();
	}
}
