/*
 * Resume editing screen. On creation it takes the student profile held in DataStore, removes it
 * from the store, builds the fixed job-intention list, binds the views, requests the school list
 * for the saved city, and prefills the form. Tapping a row opens a dialog, and the listener object
 * for that dialog gets this activity so it can write the chosen value back into the matching text
 * view. Save runs a chain of checks that stops at the first failing field, and only when every
 * check passes does it build the parameter list and post it. Several fields are package-visible so
 * those helper classes can reach them.
 */
package com.soltavan.student.activities;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.soltavan.student.R;
import com.soltavan.student.model.ProfileInfo;
import com.soltavan.student.model.SelectableItem;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.DataStore;
import com.soltavan.student.util.DateUtils;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.util.Validator;
import com.soltavan.student.view.AreaPickerDialog;
import com.soltavan.student.view.DateTitleDialog;
import com.soltavan.student.view.PickerDialog;
import com.soltavan.student.view.SingleChoiceDialog;

/**
 * 修改简历
 * 
 */
public class ModifyResumeActivity extends BaseActivity implements
        View.OnClickListener {
    private RelativeLayout backLayout;
    private TextView submitText;// 保存
    EditText nicknameEdit;
    private TextView nicknameHint;
    private RelativeLayout genderLayout;
    TextView genderText;
    private TextView genderHint;
    private EditText heightEdit;
    private TextView heightHint;
    private LinearLayout provinceLayout;
    TextView provinceText;
    private LinearLayout cityLayout;
    TextView cityText;
    private LinearLayout districtLayout;
    TextView districtText;
    private TextView provinceHint;
    private RelativeLayout schoolLayout;
    TextView schoolText;
    private TextView schoolHint;
    EditText phoneEdit;
    private TextView phoneError;
    private EditText qqEdit;
    private TextView qqHint;
    private EditText emailEdit;
    private TextView emailError;
    private RelativeLayout birthLayout;
    private TextView birthText;
    private RelativeLayout enrollmentLayout;
    private TextView enrollmentText;
    private RelativeLayout jobIntentionLayout;
    TextView jobIntentionText;
    private EditText workExperienceEdit;
    private EditText selfIntroductionEdit;

    /**
     * This class only reads this list, passing it to the school dialog when the school row is
     * tapped; if nothing has filled it by then, the dialog opens empty.
     */
    List<String> schoolNames = new ArrayList<String>();

    /**
     * Loaded with login data in initViews; supplies the city for loadSchools and the student id
     * and name that submitResume sends instead of form values.
     */
    private UserSession preferences;
    /**
     * Built in onCreate before initViews and handed to the job-intention picker as its selection
     * set.
     */
    private List<SelectableItem> jobIntentions;

    /**
     * Taken from DataStore in onCreate and may be null, in which case fillForm leaves every view
     * as the layout defines it.
     */
    private ProfileInfo studentInfo;
    private DataStore dataManager = DataStore.getInstance();

    /**
     * Bound to this activity; nothing in this class posts to it directly.
     */
    Handler handler = new ModifyResumeHandler(this);

    /**
     * 选择地区页面
     * 
     * @param REQUEST_CODE
     * @param areaText
     */
    private void showAreaPicker(int REQUEST_CODE, String areaText) {
        // Empty text or one of the prompt strings means nothing has been chosen at the level
        // above, so it falls back to the full province picker instead of a child-area picker. For
        // example, tapping the city row while the province still reads 选择省份 opens the province
        // picker.
        if (areaText.equals("") || areaText.equals("选择城市")
                || areaText.equals("选择城区") || areaText.equals("选择省份"))
            showProvincePicker();
        else
            new AreaPickerDialog(this, areaText, REQUEST_CODE,
                    new ModifyResumeAreaPickerListener(this)).show();
    }

    /**
     * 选择时间
     * 
     * @param textView
     */
    private void showDatePicker(final TextView textView) {
        // The start date comes from DateUtils.parseDate with the pattern and an empty string, not
        // from the current clock reading.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDate("yyyy-MM-dd", ""));
        int startYear = calendar.get(Calendar.YEAR);
        // The birth picker opens 20 years before that start year, so a start year Y is shown as
        // Y-20; the enrollment picker opens at Y.
        if (textView == birthText) {
            startYear -= 20;
        }
        // The calendar and the target view go to ResumeDatePickerListener, so the picked date
        // lands in whichever TextView was passed in; the month is Calendar's zero-based value.
        DateTitleDialog dialog = new DateTitleDialog(this,
                new ResumeDatePickerListener(this, calendar, textView),
                startYear, calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Each getter result is compared with equals, so every string field of the profile must be
     * non-null. An empty value skips setText so the layout placeholder stays, and that placeholder
     * is what validateAndSubmit and submitResume compare against.
     */
    private void fillForm(ProfileInfo info) {
        if (info != null) {
            // The default nickname 新用户 is cleared so the user must type a real one; an empty
            // nickname fails validation.
            if (info.getNickname().equals("新用户")) {
                nicknameEdit.setText("");
            } else {
                nicknameEdit.setText(info.getNickname());
            }
            // Gender 0 shows 男 and any other value shows 女, the reverse of submitResume's mapping
            // from 男 to "0" and 女 to "1".
            if (info.getGender() == 0) {
                genderText.setText("男");
            } else {
                genderText.setText("女");
            }
            if (!info.getHeight().equals("")) {
                heightEdit.setText(info.getHeight());
            }
            if (!info.getProvince().equals("")) {
                provinceText.setText(info.getProvince());
            }
            if (!info.getCity().equals("")) {
                cityText.setText(info.getCity());
            }
            if (!info.getArea().equals("")) {
                districtText.setText(info.getArea());
            }
            if (!info.getSchool().equals("")) {
                schoolText.setText(info.getSchool());
            }
            if (!info.getMobile().equals("")) {
                phoneEdit.setText(info.getMobile());
            } else {
                // With no mobile number on the profile, the phone field is prefilled with the
                // student number from the saved login, and that value must still pass the phone
                // check on save.
                UserSession session = new UserSession(this);
                session.loadLogin();
                phoneEdit.setText(session.getStudentNum());
            }
            if (!info.getQq().equals("")) {
                qqEdit.setText(info.getQq());
            }
            if (!info.getEmail().equals("")) {
                emailEdit.setText(info.getEmail());
            }
            if (!info.getBirthYear().equals("")) {
                birthText.setText(info.getBirthYear());
            }
            if (!info.getEnrollmentDate().equals("")) {
                enrollmentText.setText(info.getEnrollmentDate());
            }
            if (!info.getJobIntention().equals("")) {
                jobIntentionText.setText(info.getJobIntention());
            }
            if (!info.getWorkExperience().equals("")) {
                workExperienceEdit.setText(info.getWorkExperience());
            }
            if (!info.getSelfIntroduction().equals("")) {
                selfIntroductionEdit.setText(info.getSelfIntroduction());
            }
        }
    }

    /**
     * 页面中控件初始化
     */
    private void initViews() {
        // Must run after setContentView and before fillForm, because fillForm writes into the
        // views bound here.
        backLayout = (RelativeLayout) findViewById(R.id.back_layout_modify_resume);
        submitText = (TextView) findViewById(R.id.submit_text_modify_resume);
        backLayout.setOnClickListener(this);
        submitText.setOnClickListener(this);
        nicknameEdit = (EditText) findViewById(R.id.nickname_edit_modify_resume);
        nicknameHint = (TextView) findViewById(R.id.nickname_hint_modify_resume);
        genderLayout = (RelativeLayout) findViewById(R.id.gender_layout_modify_resume);
        genderText = (TextView) findViewById(R.id.gender_text_modify_resume);
        genderHint = (TextView) findViewById(R.id.gender_hint_modify_resume);
        genderLayout.setOnClickListener(this);
        heightEdit = (EditText) findViewById(R.id.height_edit_modify_resume);
        heightHint = (TextView) findViewById(R.id.height_hint_modify_resume);

        provinceLayout = (LinearLayout) findViewById(R.id.province_layout_modify_resume);
        provinceText = (TextView) findViewById(R.id.province_text_modify_resume);
        provinceLayout.setOnClickListener(this);
        // The city row uses the ids ending in _2 and the district row uses
        // city_layout_modify_resume; onClick switches on these same ids.
        cityLayout = (LinearLayout) findViewById(R.id.city_layout_modify_resume_2);
        cityText = (TextView) findViewById(R.id.city_text_modify_resume_2);
        cityLayout.setOnClickListener(this);
        districtLayout = (LinearLayout) findViewById(R.id.city_layout_modify_resume);
        districtText = (TextView) findViewById(R.id.district_text_modify_resume);
        districtLayout.setOnClickListener(this);
        provinceHint = (TextView) findViewById(R.id.province_hint_modify_resume);

        schoolLayout = (RelativeLayout) findViewById(R.id.school_layout_modify_resume);
        schoolText = (TextView) findViewById(R.id.school_text_modify_resume);
        schoolLayout.setOnClickListener(this);
        schoolHint = (TextView) findViewById(R.id.school_hint_modify_resume);

        phoneEdit = (EditText) findViewById(R.id.phone_edit_modify_resume);
        phoneError = (TextView) findViewById(R.id.phone_error_modify_resume);
        qqEdit = (EditText) findViewById(R.id.qq_edit_modify_resume);
        qqHint = (TextView) findViewById(R.id.qq_hint_modify_resume);
        emailEdit = (EditText) findViewById(R.id.email_edit_modify_resume);
        emailError = (TextView) findViewById(R.id.email_error_modify_resume);
        birthLayout = (RelativeLayout) findViewById(R.id.birth_layout_modify_resume);
        birthText = (TextView) findViewById(R.id.birth_text_modify_resume);
        birthLayout.setOnClickListener(this);
        enrollmentLayout = (RelativeLayout) findViewById(R.id.enrollment_layout_modify_resume);
        enrollmentText = (TextView) findViewById(R.id.enrollment_text_modify_resume);
        enrollmentLayout.setOnClickListener(this);
        jobIntentionLayout = (RelativeLayout) findViewById(R.id.job_intention_layout_modify_resume);
        jobIntentionText = (TextView) findViewById(R.id.job_intention_text_modify_resume);
        jobIntentionLayout.setOnClickListener(this);
        workExperienceEdit = (EditText) findViewById(R.id.work_experience_edit_modify_resume);
        selfIntroductionEdit = (EditText) findViewById(R.id.self_introduction_edit_modify_resume);
        // The session is loaded before loadSchools, which needs the saved city from it.
        preferences = new UserSession(this);
        preferences.loadLogin();
        loadSchools();
    }

    private void showProvincePicker() {
        // With no parent area given, the picker starts at province level;
        // ModifyResumeFieldsListener receives the result.
        AreaPickerDialog dialog = new AreaPickerDialog(this,
                new ModifyResumeFieldsListener(this));
        dialog.show();
    }

    private void initJobIntentions() {
        // A fixed list with nothing selected; the order here is the order the picker shows.
        jobIntentions = new ArrayList<SelectableItem>();
        jobIntentions.add(new SelectableItem("促销", false));
        jobIntentions.add(new SelectableItem("导游", false));
        jobIntentions.add(new SelectableItem("模特", false));
        jobIntentions.add(new SelectableItem("礼仪", false));
        jobIntentions.add(new SelectableItem("传单派发", false));
        jobIntentions.add(new SelectableItem("家教", false));
        jobIntentions.add(new SelectableItem("主持", false));
        jobIntentions.add(new SelectableItem("钟点工", false));
        jobIntentions.add(new SelectableItem("实习生", false));
        jobIntentions.add(new SelectableItem("翻译", false));
        jobIntentions.add(new SelectableItem("导购", false));
        jobIntentions.add(new SelectableItem("督导", false));
        jobIntentions.add(new SelectableItem("客服", false));
        jobIntentions.add(new SelectableItem("其他", false));
    }

    /**
     * 显示选择求职意向对话框
     */
    private void showJobIntentionPicker() {
        PickerDialog dialog = new PickerDialog(this, 0,
                new ModifyResumeTagsListener(this));
        // The selection set is passed through a static method on PickerDialog, not on the
        // instance, after construction and before show.
        PickerDialog.setSelectedTypes(jobIntentions);
        dialog.show();
    }

    /**
     * 验证输入的提交信息
     */
    private void validateAndSubmit() {
        // 昵称
        if (nicknameEdit.getText().toString() == null
                || nicknameEdit.getText().toString().length() <= 0) {
            // The checks are nested, so only the first failing field shows its hint and later
            // hints keep their current visibility. The order is nickname, gender, height,
            // province, school, phone, then the optional email.
            nicknameHint.setVisibility(View.VISIBLE);
        } else {
            nicknameHint.setVisibility(View.GONE);
            // 性别
            if (genderText.getText().toString().equals("选择性别")) {
                // The layout placeholder 选择性别 means no gender has been picked yet.
                genderHint.setVisibility(View.VISIBLE);
            } else {
                genderHint.setVisibility(View.GONE);
                // 身高
                if (heightEdit.getText().toString() == null
                        || heightEdit.getText().toString().length() <= 0) {
                    heightHint.setVisibility(View.VISIBLE);
                } else {
                    heightHint.setVisibility(View.GONE);
                    // 地区
                    if (provinceText.getText().toString().equals("选择省份")) {
                        // Only the province is checked, so a picked province with the city or
                        // district still on its placeholder passes.
                        provinceHint.setVisibility(View.VISIBLE);
                    } else {
                        provinceHint.setVisibility(View.GONE);
                        // 学校
                        if (schoolText.getText().toString().equals("选择学校")) {
                            // The placeholder 选择学校 means no school has been picked.
                            schoolHint.setVisibility(View.VISIBLE);
                        } else {
                            schoolHint.setVisibility(View.GONE);
                            // 手机
                            if (!Validator.isPhoneNumber(phoneEdit.getText()
                                    .toString())) {
                                // Whatever is in the field, typed or prefilled, must satisfy
                                // Validator.isPhoneNumber.
                                phoneError.setVisibility(View.VISIBLE);
                                phoneError.setText("请输入正确手机号码");
                            } else {
                                phoneError.setVisibility(View.GONE);
                                // email
                                if (emailEdit.getText().toString().length() > 0) {
                                    if (!Validator.isValidEmail(emailEdit
                                            .getText().toString())) {
                                        emailError.setVisibility(View.VISIBLE);
                                        emailError.setText("请输入正确的邮箱");
                                    } else {
                                        emailError.setVisibility(View.GONE);
                                        submitResume();
                                    }
                                } else {
                                    submitResume();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载所有学校
     */
    private void loadSchools() {
        // If no city is saved, a toast asks the user to choose one and no request is sent, so the
        // school list stays as it is.
        if (!preferences.loadCity()) {
            Toast.makeText(this, "请先选择城市", Toast.LENGTH_SHORT).show();
            return;
        }
        // GET with the city name appended after "/city="; ModifyResumeCallback gets this activity
        // and handles the reply.
        HttpUtil.get("http://appservice.example/index.php/Home/Student/school", "/city="
                + preferences.getCityName(), new ModifyResumeCallback(this));
    }

    /**
     * 提交修改
     * 
     */
    private void submitResume() {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The id and student_name come from the login session, not from the form.
        params.add(new BasicNameValuePair("id", preferences.getStudentId()));
        params.add(new BasicNameValuePair("nickname", nicknameEdit.getText()
                .toString())); // 昵称
        params.add(new BasicNameValuePair("student_name", preferences.getName()));
        // Only 男 and 女 map to a value; any other text adds no gender pair. Validation has already
        // rejected the placeholder.
        if (genderText.getText().toString().equals("男")) {
            params.add(new BasicNameValuePair("gender", "0"));
        } else if (genderText.getText().toString().equals("女")) {
            params.add(new BasicNameValuePair("gender", "1"));
        } // 性别
        params.add(new BasicNameValuePair("height", heightEdit.getText()
                .toString())); // 身高
        // Province, city and district are sent exactly as shown, so an untouched city or district
        // sends its placeholder text.
        params.add(new BasicNameValuePair("province", provinceText.getText()
                .toString()));
        params.add(new BasicNameValuePair("city", cityText.getText().toString()));
        params.add(new BasicNameValuePair("area", districtText.getText()
                .toString()));
        params.add(new BasicNameValuePair("school", schoolText.getText()
                .toString())); // 学校
        params.add(new BasicNameValuePair("phone", phoneEdit.getText()
                .toString())); // 手机
        params.add(new BasicNameValuePair("qq", qqEdit.getText().toString())); // qq
        params.add(new BasicNameValuePair("email", emailEdit.getText()
                .toString())); // email
        // An unpicked birth date, enrollment year or job intention is sent as a pair with a null
        // value, not as the placeholder text; these placeholders must match the layout's initial
        // text for this to work.
        if (birthText.getText().toString().equals("请选择出生年月")) {
            params.add(new BasicNameValuePair("year_birth", null));
        } else { // 出生年月
            params.add(new BasicNameValuePair("year_birth", birthText.getText()
                    .toString()));
        }
        if (enrollmentText.getText().toString().equals("请选择入学年份")) {
            params.add(new BasicNameValuePair("enrollment_date", null));
        } else { // 入学日期
            params.add(new BasicNameValuePair("enrollment_date",
                    enrollmentText.getText().toString()));
        }
        if (jobIntentionText.getText().toString().equals("请选择求职意向")) {
            params.add(new BasicNameValuePair("job_intention", null));
        } else { // 求职意向
            params.add(new BasicNameValuePair("job_intention", jobIntentionText
                    .getText().toString()));
        }
        params.add(new BasicNameValuePair("work_experience", workExperienceEdit
                .getText().toString())); // 工作经历
        params.add(new BasicNameValuePair("self_introduction",
                selfIntroductionEdit.getText().toString())); // 自我简介
        Log.e("ModifyResumeActivity", "modify resume params = "
                + params.toString());
        // POST to the resume-revision endpoint; ModifyResumeRequestCallback handles the reply.
        HttpUtil.post("http://appservice.example/index.php/Home/Student/revise_resume", params,
                new ModifyResumeRequestCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back_layout_modify_resume:
            finish();
            break;
        case R.id.submit_text_modify_resume:
            validateAndSubmit();
            break;
        case R.id.gender_layout_modify_resume:
            // The gender choices are fixed to 男 and 女; ResumeGenderSetter writes the pick back.
            new SingleChoiceDialog(this, new ArrayList<String>(
                    Arrays.asList("男", "女")), "选择性别", new ResumeGenderSetter(this))
                    .show();
            break;
        case R.id.province_layout_modify_resume:
            showProvincePicker();
            break;
        case R.id.city_layout_modify_resume_2:
            // The city row passes the province text with request code 0, and the district row
            // passes the city text with code 1.
            showAreaPicker(0, provinceText
                    .getText().toString());
            break;
        case R.id.city_layout_modify_resume:
            showAreaPicker(1, cityText.getText()
                    .toString());
            break;
        case R.id.school_layout_modify_resume:
            // The dialog shows whatever schoolNames holds at the moment of the tap.
            SingleChoiceDialog schoolsDialog = new SingleChoiceDialog(this,
                    schoolNames, "选择学校", new ResumeSchoolSetter(this));
            schoolsDialog.show();
            break;
        case R.id.birth_layout_modify_resume:
            showDatePicker(birthText);
            break;
        case R.id.enrollment_layout_modify_resume:
            showDatePicker(enrollmentText);
            break;
        case R.id.job_intention_layout_modify_resume:
            showJobIntentionPicker();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_resume);
        // The profile is read and then its "student_data" entry is removed, so it is consumed
        // once. The job list is built before the views, and the views are bound before fillForm
        // writes to them.
        studentInfo = dataManager.getStudentData();
        dataManager.removeItem("student_data");
        initJobIntentions();
        initViews();
        fillForm(studentInfo);
    }
}
