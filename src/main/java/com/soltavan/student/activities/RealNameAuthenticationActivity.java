/*
 * Collects real-name verification data: a name, an entry year from a date dialog, a phone number
 * confirmed by an SMS code, an ID number and an ID card photo from the camera or gallery. On
 * create it requires a stored login, otherwise it shows a login prompt, and then posts the student
 * id with RealNameCallback as the reply handler. Helper classes in the package receive this
 * activity and reach its package-private fields, so those fields are the state they share. submit
 * checks the fields in order and only then starts UploadVerificationTask on a background thread.
 */
package com.soltavan.student.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cloopen.rest.sdk.CCPRestSmsSDK;
import com.lee.actionsheet.ActionSheet;
import com.soltavan.student.R;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.DateUtils;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.util.Validator;
import com.soltavan.student.view.DateTitleDialog;
import com.soltavan.student.view.DialogBuilder;
import com.soltavan.student.view.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 实名认证：姓名、入学年份、手机号与验证码、身份证号和身份证照片
 */
public class RealNameAuthenticationActivity extends BaseActivity {
    EditText nameEdit;
    TextView yearText;
    EditText phoneEdit;
    private EditText codeEdit;
    TextView sendCodeText;
    EditText idCardEdit;
    ImageView photoView;
    LoadingDialog loadingDialog;
    android.util.ArrayMap authInfo;
    /**
     * RealNameSendSmsTask writes the SDK's response here from its worker thread.
     */
    HashMap<String, Object> paramMap;
    CCPRestSmsSDK smsSdk = new CCPRestSmsSDK();
    UserSession session;
    /**
     * submit compares this against the typed code and refuses while it is still empty.
     */
    String verificationCode = "";
    /**
     * Holds the ID photo path. takePhoto sets it before the camera starts and a gallery result
     * replaces it. A capture returning without RESULT_OK sets it back to null, and submit requires
     * it to be non-null.
     */
    String imagePath;
    File imageFile;
    int countdownSeconds = 60;
    private Timer timer;
    /**
     * Background work in this activity reports back only by posting message codes to this handler.
     */
    Handler handler = new RealNameHandler(this);

    void startCountdown() {
        // Each call creates a new Timer whose task first runs 1 s after scheduling and then every
        // 1 s. stopCountdown cancels only the most recent one.
        timer = new Timer();
        timer.schedule(new RealNameCountdownTask(this), 1000, 1000);
    }

    void stopCountdown() {
        // timer stays null until the first startCountdown, so this check lets onDestroy call
        // stopCountdown when no countdown ever ran.
        if (timer != null) {
            timer.cancel();
        }
    }

    void sendSms(String phone, String templateId, String[] datas) {
        // The SDK call runs on a new thread rather than the main thread, and the task reports its
        // outcome through handler.
        new Thread(new RealNameSendSmsTask(this, phone, templateId, datas)).start();
    }

    void showDatePicker(TextView textView) {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens at the date currently shown in the text view, parsed as yyyy-MM-dd. The
        // listener receives the same Calendar and the view it should write back to.
        calendar.setTime(DateUtils.parseDate("yyyy-MM-dd", textView.getText().toString()));
        new DateTitleDialog(this, new RealNameDateSetListener(this, calendar, textView),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    void showPhotoSheet(Activity activity) {
        // The cancel button and a tap outside both close the sheet without choosing an option.
        ActionSheet.createBuilder(this, getSupportFragmentManager()).setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选择")
                .setCancelableOnTouchOutside(true)
                .setListener(new RealNameActionSheetListener(this)).show();
    }

    void takePhoto() {
        // Photos are stored under College/user_images on external storage. mkdirs creates the
        // missing directories and does nothing if they already exist.
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/College/user_images/");
        dir.mkdirs();
        // The millisecond timestamp gives every capture its own file, such as
        // id_card_<millis>.jpg. The path is set before launching because with EXTRA_OUTPUT the
        // camera writes to this file and the result intent carries no image.
        imagePath = new File(dir, "id_card_" + System.currentTimeMillis() + ".jpg").getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
        // Request code 102 is matched in onActivityResult.
        startActivityForResult(intent, 102);
    }

    void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 101 is matched in onActivityResult.
        startActivityForResult(intent, 101);
    }

    void submit() {
        // The checks run in form order and only the first failure is shown. A message that stays
        // null means every check passed.
        String message = null;
        if (nameEdit.getText().toString().trim().equals("")) {
            message = "请填写真实姓名";
        } else if (yearText.getText().toString().equals("")) {
            message = "请选择入学年份";
        } else if (!Validator.isPhoneNumber(phoneEdit.getText().toString())) {
            message = "请填写正确的手机号码";
        } else if (verificationCode.equals("") || !verificationCode.equals(codeEdit.getText().toString())) {
            message = "验证码错误";
        } else if (!Validator.isIdCard(idCardEdit.getText().toString())) {
            message = "请填写正确的身份证号码";
        } else if (imagePath == null) {
            message = "请上传身份证照片";
        }
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return;
        }
        loadingDialog.show();
        // The upload runs on its own thread while the loading dialog stays up.
        new Thread(new UploadVerificationTask(this)).start();
    }

