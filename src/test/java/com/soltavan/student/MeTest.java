/*
 * Runs the Me tab's screens under Robolectric against the server that Screens.server() sets up.
 * Each test logs in, launches a screen, clicks its views, waits with Screens.idle, and then checks
 * toasts, view state, started intents and the server's own records, which it reads through direct
 * form POSTs. The static helpers share the work: post talks to the server, login and its variants
 * write the session, find and tap locate views by their text, answer replies to a pending
 * startActivityForResult, and rows and rowTexts read pull-to-refresh lists without their header
 * and footer. The tests rely on seeded server data: student 1, student 2, their resumes,
 * enrolments and income.
 */
package com.soltavan.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.soltavan.student.activities.CheckInActivity;
import com.soltavan.student.activities.CheckInDetail;
import com.soltavan.student.activities.EvaluationActivity;
import com.soltavan.student.activities.LoginActivity;
import com.soltavan.student.activities.ModifyResumeActivity;
import com.soltavan.student.activities.MyCollectionActivity;
import com.soltavan.student.activities.MyWorkActivity;
import com.soltavan.student.activities.PersonalActivity;
import com.soltavan.student.activities.PersonalResumeActivity;
import com.soltavan.student.activities.RealNameAuthenticationActivity;
import com.soltavan.student.activities.WorkDatailActivity;
import com.soltavan.student.model.ProfileInfo;
import com.soltavan.student.util.JsonParser;
import com.soltavan.student.util.UserSession;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The Me tab's jobs (D1–D9) against the replacement server, and the rules they rest on. */
@RunWith(HttpClientRunner.class)
public class MeTest {

    @Before
    public void setUp() {
        // Comes first so that every launch and POST in the test has a server to talk to.
        Screens.server();
        // a phone with its storage mounted, where the avatar is saved before the upload
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Every test starts with the same saved city in the session, so screens that read it see a
        // fixed location.
        new UserSession(RuntimeEnvironment.getApplication()).saveCity("武汉市", "洪山区", "湖北省武汉市洪山区珞喻路");
    }

    // ---- helpers

    /** A form POST to the server, for setting up fresh data. */
    static JSONObject post(String path, String... kv) throws Exception {
        // Builds a urlencoded body from alternating key and value arguments. Keys are appended raw
        // and values are UTF-8 encoded, so post("login", "account", "138", "password", "x") sends
        // "account=138&password=x". An odd number of arguments throws
        // ArrayIndexOutOfBoundsException on the last key.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        // The path is appended to one fixed Student endpoint base, so callers pass only the action
        // name, such as "login" or "read_resume".
        HttpURLConnection c = (HttpURLConnection) new URL("http://appservice.example/index.php/Home/Student/" + path).openConnection();
        // Enabling output before getOutputStream makes HttpURLConnection send a POST rather than a
        // GET.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole reply at once; an HTTP error status makes getInputStream throw, so a
        // failed setup call fails the test right here.
        String text = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A literal "null" reply becomes an empty object so callers always get a JSONObject back;
        // getString on a missing key then throws JSONException.
        return new JSONObject(text.equals("null") ? "{}" : text);
    }

    /** Stores a login as LoginHandler does. */
    static void login(String id, String account, String school, String nickname, String name) {
        // Writes only the local session and never contacts the server, so the id passed in must
        // already exist there for screens to load its data.
        UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        session.saveLogin(id, account, school, nickname);
        session.setGender("0");
        // An empty image URL leaves the avatar view without a bitmap, which D1 and D2 check for.
        session.setImageUrl("");
        session.setName(name);
    }

    static void loginSeeded() {
        // Student 1 is a seeded account whose resume, enrolments and income the D1, D3, D7, D8 and
        // D9 assertions expect.
        login("1", "13800000001", "华中科技大学", "小武", "李明");
    }

