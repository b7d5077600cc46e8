/*
 * Wraps a themed Dialog whose content is the dialog_loading layout, and exposes show, hide and a
 * text setter for the LoadingView inside it. The constructor builds the whole dialog at once, so
 * setMessage works before show is called. hide dismisses the same Dialog object that show
 * displays.
 */
package com.soltavan.student.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.soltavan.student.R;

/**
 * 用于显示加载动画的对话框类
 */
public class LoadingDialog {
	private Context context;
	private Dialog dialog;
	private LoadingView loadingView;
	private View contentView;

	public LoadingDialog(Context context) {
		this.context = context;
		initView();
	}

	/**
	 * 初始化函数，配置对话框
	 */
	private void initView() {
		// 对话框主题
		dialog = new Dialog(context, 2131362039);
		contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_loading, null);
		loadingView = (LoadingView) contentView.findViewById(R.id.loading_view);
		dialog.setContentView(contentView);
	}

	/**
	 * 显示对话框
	 */
	public void show() {
		dialog.show();
	}

	/**
	 * 设置{@link LoadingView}上显示的信息
	 * 
	 * @param content
	 *            加载信息
	 */
	public void setMessage(CharSequence content) {
		loadingView.setLoadingText(content);
	}

	/**
	 * 取消显示对话框
	 */
	public void hide() {
		dialog.dismiss();
	}
}