    private void loadVerification() {
        // Without a stored login nothing is requested. The dialog's buttons lead either to
        // RealNameLoginDialogListener or to RealNameDismissListener.
        if (!session.loadLogin()) {
            DialogBuilder dialog = new DialogBuilder(this);
            dialog.setMessage("你还未登陆，是否立即登陆");
            dialog.setPositiveButton("确定", new RealNameLoginDialogListener(this));
            dialog.setNegativeButton("取消", new RealNameDismissListener(this));
            dialog.create().show();
            return;
        }
        // The dialog is shown before the request is sent; closing it is up to the callback.
        loadingDialog.show();
        List<NameValuePair> postParams = new ArrayList<NameValuePair>();
        postParams.add(new BasicNameValuePair("id", session.getStudentId()));
        HttpUtil.post("http://appservice.example/index.php/Home/Student/read_vertify", postParams,
                new RealNameCallback(this));
    }

    private void initViews() {
        RealNameClickListener listener = new RealNameClickListener(this);
        nameEdit = (EditText) findViewById(R.id.realName_edtName);
        yearText = (TextView) findViewById(R.id.realName_tvYear);
        phoneEdit = (EditText) findViewById(R.id.realName_edtPhone);
        codeEdit = (EditText) findViewById(R.id.realName_tvIdentifyCode);
        sendCodeText = (TextView) findViewById(R.id.realName_tvSend);
        idCardEdit = (EditText) findViewById(R.id.realName_edtIdNumber);
        photoView = (ImageView) findViewById(R.id.realName_ivCard);
        findViewById(R.id.realName_rlytBack).setOnClickListener(listener);
        findViewById(R.id.realName_btnSubmit).setOnClickListener(listener);
        yearText.setOnClickListener(listener);
        sendCodeText.setOnClickListener(listener);
        photoView.setOnClickListener(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 returning result code 1000 re-runs loadVerification, repeating the login
        // check and the request.
        if (requestCode == 10 && resultCode == 1000) {
            loadVerification();
        } else if (requestCode == 101 && data != null && data.getData() != null) {
            // The URI path is only a fallback. When the MediaStore query returns a DATA value,
            // that file path replaces it for BitmapFactory. Gallery results are accepted whenever
            // data and its URI are present, without checking resultCode.
            imagePath = data.getData().getPath();
            Cursor cursor = getContentResolver().query(data.getData(),
                    new String[] { MediaStore.Images.Media.DATA }, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    imagePath = cursor.getString(0);
                }
                // The cursor is closed whether or not it had a row.
                cursor.close();
            }
            photoView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            photoView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        } else if (requestCode == 102) {
            imagePath = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_authentication);
        session = new UserSession(this);
        loadingDialog = new LoadingDialog(this);
        initViews();
        // session and loadingDialog are created above because loadVerification uses both.
        loadVerification();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops its task from posting to handler after the activity is gone.
        stopCountdown();
        super.onDestroy();
    }
}