    /** Registers a fresh student and logs in as it; returns its id. */
    static String loginFresh() throws Exception {
        // A new phone number on each call keeps registration from clashing with accounts made by
        // earlier tests.
        String phone = AccountTest.freshPhone();
        // Registration and the login on the next line must send the same password value, or the
        // login reply carries no id.
        post("register", "account", phone, "password", "e14fcd72fc01736928c70c08a0328de5", "school", "华中科技大学", "city", "武汉市");
        String id = post("login", "account", phone, "password", "e14fcd72fc01736928c70c08a0328de5").getString("id");
        // The nickname and name are stored only in the session; D4 later finds "周周" on the resume,
        // and D5 fills the same name into the form.
        login(id, phone, "华中科技大学", "新用户", "周周");
        return id;
    }

    /**
     * The decor view is the top of the window's tree, so find searches the whole screen, including
     * the action bar.
     */
    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View root(Dialog d) {
        return d.getWindow().getDecorView();
    }

    /** Clicks the first shown view whose text is the given one. */
    static void tap(View view, String text) {
        // The assertion message lists every text on screen, which shows what was there when the
        // wanted label is missing.
        View v = find(view, text);
        assertNotNull("no view shows " + text + " in " + Screens.texts(view), v);
        v.performClick();
        // The 300 ms idle lets the click's dialog, toast or started activity appear before the
        // next step reads them.
        Screens.idle(300);
    }

