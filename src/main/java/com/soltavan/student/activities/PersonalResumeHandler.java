/*
 * Applies resume results on the handler's thread. Code 100 fills the activity's views from a
 * ProfileInfo, while 101 and 107 from PersonalResumeCallback hide the loading dialog and show a
 * toast. All values are written through the activity's package-visible fields, so those views must
 * exist before any message arrives.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.soltavan.student.model.ProfileInfo;
import com.soltavan.student.service.ImageLoader;

class PersonalResumeHandler extends Handler {
    PersonalResumeHandler(PersonalResumeActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
        case 100:
            activity.loadingDialog.hide();
            ProfileInfo profile = (ProfileInfo) msg.obj;
            activity.resume = profile;
            // An empty nickname or the other literal shown here triggers a prompt toast, but the
            // views are still filled afterwards.
            if (profile.getNickname().equals("") || profile.getNickname().equals("新用户"))
                Toast.makeText(activity, "请完善个人简历", Toast.LENGTH_SHORT).show();
            ImageLoader.display(activity, profile.getAvatarPath(), activity.avatarView);
            activity.ageView.setText(profile.getStudentName());
            activity.nameView.setText(profile.getNickname());
            // Gender 0 and 1 each set a fixed label; any other value leaves schoolView unchanged.
            if (profile.getGender() == 0)
                activity.schoolView.setText("\u7537");
            else if (profile.getGender() == 1)
                activity.schoolView.setText("\u5973");
            activity.majorView.setText(profile.getHeight());
            // The three region parts are joined with no separator between them.
            activity.gradeView.setText(profile.getProvince() + profile.getCity() + profile.getArea());
            activity.cityView.setText(profile.getSchool());
            activity.addressView.setText(profile.getMobile());
            activity.hobbyView.setText(profile.getQq());
            activity.jobView.setText(profile.getEmail());
            activity.salaryView.setText(profile.getBirthYear());
            activity.birthdayView.setText(profile.getEnrollmentDate());
            activity.genderView.setText(profile.getJobIntention());
            activity.phoneView.setText(profile.getWorkExperience());
            activity.emailView.setText(profile.getSelfIntroduction());
            // When the resume belongs to the logged-in student, gender (as a string) and nickname
            // are copied into userPrefs so local settings follow the loaded profile.
            if (activity.userId.equals(activity.userPrefs.getStudentId())) {
                activity.userPrefs.setGender(profile.getGender() + "");
                activity.userPrefs.setNickname(profile.getNickname());
            }
            // contact details of other users are shown masked
            if (!activity.userId.equals(activity.userPrefs.getStudentId())) {
                // These overwrite the plain values set just above, so the masking must stay after
                // them. Email is masked with "@" as the second argument; the other two use an
                // empty string.
                activity.addressView.setText(activity.maskPhone(profile.getMobile(), ""));
                activity.hobbyView.setText(activity.maskPhone(profile.getQq(), ""));
                activity.jobView.setText(activity.maskPhone(profile.getEmail(), "@"));
            }
            // Result code 1001 reaches the caller's onActivityResult when this activity finishes.
            activity.setResult(1001);
            break;

        case 107:
            activity.loadingDialog.hide();
            Toast.makeText(activity, "\u7F51\u7EDC\u8FDE\u63A5\u8D85\u65F6", Toast.LENGTH_SHORT).show();
            break;

        case 101:
            activity.loadingDialog.hide();
            Toast.makeText(activity, "\u83B7\u53D6\u7B80\u5386\u5931\u8D25", Toast.LENGTH_SHORT).show();
            break;

        default:
            break;
        }
    }

    final PersonalResumeActivity activity;
}
