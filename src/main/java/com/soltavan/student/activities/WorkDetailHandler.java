/*
 * Applies results posted by the work detail's callbacks to its views on the handler's thread,
 * keyed by message.what. Code 1 fills the whole job detail from a UserProfile and decides which
 * controls are usable. Codes 3 to 6 report cancelling or enrolling, 11 and 12 the favourite
 * result, 1006 an avatar for one contacted child, and 1021 and 1022 the message board. The
 * remaining codes show the login prompt, a load or network failure, or the incomplete-profile
 * dialog.
 */
package com.soltavan.student.activities;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.soltavan.student.R;
import com.soltavan.student.model.UserProfile;
import com.soltavan.student.util.HeadImageSelector;
import com.soltavan.student.view.DialogBuilder;

import java.util.List;

class WorkDetailHandler extends Handler {
	final WorkDatailActivity activity;

	WorkDetailHandler(WorkDatailActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		// message.obj must be a UserProfile. The loading indicator and the title view, which shows
		// load errors, are hidden first.
		case 1: {
			activity.loadingHelper.hide();
			activity.titleView.setVisibility(View.GONE);
			UserProfile job = (UserProfile) message.obj;
			activity.companyId = job.getCompanyId();
			Log.e("WorkDetailActivity", "company_id = " + activity.companyId);
			activity.showContactedPeople(job.getStudents());

			// phoneNumber keeps the unmasked number, while the phone view shows only maskPhone's
			// result.
			activity.phoneNumber = job.getContactPhone();

			activity.jobNameView.setText(job.getTitle());
			activity.wageView
					.setText(job.getWage() + job.getWageUnit());
			// Remaining places are getRecruitCount() minus getAdmissionCount(), floored at zero. For
			// example, 10 recruited and 12 admitted show 0/10.
			int placeCount = job.getRecruitCount() - job.getAdmissionCount();
			placeCount = placeCount < 0 ? 0 : placeCount;
			activity.placeView.setText("剩余人数：" + placeCount + "/"
					+ job.getRecruitCount());
			activity.workTimeView.setText(job.getWorkTime());
			activity.infoView.setText(job.getAddress());

			// Auth status 2 shows the logo image; any other value hides it.
			if (job.getAuthStatus() == 2) {
				activity.logoView.setVisibility(View.VISIBLE);
				activity.logoView.setImageResource(R.drawable.partjob_collage);
			} else {
				activity.logoView.setVisibility(View.GONE);
			}
			// 性别要求
			if (job.getGenderRequirement() == 0) {
				activity.postDateView.setText("男女不限");
			} else {
				// Any requirement other than 0 or 1 falls through to the last text.
				if (job.getGenderRequirement() == 1) {
					activity.postDateView.setText("男性");
				} else {
					activity.postDateView.setText("女性");
				}
			}

			activity.addressView.setText(job.getWorkContent());
			activity.typeView.setText(job.getDeadlineTime());
			activity.dateView.setText(job.getContactPerson());
			activity.phoneView.setText(activity
					.maskPhone(job.getContactPhone()));
			activity.descriptionView.setText(job.getCompanyName());

			// Only enroll status 1 switches the button to the cancel text; other values leave the
			// current text in place.
			if (job.getEnrollStatus() == 1) {
				activity.applyButton.setText("取消报名");
			}

			// Calling is allowed only when getPhoneInquiry() is nonzero and the phone number is not
			// empty.
			if (job.getPhoneInquiry() == 0 || activity.phoneNumber.equals("")) {
				activity.canCall = false;
			} else {
				activity.canCall = true;
			}

			// Controls are enabled only when getEndStatus() is 0. When getStatus() is 1, they stay
			// enabled only if getEnrollStatus() is not 0.
			if (job.getEndStatus() == 0) {
				activity.setControlsEnabled(true);

				if (job.getStatus() == 1) {
					if (job.getEnrollStatus() == 0) {
						activity.setControlsEnabled(false);
						activity.evaluateView.setText("该兼职已截止报名");
					} else {
						activity.setControlsEnabled(true);
					}
				}

				if (job.getCollectStatus() == 1) {
					activity.favoriteCheckBox.setEnabled(false);
				} else {
					activity.favoriteCheckBox.setEnabled(true);
				}
			} else {
				activity.setControlsEnabled(false);
			}
		}
			break;

		// Cancel succeeded. When workType is not -1, result 100 is set and the screen finishes
		// instead of staying on the reloaded detail.
		case 3:
			Toast.makeText(activity, "取消报名成功", Toast.LENGTH_LONG).show();
			activity.contactedGroup.removeAllViews();
			activity.loadJobDetail();
			activity.applyButton.setText("立即报名");
			if (activity.workType != -1) {
				activity.setResult(100);
				activity.finish();
			}
			break;
		case 4:
			Toast.makeText(activity, "取消失败", Toast.LENGTH_LONG).show();
			break;
		// Enroll succeeded. The current student's avatar is built from the local image and
		// inserted at index 0 of the contacted group.
		case 5: {
			Toast.makeText(activity, "报名成功", Toast.LENGTH_LONG).show();

			RadioButton radioButton = (RadioButton) activity
					.getLayoutInflater().inflate(R.layout.layout_avatar, null);
			radioButton.setButtonDrawable(activity.createAvatarDrawable(
					HeadImageSelector.loadLocalImage(activity.studentProfile
							.getImageUrl())));
			// Integer.parseInt needs studentId to be numeric. The view id is what
			// PersonalResumeOpenListener later passes on as userId.
			radioButton.setId(Integer.parseInt(activity.studentId));
			activity.contactedGroup.addView(radioButton, 0);
			activity.contactedLayout.setVisibility(View.VISIBLE);
			// The title counts the new avatar on top of contactedList's size; with 3 entries it
			// shows 4.
			activity.contactedTitle.setText("已联系工作的人（"
					+ (activity.contactedList.size() + 1) + "）");

			activity.applyButton.setText("取消报名");
			break;
		}
		case 6:
			Toast.makeText(activity, "报名失败", Toast.LENGTH_LONG).show();
			break;

		// Favourite saved: the box is disabled so it cannot be unchecked or sent again.
		case 11:
			Toast.makeText(activity, "收藏成功", Toast.LENGTH_LONG).show();
			activity.favoriteCheckBox.setEnabled(false);
			break;
		// Favourite failed: the box is unchecked again, and unchecking opens no dialog in
		// CollectCheckListener.
		case 12:
			Toast.makeText(activity, "收藏失败", Toast.LENGTH_LONG).show();
			activity.favoriteCheckBox.setChecked(false);
			break;
		case 20:
			activity.showLoginPrompt();
			break;
		case 21: {
			activity.loadingHelper.hide();
			activity.titleView.setText("获取数据失败");
			activity.titleView.setVisibility(View.VISIBLE);
			Toast.makeText(activity, "获取数据失败", Toast.LENGTH_LONG).show();
			break;
		}
		// Profile incomplete: the favourite box is reset, and a dialog offers either to open
		// profile editing or to just dismiss.
		case 25: {
			activity.favoriteCheckBox.setChecked(false);
			DialogBuilder dialog = new DialogBuilder(activity);
			dialog.setMessage("个人信息不完善，是否填写个人信息");
			dialog.setPositiveButton("确定", new ModifyResumeDialogListener(this));
			dialog.setNegativeButton("取消", new DismissDialogListener(this));
			dialog.create().show();
		}
			break;

		// Network timeout: only the loading indicator is hidden, and the views keep their current
		// contents.
		case 107:
			activity.loadingHelper.hide();
			Toast.makeText(activity.getApplicationContext(), "网络连接超时",
					Toast.LENGTH_SHORT).show();
			break;

		case 1001:
			Toast.makeText(activity, "取消报名30分钟后才可再次报名",
					Toast.LENGTH_SHORT).show();
			break;

		// Disables the favourite box without showing a toast.
		case 1003:
			activity.favoriteCheckBox.setEnabled(false);
			break;

		// Sets a loaded avatar on the contacted child at arg1. obj is the placeholder avatar when the
		// bitmap failed to load.
		case 1006:
			// arg1 indexes the contactedGroup child as the group stands when this message is
			// handled.
			RadioButton radio = (RadioButton) activity.contactedGroup
					.getChildAt(message.arg1);
			radio.setButtonDrawable((Drawable) message.obj);
			break;
		// Replaces messageList with the posted list, then refreshes the count text and the
		// adapter. For example, 4 entries show 共4条咨询记录.
		case 1021: {
			activity.messageList.clear();
			activity.messageList.addAll((List) message.obj);
			activity.consultCountView.setText("共" + activity.messageList.size() + "条咨询记录");
			activity.listAdapter.notifyDataSetChanged();
		}
			break;

		// The board returned key 0. The count shows zero, but messageList is left as it is.
		case 1022: {
			Log.e("WorkDetailActivity", "load message board return key=0, code = 1022");
			activity.consultCountView.setText("共0条咨询记录");
		}
			break;
		}
	}
}
