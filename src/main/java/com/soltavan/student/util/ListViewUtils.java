/*
 * Sets a ListView's height to the sum of all its rows plus the dividers between them, measuring
 * each row view built by the adapter and writing the total into the layout params.
 */
package com.soltavan.student.util;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {

	public static void setListViewHeight(ListView listView){
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if(listAdapter != null){
			int totalHeight = 0;
			for(int i=0; i<listAdapter.getCount(); i++){
				// listAdapter.getCount()返回数据项的数目
				LinearLayout listItem = (LinearLayout)listAdapter.getView(i,null,listView);
				listItem.measure(0, 0); // 测量View的大小
				totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
			}
			
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// E.g. three rows of 50 px with a 2 px divider give 150 + 2*2 = 154 px.
			params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount()-1)); // getDividerHeight获取子项间分隔符占用的高度
			// params.height最后得到整个ListView完整显示所需要的高度
			listView.setLayoutParams(params);
		}
	}
	
}