    /**
     * A depth-first search in child order that returns the first exact text match. A view that is
     * not VISIBLE returns null before its children are searched, so everything inside a GONE or
     * INVISIBLE parent is skipped.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /**
     * After a 200 ms wait this returns the newest dialog; if the click opened none, it returns
     * whatever dialog came before.
     */
    static Dialog dialog() {
        Screens.idle(200);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Only the newest toast counts, so a check made before the expected toast appears reads the
     * previous one.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static TextView text(Activity a, int id) {
        return (TextView) a.findViewById(id);
    }

    /** Answers the activity's last startActivityForResult with the given result. */
    static Intent answer(Activity a, int resultCode, Intent data) {
        // getNextStartedActivityForResult removes the entry it returns, so successive calls answer
        // pending requests in the order the screen made them.
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        // Passing back the sent intent lets the shadow match it to its request code before
        // onActivityResult runs with the given result.
        shadowOf(a).receiveResult(sent.intent, resultCode, data);
        Screens.idle(300);
        return sent.intent;
    }

    /**
     * Writes a 40×40 single-colour PNG to a new temp file for the album picker to return.
     */
    static File picture() throws Exception {
        File f = File.createTempFile("pic", ".png");
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Counts only data rows. The pull-to-refresh ListView's adapter also counts headers and
     * footers, so an adapter count of 4 with one header and one footer gives 2.
     */
    static int rows(PullToRefreshListView list) {
        return list.getRefreshableView().getAdapter().getCount() - list.getRefreshableView().getHeaderViewsCount()
                - list.getRefreshableView().getFooterViewsCount();
    }

    static List<String> rowTexts(PullToRefreshListView list, int row) {
        ListView lv = list.getRefreshableView();
        // Shifts the data row index past the headers; with one header, row 0 is adapter position
        // 1, which is also why item clicks elsewhere use position 1 for the first data row.
        int pos = row + lv.getHeaderViewsCount();
        return Screens.texts(lv.getAdapter().getView(pos, null, lv));
    }

    // ---- D1 Me tab

    @Test
    public void meTabShowsLoginStateAndAsksToLogInForEachEntry() {
        // The test has not logged in yet, so the tab opens in its logged-out state.
        PersonalActivity me = Screens.launch(PersonalActivity.class, new Intent());
        assertEquals("你还未登陆", text(me, R.id.text_my_name).getText().toString());
        assertEquals(View.GONE, me.findViewById(R.id.text_my_phone).getVisibility());
        // Any entry asks for a login first; the collection entry stands in for all of them here.
        me.findViewById(R.id.layout_my_collection).performClick();
        Dialog ask = dialog();
        assertTrue(Screens.texts(root(ask)).contains("你还未登陆，是否立即登陆"));
        tap(root(ask), "确定");
        ShadowActivity.IntentForResult toLogin = shadowOf(me).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
        // The login screen is started for result with request code 1000, and the answer below must
        // go to that same request.
        assertEquals(1000, toLogin.requestCode);

        // The session is written before the result arrives, because the tab re-reads it when the
        // result comes in, much as a real login would update it.
        loginSeeded();
        shadowOf(me).receiveResult(toLogin.intent, 1000, new Intent());
        // The long idle gives the tab time to reload its header after the result.
        Screens.idle(2000);
        assertEquals("小武", text(me, R.id.text_my_name).getText().toString());
        assertEquals("13800000001", text(me, R.id.text_my_phone).getText().toString());
        // The empty image URL from login must not produce a bitmap on the avatar.
        assertFalse(((ImageView) me.findViewById(R.id.img_home_head_portrait)).getDrawable() instanceof BitmapDrawable);
        // entries and screens are parallel arrays: a click on entries[i] must start screens[i].
        int[] entries = {R.id.layout_my_work_1, R.id.layout_my_work_2, R.id.layout_my_work_3, R.id.layout_my_resume,
                R.id.layout_my_collection, R.id.layout_my_check_in, R.id.layout_my_auth};
        Class<?>[] screens = {MyWorkActivity.class, MyWorkActivity.class, MyWorkActivity.class, PersonalResumeActivity.class,
                MyCollectionActivity.class, CheckInActivity.class, RealNameAuthenticationActivity.class};
        for (int i = 0; i < entries.length; i++) {
            me.findViewById(entries[i]).performClick();
            Intent started = shadowOf(me).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The three work entries open one screen type and differ only in work_type, which is
            // their index 0, 1 or 2.
            if (i < 3) assertEquals(i, started.getIntExtra("work_type", -1));
            // The resume entry passes the logged-in id, "1" for the seeded student.
            if (i == 3) assertEquals("1", started.getStringExtra("userId"));
        }
    }

    // ---- D2 avatar

    @Test
    public void newAvatarIsPickedCroppedUploadedAndShown() throws Exception {
        // A fresh student keeps the avatar upload from changing the seeded account's icon.
        String id = loginFresh();
        PersonalActivity me = Screens.launch(PersonalActivity.class, new Intent());
        Screens.idle(500);
        me.findViewById(R.id.img_home_head_portrait).performClick();
        tap(root(dialog()), "从相册选择");
        // The first pending request is the album pick; answering it with the temp file's URI makes
        // the screen start a crop.
        Intent pick = answer(me, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // peek leaves the crop request queued so the next answer call can consume it.
        Intent crop = shadowOf(me).peekNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result comes back as a 320×320 bitmap in the "data" extra.
        Bitmap cropped = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        answer(me, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // The long idle gives the upload time to finish before the toast is read.
        Screens.idle(2500);
        assertEquals("已上传头像", toast());
        assertFalse(((ImageView) me.findViewById(R.id.img_home_head_portrait)).getDrawable() instanceof BitmapDrawable);
        // The server's resume record now has an icon path that includes the student id, and the
        // session stores the same URL.
        String icon = post("read_resume", "id", id).getString("icon");
        assertTrue(icon, icon.contains("avatar_" + id + "_"));
        assertEquals(icon, new UserSession(me).getImageUrl());
    }

    // ---- D3 resume

    @Test
    public void ownResumeShowsEveryFieldAndAnothersIsMasked() {
        // Student 1's own resume must show every field, and its edit entry must be visible.
        loginSeeded();
        PersonalResumeActivity own = Screens.launch(PersonalResumeActivity.class, new Intent().putExtra("userId", "1"));
        Screens.idle(1500);
        List<String> shown = Screens.texts(root(own));
        for (String s : new String[]{"小武", "李明", "男", "175", "湖北省武汉市洪山区", "华中科技大学", "13800000001", "100001",
                "liming@example.com", "2002-03-15", "2021-09-01", "促销,家教", "做过两次超市促销和一学期家教。", "性格开朗，做事认真，周末时间充足。"})
            assertTrue(s + " not in " + shown, shown.contains(s));
        assertEquals(View.VISIBLE, own.findViewById(R.id.text_edit_resume).getVisibility());

        // Student 2's resume is viewed while logged in as student 1.
        PersonalResumeActivity other = Screens.launch(PersonalResumeActivity.class, new Intent().putExtra("userId", "2"));
        Screens.idle(1500);
        shown = Screens.texts(root(other));
        assertTrue(shown.toString(), shown.contains("小红") && shown.contains("武汉大学") && shown.contains("女"));
        // Contact fields are masked rather than hidden. The phone keeps its first six digits
        // ("13800000002" becomes "138000*****"), the QQ keeps one digit, and the email keeps three
        // letters of its local part.
        assertTrue(shown.toString(), shown.contains("138000*****") && shown.contains("1*****") && shown.contains("wan*****@example.com"));
        assertFalse(shown.contains("13800000002") || shown.contains("wanghong@example.com"));
        assertEquals(View.GONE, other.findViewById(R.id.text_edit_resume).getVisibility());
        // Viewing another student's resume must leave the logged-in session's nickname untouched.
        UserSession session = new UserSession(other);
        session.loadLogin();
        assertEquals("小武", session.getNickname());
    }

    // ---- D4 edit the resume

    @Test
    public void resumeEditIsCheckedSavedAndReadBack() throws Exception {
        // A fresh student has no resume yet, so opening it prompts the user to complete it.
        String id = loginFresh();
        PersonalResumeActivity resume = Screens.launch(PersonalResumeActivity.class, new Intent().putExtra("userId", id));
        Screens.idle(1500);
        assertEquals("请完善个人简历", toast());
        resume.findViewById(R.id.text_edit_resume).performClick();
        // Screens.next returns the activity the resume screen started, here the editor.
        ModifyResumeActivity edit = (ModifyResumeActivity) Screens.next(resume);
        Screens.idle(1500);
        View save = edit.findViewById(R.id.submit_text_modify_resume);
        // Saving with an empty nickname shows the nickname hint; the hint checks that follow fire
        // one at a time, as each blank field is filled.
        save.performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.nickname_hint_modify_resume).getVisibility());
        ((EditText) edit.findViewById(R.id.nickname_edit_modify_resume)).setText("周末达人");
        save.performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.height_hint_modify_resume).getVisibility());
        ((EditText) edit.findViewById(R.id.height_edit_modify_resume)).setText("170");
        ((EditText) edit.findViewById(R.id.email_edit_modify_resume)).setText("not-an-email");
        // The school picker must list "武汉大学"; confirming keeps its selection.
        edit.findViewById(R.id.school_layout_modify_resume).performClick();
        Dialog schools = dialog();
        assertTrue(Screens.texts(root(schools)).toString(), Screens.texts(root(schools)).contains("武汉大学"));
        tap(root(schools), "确定");
        save.performClick();
        assertEquals("请输入正确的邮箱", text(edit, R.id.email_error_modify_resume).getText().toString());
        ((EditText) edit.findViewById(R.id.email_edit_modify_resume)).setText("zz@example.com");
        edit.findViewById(R.id.birth_layout_modify_resume).performClick();
        DatePickerDialog date = (DatePickerDialog) dialog();
        // DatePicker months are zero-based, so updateDate(2003, 4, 6) is 6 May and is shown as
        // "2003-05-06".
        date.updateDate(2003, 4, 6);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Screens.idle(200);
        assertEquals("2003-05-06", text(edit, R.id.birth_text_modify_resume).getText().toString());
        save.performClick();
        Screens.idle(1500);
        assertEquals("修改简历成功", toast());
        // A successful save finishes the editor with result code 25.
        assertEquals(25, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());

        // A fresh launch reads the resume back from the server, so the saved values must have
        // reached it.
        PersonalResumeActivity again = Screens.launch(PersonalResumeActivity.class, new Intent().putExtra("userId", id));
        Screens.idle(1500);
        List<String> shown = Screens.texts(root(again));
        for (String s : new String[]{"周末达人", "周周", "170", "湖北省武汉市", "zz@example.com", "2003-05-06"})
            assertTrue(s + " not in " + shown, shown.contains(s));
        UserSession session = new UserSession(again);
        session.loadLogin();
        // Saving also writes the new nickname into the session.
        assertEquals("周末达人", session.getNickname());
    }

