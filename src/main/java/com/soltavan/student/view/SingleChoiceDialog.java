/*
 * Single-choice dialog that shows a title and a radio list of the given strings, with cancel and
 * confirm buttons. On confirm it looks up the item at the index RadioOptionAdapter reports as
 * selected, passes that string to the listener and closes. Cancel only closes, with no callback.
 * onCreate sets the layout, sizes the window and then finds and wires the views.
 */
package com.soltavan.student.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.soltavan.student.R;
import com.soltavan.student.adapter.RadioOptionAdapter;

import java.util.List;

public class SingleChoiceDialog extends Dialog implements View.OnClickListener {
	private TextView titleView;
	private ListView listView;
	private Button cancelButton;
	private Button confirmButton;

	private Context context;
	// 单选框中的显示项
	private List<String> items;
	// 标题内容
	private String title;
	private RadioOptionAdapter adapter;
	// 选择的回调函数
	private OnChoiceSelectedListener listener;

	/**
	 * Uses the class's fixed theme; the other constructor takes any theme.
	 */
	public SingleChoiceDialog(Context context, List<String> items, String title,
                              OnChoiceSelectedListener listener) {
		// 对话框主题
		this(context, 2131362040, items, title, listener);
	}

	public SingleChoiceDialog(Context context, int theme, List<String> items,
			String title, OnChoiceSelectedListener listener) {
		super(context, theme);
		this.context = context;
		// The list is kept by reference, so confirmSelection indexes whatever it holds at click
		// time.
		this.items = items;
		this.title = title;
		this.listener = listener;
	}

	private void initViews() {
		titleView = (TextView) this.findViewById(R.id.single_choice_title);
		listView = (ListView) this.findViewById(R.id.single_choice_list_view);
		cancelButton = (Button) this
				.findViewById(R.id.single_choice_pick_cancel_button);
		confirmButton = (Button) this
				.findViewById(R.id.single_choice_pick_confirm_button);

		titleView.setText(title);
		// 设置Adapter
		adapter = new RadioOptionAdapter(context, items);
		listView.setAdapter(adapter);

		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * 调整窗口，以适应不同型号手机的屏幕
	 */
	private void adjustWindow() {
		Window window = this.getWindow();
		Resources resources = getContext().getResources();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		WindowManager.LayoutParams params = window.getAttributes();
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// For example, a 720 px wide screen gives a 576 px wide dialog.
		params.width = (int) (displayMetrics.widthPixels * 0.8);
		window.setAttributes(params);
	}

	/**
	 * 确认被选择项，调用回调函数
	 */
	private void confirmSelection() {
		// getSelected must return an index inside items, or get throws. The callback fires before
		// the dialog is dismissed.
		listener.onChoiceSelected(this.items.get(adapter.getSelected()));
		this.dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.single_choice_pick_cancel_button:
			this.dismiss();
			break;
		case R.id.single_choice_pick_confirm_button:
			confirmSelection();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_single_choice);
		// A back press also closes the dialog, without calling the listener.
		this.setCancelable(true);
		this.adjustWindow();
		this.initViews();
	}
}
