/*
 * Multi-select dialog that shows a titled checkbox list with a select-all row and a confirm
 * button, and reports the texts of the checked items. The item list, the allSelected flag and
 * checkedStates are static, so every PickerDialog shares them. setSelectedTypes must fill the list
 * before the dialog is created. CheckBoxAdapter and SelectAllClickListener work on the same
 * SelectableItem objects that submit later reads. onCreate sets the layout, sizes the window and
 * then wires the views.
 */
package com.soltavan.student.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltavan.student.R;
import com.soltavan.student.adapter.CheckBoxAdapter;
import com.soltavan.student.model.SelectableItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用于显示多选兼职类型的弹出框
 */
public class PickerDialog extends Dialog implements View.OnClickListener {

	private Button confirmButton;
	/**
	 * Shared by all instances. SelectAllClickListener flips it and picks the select-all icon from
	 * it. Nothing in this class resets it.
	 */
	public static boolean allSelected = false;

	private TextView titleView;
	private ListView listView;
	private Context context;
	// 返回已经选择的兼职类型的列表
	private OnTypesPickedListener callback;
	/**
	 * Position in typeNames used for the title. It must be 0 to 3, or typeNames.get throws in
	 * initViews.
	 */
	private int index;
	private RelativeLayout selectAllLayout;
	CheckBoxAdapter adapter;
	// 选择所有的复选框
	ImageView selectAllIcon;

	// 各选项对应的对话框标题
	private List<String> typeNames = new ArrayList<String>();


	public PickerDialog(Context context, int index, OnTypesPickedListener callback) {
		// 对话框主题
		this(context, 2131362040, index, callback);
	}

	public PickerDialog(Context context, int theme, int index, OnTypesPickedListener callback) {
		super(context, theme);
		this.context = context;
		this.callback = callback;
		this.index = index;
	}

	/**
	 * 初始化函数
	 */
	private void initViews() {
		typeNames.add("兼职分类");
		typeNames.add("兼职时间");
		typeNames.add("兼职地点");
		typeNames.add("结算方式");

		titleView = (TextView) findViewById(R.id.multiple_choice_title);
		listView = (ListView) findViewById(R.id.multiple_choice_list_view);
		selectAllLayout = (RelativeLayout) findViewById(R.id.multiple_choice_select_all_layout);
		selectAllIcon = (ImageView) findViewById(R.id.multiple_choice_select_all_icon);
		confirmButton = (Button) findViewById(R.id.confirm_multiple_choice_button);

		// For example, index 2 picks the third title added above.
		titleView.setText(typeNames.get(index));
		// The adapter gets the static list itself, so any change it makes to the items is seen by
		// submit and by the select-all handler.
		adapter = new CheckBoxAdapter(context, selectAllLayout, selectAllIcon, selectedTypes);
		listView.setAdapter(adapter);

		confirmButton.setOnClickListener(this);
		selectAllLayout.setOnClickListener(new SelectAllClickListener(this));
	}

	/**
	 * Static source list for the checkbox rows. setSelectedTypes refills it in place, so the List
	 * object an adapter already holds stays the same.
	 */
	public static List<SelectableItem> selectedTypes = new ArrayList<SelectableItem>();
	public static HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();

	/**
	 * Clears the existing list first so no earlier items remain, then adds the new elements to it.
	 * The reference handed to CheckBoxAdapter stays valid.
	 */
	public static void setSelectedTypes(List<SelectableItem> selectedTypes) {
		PickerDialog.selectedTypes.clear();
		PickerDialog.selectedTypes.addAll(selectedTypes);
	}

	/**
	 * 调整窗口，以适应不同型号手机的屏幕
	 */
	private void adjustWindow() {
		Window window = getWindow();
		Resources resources = getContext().getResources();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		WindowManager.LayoutParams params = window.getAttributes();
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Width is 80% of the screen, truncated: a 1080 px wide display gives 864 px. Height
		// follows the content.
		params.width = (int) (displayMetrics.widthPixels * 0.8);
		window.setAttributes(params);
	}

	/**
	 * 提交被选中的兼职类型列表。
	 */
	private void submit() {
		List<String> selectedList = new ArrayList<String>();
		// Collects, in list order, the texts of the items whose selected flag is set.
		for (int i = 0; i < PickerDialog.selectedTypes.size(); i++) {
			if (PickerDialog.selectedTypes.get(i).isSelected()) {
				Log.e("PickerDialog", "selected type = " + selectedTypes.get(i).getText());
				selectedList.add(PickerDialog.selectedTypes.get(i).getText());
			}
		}
		// The callback runs even when nothing is picked and then receives an empty list. In that
		// case the dialog stays open and shows a toast instead of closing.
		callback.onTypesPicked(selectedList);
		if (selectedList.size() == 0) {
			Toast.makeText(context, "请选择了在提交", Toast.LENGTH_SHORT).show();
		} else {
			this.dismiss();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_multiple_choice_button:
			submit();
			break;
		default:
			break;
		}
	}

	/**
	 * setContentView must come before initViews, because findViewById only finds views once the
	 * layout is set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_multiple_choice);
		setCancelable(true);
		adjustWindow();
		initViews();
	}

}