    // ---- D5 real-name verification

    @Test
    public void verificationWithPhotoIsSentThenShown() throws Exception {
        String id = loginFresh();
        RealNameAuthenticationActivity auth = Screens.launch(RealNameAuthenticationActivity.class, new Intent());
        Screens.idle(1500);
        ((EditText) auth.findViewById(R.id.realName_edtName)).setText("周周");
        auth.findViewById(R.id.realName_tvYear).performClick();
        DatePickerDialog date = (DatePickerDialog) dialog();
        // Month 8 is September on the zero-based DatePicker; the relaunched screen shows
        // "2022-09-01".
        date.updateDate(2022, 8, 1);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Screens.idle(200);
        ((EditText) auth.findViewById(R.id.realName_edtPhone)).setText("1380000");
        auth.findViewById(R.id.realName_tvSend).performClick();
        assertEquals("请填写正确的手机号码", toast());
        ((EditText) auth.findViewById(R.id.realName_edtPhone)).setText("13912345678");
        auth.findViewById(R.id.realName_tvSend).performClick();
        Screens.idle(1500);
        assertEquals("验证码已发送", toast());
        // The send button stays disabled after a code is sent.
        assertFalse(auth.findViewById(R.id.realName_tvSend).isEnabled());
        // The code is read from the last line of sms.log in the app's files dir. The regex keeps
        // the digits after " code ", so a line like "… code 4821 …" gives "4821".
        List<String> sms = Files.readAllLines(new File(auth.getFilesDir(), "sms.log").toPath());
        String code = sms.get(sms.size() - 1).replaceAll(".* code (\\d+) .*", "$1");
        ((EditText) auth.findViewById(R.id.realName_tvIdentifyCode)).setText(code + "9");
        auth.findViewById(R.id.realName_btnSubmit).performClick();
        assertEquals("验证码错误", toast());
        ((EditText) auth.findViewById(R.id.realName_tvIdentifyCode)).setText(code);
        ((EditText) auth.findViewById(R.id.realName_edtIdNumber)).setText("42010120020315001");
        auth.findViewById(R.id.realName_btnSubmit).performClick();
        assertEquals("请填写正确的身份证号码", toast());
        ((EditText) auth.findViewById(R.id.realName_edtIdNumber)).setText("420101200203150011");
        auth.findViewById(R.id.realName_btnSubmit).performClick();
        assertEquals("请上传身份证照片", toast());
        auth.findViewById(R.id.realName_ivCard).performClick();
        tap(root(dialog()), "从相册选择");
        // Unlike the avatar, the ID photo is used as picked, with no crop step.
        answer(auth, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        auth.findViewById(R.id.realName_btnSubmit).performClick();
        Screens.idle(2500);
        assertEquals("已上传信息", toast());

        // A new screen loads the stored verification from the server and fills every field.
        RealNameAuthenticationActivity shown = Screens.launch(RealNameAuthenticationActivity.class, new Intent());
        Screens.idle(2000);
        assertEquals("周周", text(shown, R.id.realName_edtName).getText().toString());
        assertEquals("2022-09-01", text(shown, R.id.realName_tvYear).getText().toString());
        assertEquals("13912345678", text(shown, R.id.realName_edtPhone).getText().toString());
        assertEquals("420101200203150011", text(shown, R.id.realName_edtIdNumber).getText().toString());
        // The server keeps an ID photo path that includes the student id.
        assertTrue(post("read_vertify", "id", id).getString("id_photo").contains("id_" + id + "_"));
    }

    // ---- D6 collection

    @Test
    public void savedJobsAndCompaniesListOpenAndRemoveOnLongPress() throws Exception {
        String id = loginFresh();
        // Collections are seeded through the server: jobs 2 and 5 and company 3, in that order.
        post("collection_job", "parttime_id", "2", "student_id", id);
        post("collection_job", "parttime_id", "5", "student_id", id);
        post("collect_company", "company_id", "3", "student_id", id);
        MyCollectionActivity saved = Screens.launch(MyCollectionActivity.class, new Intent());
        Screens.idle(2000);
        PullToRefreshListView jobs = (PullToRefreshListView) saved.findViewById(R.id.job_list);
        assertEquals(2, rows(jobs));
        ListView jobRows = jobs.getRefreshableView();
        // Position 1 is the first data row, which holds job 5, so the list shows the job saved
        // last first.
        jobRows.performItemClick(null, 1, 0);
        Intent detail = shadowOf(saved).getNextStartedActivity();
        assertEquals(WorkDatailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("jianzhiid", 0));
        // The long-press listener is called directly on that same row.
        jobRows.getOnItemLongClickListener().onItemLongClick(jobRows, null, 1, 0);
        Dialog ask = dialog();
        assertTrue(Screens.texts(root(ask)).contains("删除收藏的兼职"));
        tap(root(ask), "确定");
        Screens.idle(1500);
        assertEquals("删除成功", toast());
        assertEquals(1, rows(jobs));
        // The remaining row is job 2; its title is fetched from the server's job detail for
        // comparison.
        assertTrue(rowTexts(jobs, 0).toString(), rowTexts(jobs, 0).contains(post("job_detail", "partime_id", "2").getString("title")));

        // The third tab switches the screen to the companies list.
        saved.findViewById(R.id.third_tab_layout_my_collection).performClick();
        Screens.idle(1500);
        PullToRefreshListView companies = (PullToRefreshListView) saved.findViewById(R.id.company_list);
        assertEquals(1, rows(companies));
        ListView companyRows = companies.getRefreshableView();
        companyRows.performItemClick(null, 1, 0);
        assertEquals(3, shadowOf(saved).getNextStartedActivity().getIntExtra("company_id", 0));
        companyRows.getOnItemLongClickListener().onItemLongClick(companyRows, null, 1, 0);
        tap(root(dialog()), "确定");
        Screens.idle(1500);
        assertEquals("删除成功", toast());
        assertEquals(0, rows(companies));
        // The server reports company 3 as no longer collected, with key 0.
        assertEquals(0, post("is_collect_company", "company_id", "3", "student_id", id).getInt("key"));
    }

    // ---- D7 my work

    @Test
    public void workListsShowTheSeededEnrolmentsAndACancelReloads() throws Exception {
        loginSeeded();
        // expected[type] lists, in order, the row titles for work_type 0, 1 and 2; titles[type] is
        // the matching screen heading.
        String[][] expected = {{"超市饮料促销", "商场导购"}, {"写字楼文员"}, {"周末促销员"}};
        String[] titles = {"已报名的兼职", "正在工作的兼职", "已完成的兼职"};
        for (int type = 0; type < 3; type++) {
            MyWorkActivity work = Screens.launch(MyWorkActivity.class, new Intent().putExtra("work_type", type));
            Screens.idle(1500);
            assertEquals(titles[type], text(work, R.id.filter_text_my_work).getText().toString());
            PullToRefreshListView list = (PullToRefreshListView) work.findViewById(R.id.work_list);
            assertEquals(expected[type].length, rows(list));
            for (int i = 0; i < expected[type].length; i++)
                assertTrue(rowTexts(list, i).toString(), rowTexts(list, i).contains(expected[type][i]));
            // Enrolled jobs (type 0) have no detail checks here; the cancel flow below covers
            // them.
            if (type == 0) continue;
            // a working job's detail keeps 正在工作, disabled; a finished one's 立即评价 and the settled label from pay
            assertEquals(type == 2, rowTexts(list, 0).contains("已结算"));
            // Opens the first row's detail screen to check its action button.
            list.getRefreshableView().performItemClick(null, 1, 0);
            WorkDatailActivity detail = (WorkDatailActivity) Screens.next(work);
            Screens.idle(2000);
            assertEquals(type == 1 ? "正在工作" : "立即评价", text(detail, R.id.apply).getText().toString());
            if (type == 1) assertFalse(text(detail, R.id.apply).isEnabled());
        }

        // A fresh student enrolled in job 3 has exactly one enrolment, so cancelling it can empty
        // the list.
        String id = loginFresh();
        post("job_enroll", "parttime_id", "3", "student_id", id, "school", "华中科技大学", "icon", "");
        MyWorkActivity enrolled = Screens.launch(MyWorkActivity.class, new Intent().putExtra("work_type", 0));
        Screens.idle(1500);
        PullToRefreshListView list = (PullToRefreshListView) enrolled.findViewById(R.id.work_list);
        assertEquals(1, rows(list));
        // A pull to refresh must reload the list without duplicating the row.
        HomeTest.pull(list, false);
        assertEquals(1, rows(list));
        list.getRefreshableView().performItemClick(null, 1, 0);
        WorkDatailActivity detail = (WorkDatailActivity) Screens.next(enrolled);
        Screens.idle(2000);
        tap(root(detail), "取消报名");
        // The confirm dialog's positive button reads "朕意已决"; the cancel then finishes the detail
        // screen.
        tap(root(dialog()), "朕意已决");
        Screens.idle(2000);
        assertTrue(detail.isFinishing());
        // The detail's result code is handed to the list screen's pending request, which makes it
        // reload; the data is null.
        shadowOf(enrolled).receiveResult(shadowOf(enrolled).getNextStartedActivityForResult().intent,
                shadowOf(detail).getResultCode(), null);
        Screens.idle(1500);
        assertEquals(0, rows(list));
        // With no enrolments left, the list shows its empty text.
        assertEquals("你还没有报名任何兼职", text(enrolled, R.id.empty_text).getText().toString());
    }

    // ---- D8 check-in and income

    @Test
    public void checkInRaisesTheIncomeAndTheDetailListsIt() throws Exception {
        loginSeeded();
        CheckInActivity income = Screens.launch(CheckInActivity.class, new Intent());
        Screens.idle(1500);
        // The balance is shown as whole units with ".00"; the check below fails on any other
        // format.
        String before = text(income, R.id.checkin_tvMoney).getText().toString();
        assertTrue(before, before.matches("\\d+\\.00"));
        assertEquals("切换微信号", text(income, R.id.checkIn_tvWeChat).getText().toString());
        income.findViewById(R.id.checkin_tvCheckIn).performClick();
        Screens.idle(2000);
        assertEquals("签到成功", toast());
        // One check-in adds 100: "300.00" becomes "400.00". The ".00" is stripped before parsing
        // and added back for the comparison.
        assertEquals((Integer.parseInt(before.replace(".00", "")) + 100) + ".00", text(income, R.id.checkin_tvMoney).getText().toString());
        income.findViewById(R.id.checkin_tvCheckIn).performClick();
        Screens.idle(2000);
        // A second check-in on the same day is refused.
        assertEquals("今天已经签到过了", toast());

        income.findViewById(R.id.checkin_llytWeChat).performClick();
        // The WeChat switch screen is started for result with the seeded account "wx_liming".
        assertEquals("wx_liming", shadowOf(income).getNextStartedActivityForResult().intent.getStringExtra("account"));
        income.findViewById(R.id.checkin_tvDetail).performClick();
        CheckInDetail detail = (CheckInDetail) Screens.next(income);
        Screens.idle(1500);
        PullToRefreshListView list = (PullToRefreshListView) detail.findViewById(R.id.checkInDetail_listView);
        // The detail lists six income rows, newest first: row 0 is "写字楼文员" +100 and row 5 is
        // "周末促销员" +120, and a pull must not add rows.
        assertEquals(6, rows(list));
        HomeTest.pull(list, false);
        assertEquals(6, rows(list));
        assertTrue(rowTexts(list, 0).toString(), rowTexts(list, 0).containsAll(List.of("写字楼文员", "+100")));
        assertTrue(rowTexts(list, 5).toString(), rowTexts(list, 5).containsAll(List.of("周末促销员", "+120")));
    }

    // ---- D9 evaluation

    @Test
    public void finishedJobIsEvaluatedOnce() {
        loginSeeded();
        MyWorkActivity finished = Screens.launch(MyWorkActivity.class, new Intent().putExtra("work_type", 2));
        Screens.idle(1500);
        ((PullToRefreshListView) finished.findViewById(R.id.work_list)).getRefreshableView().performItemClick(null, 1, 0);
        WorkDatailActivity detail = (WorkDatailActivity) Screens.next(finished);
        Screens.idle(2000);
        tap(root(detail), "立即评价");
        EvaluationActivity evaluation = (EvaluationActivity) Screens.next(detail);
        Screens.idle(1500);
        // A job not yet rated starts with an enabled submit button.
        assertTrue(evaluation.findViewById(R.id.evaluation_btn_submit).isEnabled());
        for (int id : new int[]{R.id.evaluation_rb_work_harder, R.id.evaluation_rb_salary, R.id.evaluation_rb_settlement})
            ((RatingBar) evaluation.findViewById(id)).setRating(4);
        ((EditText) evaluation.findViewById(R.id.evaluation_edt_comments)).setText("很好");
        evaluation.findViewById(R.id.evaluation_btn_submit).performClick();
        Screens.idle(1500);
        assertEquals("评价成功", toast());
        assertTrue(evaluation.isFinishing());

        // Relaunched for company 1 and job 14, the pair the test expects to be the rated one, the
        // screen shows the saved rating with submit disabled. A forced click still reaches the
        // server and is refused.
        EvaluationActivity again = Screens.launch(EvaluationActivity.class, new Intent().putExtra("company_id", 1).putExtra("parttime_id", 14));
        Screens.idle(1500);
        assertFalse(again.findViewById(R.id.evaluation_btn_submit).isEnabled());
        assertEquals(4f, ((RatingBar) again.findViewById(R.id.evaluation_rb_salary)).getRating(), 0f);
        again.findViewById(R.id.evaluation_btn_submit).performClick();
        Screens.idle(1500);
        assertEquals("评价失败", toast());
    }

    // ---- rules

    @Test
    public void resumeParserPutsEachKeyWhereTheReadersLook() {
        // The parser reads keys whose names differ from the getters: student_name goes to
        // getStudentName, icon to getAvatarPath, phone to getMobile and year_birth to
        // getBirthYear. A numeric gender of 1 joins as "1".
        ProfileInfo p = new JsonParser("{\"key\":1,\"student_name\":\"王五\",\"nickname\":\"阿五\","
                + "\"icon\":\"http://h/a.png\",\"gender\":1,\"height\":\"168\",\"province\":\"湖北省\",\"city\":\"武汉市\","
                + "\"area\":\"江夏区\",\"school\":\"武汉大学\",\"phone\":\"13700000000\",\"qq\":\"12345\",\"email\":\"w@x.cn\","
                + "\"year_birth\":\"2001-01-01\",\"enrollment_date\":\"2019-09-01\",\"work_experience\":\"促销\","
                + "\"job_intention\":\"家教\",\"self_introduction\":\"认真\"}").getResumeInfo();
        assertEquals("王五 阿五 http://h/a.png 1 168 湖北省 武汉市 江夏区 武汉大学 13700000000 12345 w@x.cn 2001-01-01 2019-09-01 促销 家教 认真",
                String.join(" ", p.getStudentName(), p.getNickname(), p.getAvatarPath(), "" + p.getGender(), p.getHeight(),
                        p.getProvince(), p.getCity(), p.getArea(), p.getSchool(), p.getMobile(), p.getQq(),
                        p.getEmail(), p.getBirthYear(), p.getEnrollmentDate(), p.getWorkExperience(), p.getJobIntention(), p.getSelfIntroduction()));
    }
}
