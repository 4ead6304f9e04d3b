/*
 * Reports the feedback task's progress and outcome. onStart shows a non-cancelable progress
 * dialog. onResult dismisses it; on true it closes the feedback dialog and shows a success toast,
 * and on false it only shows an error toast, leaving the dialog open.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.ResourceIds;
import com.altatro.recite.task.TaskCallback;
import com.altatro.recite.view.ToastHelper;

/**
 * 反馈提交结果回调：成功关闭对话框并提示，失败只提示。
 */
final class FeedbackResultCallback implements TaskCallback {

	/** 反馈提交执行体 */
	private final FeedbackSubmitHandler parent;

	FeedbackResultCallback(FeedbackSubmitHandler parent) {
		this.parent = parent;
	}
	@Override
	public void onResult(Object result) {

		// The task result must be a Boolean; a null result would fail when it is unboxed at the
		// if.
		final Boolean resp = (Boolean) result;

		// 流程 3: 得到反馈提交结果后，关闭对话框并提示
		showFeedbackResult(resp);
	}

	@Override
	public void onStart() {

		// 流程 1: 开始发送反馈信息后，提示信息
		parent.activity.showNonCancelableProgressDialog(parent.activity, parent.activity.getString(ResourceIds.dialog_feedback_sending));
	}

	/**
	 * 显示提交反馈结果。
	 */
	private void showFeedbackResult(Boolean result) {

		// The progress dialog from onStart is dismissed first, on both outcomes.
		parent.activity.dismissProgressDialog();
		if (result) {

			parent.fragment.close();

			ToastHelper.showSuccess(
					parent.activity.getApplicationContext(), parent.activity
							.getString(ResourceIds.dialog_feedback_success));
		} else {

			ToastHelper.showError(
					parent.activity.getApplicationContext(), parent.activity
							.getString(ResourceIds.dialog_feedback_fail));
		}
	}

}
