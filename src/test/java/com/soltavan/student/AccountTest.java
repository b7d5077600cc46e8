/*
 * Robolectric tests that drive the account screens through their widgets against the server that
 * setUp prepares. Each test types into fields, taps buttons, waits with Screens.idle and checks
 * the latest toast, the result codes and what UserSession saved. Fresh phone numbers keep tests
 * from colliding, and post talks to the server directly for setup and for checks the screens
 * cannot show.
 */
package com.soltavan.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.soltavan.student.activities.ChangePasswordActivity;
import com.soltavan.student.activities.CheckInActivity;
import com.soltavan.student.activities.ForgetPasswordActivity;
import com.soltavan.student.activities.LoginActivity;
import com.soltavan.student.activities.MainActivity;
import com.soltavan.student.activities.MySettingActivity;
import com.soltavan.student.activities.NewPasswordActivity;
import com.soltavan.student.activities.RegisterActivity;
import com.soltavan.student.activities.WeChatActivity;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.util.Validator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs B1–B6: log in, register, forgot password, change password, log out, bind WeChat. */
@RunWith(HttpClientRunner.class)
public class AccountTest {

    /**
     * The context passed to every UserSession; its files folder holds sms.log.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Called before each test, so every test can reach the server.
        Screens.server();
    }

    static String freshPhone() {
        // Puts the last 8 digits of the nanosecond clock after 139, giving 11 digits: a clock
        // ending 1234567890 gives 13934567890.
        String n = String.valueOf(System.nanoTime());
        return "139" + n.substring(n.length() - 8);
    }

    /** Setup only: a new account on the server, as the register screen creates it; returns its id. */
    static String newStudent(String phone, String password) throws Exception {
        // Hashed with PasswordEncryptor so that the login below matches what register stored.
        String pw = com.soltavan.student.util.PasswordEncryptor.encrypt(password);
        // School and city are URL-encoded because they are not ASCII; the phone and the hex hash
        // need no encoding.
        post("register", "account=" + phone + "&password=" + pw + "&school=" + URLEncoder.encode("华中科技大学", "UTF-8") + "&city=" + URLEncoder.encode("武汉市", "UTF-8"));
        // Logs in with the same hash and reads id from the JSON reply; the register reply is not
        // checked.
        return new JSONObject(post("login", "account=" + phone + "&password=" + pw)).getString("id");
    }

    static String post(String path, String body) throws Exception {
        // Plain form POST to the student endpoint named by path, outside the app's own HTTP code.
        HttpURLConnection c = (HttpURLConnection) new URL("http://appservice.example/index.php/Home/Student/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        // Reading the response sends the request, and an error status throws here.
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    /** The code the SMS stand-in recorded last for this phone. */
    String smsCode(String phone) throws Exception {
        String code = null;
        // Scans the whole log and keeps the last match, so the newest code wins after several
        // sends to one phone. The result is null when none is logged, and the read throws when the
        // log file is missing.
        Matcher m = Pattern.compile("to " + phone + " .* code (\\d+)").matcher(new String(Files.readAllBytes(new File(app.getFilesDir(), "sms.log").toPath()), "UTF-8"));
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /**
     * Sets the text directly, which fires the field's text watchers but no key events.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Only the newest toast is compared, so an earlier toast from the same step is not seen.
     */
    static void toast(String expected) {
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginChecksAndSuccess() {
        LoginActivity login = Screens.launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        // With both fields empty, the first check fires before any format check.
        tap(login, R.id.login_button);
        toast("请输入账号和密码后登陆");
        // Each bad case below breaks one rule only: first a 5-character password, then a number
        // starting with 12.
        type(login, R.id.login_account_input, "13800000001");
        type(login, R.id.login_password_input, "12345");
        tap(login, R.id.login_button);
        toast("密码格式有误");
        type(login, R.id.login_account_input, "12800000001");
        type(login, R.id.login_password_input, "123456");
        tap(login, R.id.login_button);
        toast("手机号码不正确");
        type(login, R.id.login_account_input, "13800000001");
        // The password is well formed but wrong, so only the server can reject it, hence the wait;
        // nothing is saved to the session.
        type(login, R.id.login_password_input, "654321");
        tap(login, R.id.login_button);
        Screens.idle(1500);
        toast("账号或密码不正确");
        assertFalse(new UserSession(app).loadLogin());
        type(login, R.id.login_password_input, "123456");
        tap(login, R.id.login_button);
        Screens.idle(1500);
        assertTrue(login.isFinishing());
        // Launched bare, a successful login finishes with result code 1000 instead of starting a
        // screen.
        assertEquals(1000, shadowOf(login).getResultCode());
        UserSession session = new UserSession(app);
        assertTrue(session.loadLogin());
        // These are the values the server returns for 13800000001, which exists before any test
        // runs.
        assertEquals("1", session.getStudentId());
        assertEquals("13800000001", session.getStudentNum());
        assertEquals("小武", session.getNickname());
        assertEquals("李明", session.getName());
    }

    @Test
    public void registerThenLogIn() throws Exception {
        // A saved city lets the school list load; without one, the school tap asks for a city
        // first, as registerSchoolListByCity shows.
        new UserSession(app).saveCity("武汉市", "洪山区", "");
        // Unlike the bare launch in loginChecksAndSuccess, this login is started with
        // isFromStartAty and ends by starting MainActivity.
        LoginActivity login = Screens.launch(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("isFromStartAty", true));
        tap(login, R.id.register_text);
        // The request intent is kept so that the register result can be handed back to login
        // below.
        Intent request = shadowOf(login).peekNextStartedActivityForResult().intent;
        RegisterActivity reg = (RegisterActivity) Screens.next(login);
        // Gives the school list for the saved city time to load.
        Screens.idle(1000);
        tap(reg, R.id.register_btn_register);
        toast("请填写完整的注册信息");
        String phone = freshPhone();
        type(reg, R.id.register_edt_account, "1390000");
        // A 7-digit number is rejected before any code is sent.
        tap(reg, R.id.register_btn_get_code);
        toast("手机号码不正确");
        type(reg, R.id.register_edt_account, phone);
        tap(reg, R.id.register_btn_get_code);
        Screens.idle(1200);
        toast("验证码已发送");
        // The code button stays disabled after a send.
        assertFalse(reg.findViewById(R.id.register_btn_get_code).isEnabled());
        String code = smsCode(phone);
        // 0000 can never be a sent code, since codes use only the digits 1 to 9, as validatorRules
        // checks.
        type(reg, R.id.register_edt_code, "0000");
        // The code is checked before the password, so the short password abc is not reported yet.
        type(reg, R.id.register_edt_password, "abc");
        tap(reg, R.id.register_btn_register);
        toast("验证码不正确");
        type(reg, R.id.register_edt_code, code);
        tap(reg, R.id.register_btn_register);
        toast("请选择学校");
        tap(reg, R.id.register_tv_school);
        // Confirming without touching a row keeps the picker's preselected school.
        ShadowDialog.getLatestDialog().findViewById(R.id.single_choice_pick_confirm_button).performClick();
        assertEquals("武汉大学", ((android.widget.TextView) reg.findViewById(R.id.register_tv_school)).getText().toString());
        tap(reg, R.id.register_btn_register);
        toast("请输入合法的密码");
        type(reg, R.id.register_edt_password, "abc123");
        tap(reg, R.id.register_btn_register);
        // Every field is valid now, so the agreement box is the last local check.
        toast("请阅读并同意兼职协议");
        ((CheckBox) reg.findViewById(R.id.register_cb_agreement)).setChecked(true);
        tap(reg, R.id.register_btn_register);
        Screens.idle(1500);
        toast("亲，欢迎加入");
        assertTrue(reg.isFinishing());
        // Result code 1 and its intent carry the new account and password back to login, which
        // fills its fields from them.
        assertEquals(1, shadowOf(reg).getResultCode());
        // Robolectric does not deliver activity results on its own; receiveResult gives login the
        // result as onActivityResult would receive it.
        shadowOf(login).receiveResult(request, 1, shadowOf(reg).getResultIntent());
        assertEquals(phone, ((EditText) login.findViewById(R.id.login_account_input)).getText().toString());
        assertEquals("abc123", ((EditText) login.findViewById(R.id.login_password_input)).getText().toString());
        tap(login, R.id.login_button);
        Screens.idle(1500);
        // Login started MainActivity, and the session now holds the new account and the picked
        // school.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        UserSession session = new UserSession(app);
        assertTrue(session.loadLogin());
        assertEquals(phone, session.getStudentNum());
        assertEquals("武汉大学", session.getSchool());

        // the same phone again: the server's "already registered" answer
        RegisterActivity again = Screens.launch(RegisterActivity.class, new Intent(app, RegisterActivity.class));
        // The code is sent and checked on the screen as before; the rejection arrives only with
        // the register request.
        type(again, R.id.register_edt_account, phone);
        tap(again, R.id.register_btn_get_code);
        Screens.idle(1200);
        type(again, R.id.register_edt_code, smsCode(phone));
        type(again, R.id.register_edt_password, "abc123");
        Screens.idle(500);
        tap(again, R.id.register_tv_school);
        ShadowDialog.getLatestDialog().findViewById(R.id.single_choice_pick_confirm_button).performClick();
        ((CheckBox) again.findViewById(R.id.register_cb_agreement)).setChecked(true);
        tap(again, R.id.register_btn_register);
        Screens.idle(1500);
        toast("同一设备或账号已被注册");
        // The screen stays open after the server rejects the request.
        assertFalse(again.isFinishing());
    }

    @Test
    public void registerSchoolListByCity() {
        RegisterActivity reg = Screens.launch(RegisterActivity.class, new Intent(app, RegisterActivity.class));
        tap(reg, R.id.register_tv_school); // no city yet: asked to pick one
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(ask.getWindow().getDecorView()).contains("请先选择所在城市"));
        // The negative button dismisses the prompt.
        ask.findViewById(R.id.dialog_negative_button).performClick();
        assertFalse(ask.isShowing());
        tap(reg, R.id.register_tv_school);
        // The positive button opens the province, city and district picker, and each confirm moves
        // one level down.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 3; i++) {
            picker.findViewById(R.id.btn_confirm).performClick(); // 湖北省 → 武汉市 → 洪山区
        }
        // After the last confirm, the school list for the chosen city is fetched.
        Screens.idle(1500);
        android.app.Dialog schools = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(schools.getWindow().getDecorView()).contains("请选择学校"));
        android.widget.ListView list = (android.widget.ListView) schools.findViewById(R.id.single_choice_list_view);
        // Three schools are listed for that city.
        assertEquals(3, list.getAdapter().getCount());
        // Clicks the radio button in a fresh view of row 1, as tapping the second school would.
        list.getAdapter().getView(1, null, list).findViewById(R.id.cl_option_radio).performClick();
        Screens.idle(100); // the list redraws with the new choice
        schools.findViewById(R.id.single_choice_pick_confirm_button).performClick();
        assertEquals("华中科技大学", text(reg, R.id.register_tv_school));
        UserSession session = new UserSession(app);
        // The picked city is saved to the session, so loadCity now succeeds.
        assertTrue(session.loadCity());
        assertEquals("武汉市", session.getCityName());

        session.saveCity("上海市", "浦东新区", ""); // a city the server has no schools for
        RegisterActivity other = Screens.launch(RegisterActivity.class, new Intent(app, RegisterActivity.class));
        Screens.idle(1000);
        // The school list is fetched on launch, so the failure toast appears without any tap.
        toast("获取学校列表失败");
        // Reset so that the next check sees only the toast caused by the tap.
        ShadowToast.reset();
        tap(other, R.id.register_tv_school);
        // With no list loaded, the tap fetches it again behind a loading dialog, which closes when
        // the fetch fails.
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // loading
        Screens.idle(1000);
        toast("获取学校列表失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void forgotPasswordThenLogIn() throws Exception {
        String phone = freshPhone();
        // A registered account; the second fresh phone below stays unregistered.
        newStudent(phone, "abc123");
        LoginActivity login = Screens.launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        tap(login, R.id.forget_password_text);
        ForgetPasswordActivity forget = (ForgetPasswordActivity) Screens.next(login);
        // Sending a code to an unknown number works; only the confirm step asks the server and
        // reports it unregistered.
        String stranger = freshPhone();
        type(forget, R.id.forget_password_edt_account, stranger);
        tap(forget, R.id.forget_password_btn_get_code);
        Screens.idle(1200);
        type(forget, R.id.forget_password_edt_code, smsCode(stranger));
        tap(forget, R.id.forget_password_btn_ok);
        Screens.idle(1500);
        toast("该账号还未注册");

        forget = Screens.launch(ForgetPasswordActivity.class, new Intent(app, ForgetPasswordActivity.class));
        type(forget, R.id.forget_password_edt_account, phone);
        tap(forget, R.id.forget_password_btn_get_code);
        Screens.idle(1200);
        toast("验证码已发送");
        type(forget, R.id.forget_password_edt_code, "0000");
        tap(forget, R.id.forget_password_btn_ok);
        // Checked on the screen, so no wait is needed before the toast.
        toast("验证码不正确");
        type(forget, R.id.forget_password_edt_code, smsCode(phone));
        tap(forget, R.id.forget_password_btn_ok);
        Screens.idle(1500);
        NewPasswordActivity newPassword = (NewPasswordActivity) Screens.next(forget);
        // The verified phone reaches the new-password screen as the account extra.
        assertEquals(phone, newPassword.getIntent().getStringExtra("account"));
        // Too short, so it is rejected before the two fields are compared.
        type(newPassword, R.id.text_password_new_password, "new1");
        tap(newPassword, R.id.button_new_password_submit);
        toast("请输入合法的密码");
        type(newPassword, R.id.text_password_new_password, "newpass1");
        type(newPassword, R.id.text_password_confirm_password, "newpass2");
        tap(newPassword, R.id.button_new_password_submit);
        toast("两次密码不一致");
        type(newPassword, R.id.text_password_confirm_password, "newpass1");
        tap(newPassword, R.id.button_new_password_submit);
        Screens.idle(1500);
        toast("修改成功");
        // After success, the new-password screen opens login.
        LoginActivity again = (LoginActivity) Screens.next(newPassword);
        type(again, R.id.login_account_input, phone);
        // The old password must now fail and the new one succeed.
        type(again, R.id.login_password_input, "abc123");
        tap(again, R.id.login_button);
        Screens.idle(1500);
        toast("账号或密码不正确");
        type(again, R.id.login_password_input, "newpass1");
        tap(again, R.id.login_button);
        Screens.idle(1500);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // Reaching MainActivity finishes the whole reset chain of login, forgotten-password and
        // new-password screens.
        assertTrue(again.isFinishing() && forget.isFinishing() && newPassword.isFinishing());
        UserSession session = new UserSession(app);
        assertTrue(session.loadLogin());
        assertEquals(phone, session.getStudentNum());
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        String phone = freshPhone();
        String id = newStudent(phone, "abc123");
        // Logs the new account in locally, without going through the login screen.
        new UserSession(app).saveLogin(id, phone, "华中科技大学", "新用户");
        MySettingActivity settings = Screens.launch(MySettingActivity.class, new Intent(app, MySettingActivity.class));
        tap(settings, R.id.account_layout_my_setting);
        ChangePasswordActivity change = (ChangePasswordActivity) Screens.next(settings);
        type(change, R.id.pwd_old_pwd_input, "abc123");
        // A 2-character new password fails on the screen before the old one is sent.
        type(change, R.id.pwd_new_pwd_input, "xy");
        tap(change, R.id.pwd_submit_btn);
        toast("请输入合法的密码");
        // A wrong old password with a valid new one: the server rejects it and nothing changes.
        type(change, R.id.pwd_old_pwd_input, "abc124");
        type(change, R.id.pwd_new_pwd_input, "xyz789");
        tap(change, R.id.pwd_submit_btn);
        Screens.idle(1500);
        toast("密码错误");
        type(change, R.id.pwd_old_pwd_input, "abc123");
        tap(change, R.id.pwd_submit_btn);
        Screens.idle(1500);
        toast("修改成功");
        assertTrue(change.isFinishing());
        // Checked against the server directly: key is 0 for the old password and 1 for the new
        // one, so the change took effect.
        assertEquals("0", new JSONObject(post("login", "account=" + phone + "&password=" + com.soltavan.student.util.PasswordEncryptor.encrypt("abc123"))).get("key").toString());
        assertEquals("1", new JSONObject(post("login", "account=" + phone + "&password=" + com.soltavan.student.util.PasswordEncryptor.encrypt("xyz789"))).get("key").toString());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void logoutFromSettingsShowsMeTabLoggedOut() {
        new UserSession(app).saveLogin("1", "13800000001", "华中科技大学", "小武");
        MainActivity main = Screens.launch(MainActivity.class, new Intent(app, MainActivity.class));
        Screens.idle(500);
        // The personal tab's activity, found through MainActivity's LocalActivityManager.
        Activity me = main.getLocalActivityManager().getActivity("personal");
        assertEquals("小武", text(me, R.id.text_my_name));
        tap(me, R.id.layout_my_setting);
        // Kept so that the settings result can be handed back to the tab below.
        Intent request = shadowOf(me).peekNextStartedActivityForResult().intent;
        MySettingActivity settings = (MySettingActivity) Screens.next(me);
        tap(settings, R.id.logout_text_my_setting);
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(ask.getWindow().getDecorView()).contains("确定退出？"));
        // Declining keeps both the settings screen and the saved login.
        ask.findViewById(R.id.dialog_negative_button).performClick();
        assertFalse(settings.isFinishing());
        assertTrue(new UserSession(app).loadLogin());
        tap(settings, R.id.logout_text_my_setting);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        assertTrue(settings.isFinishing());
        // The session is already cleared before result 105 reaches the tab.
        assertEquals(105, shadowOf(settings).getResultCode());
        assertFalse(new UserSession(app).loadLogin());
        shadowOf(me).receiveResult(request, 105, shadowOf(settings).getResultIntent());
        assertEquals("你还未登陆", text(me, R.id.text_my_name));
        // With nobody logged in, a fresh settings screen hides its logout entry.
        assertEquals(android.view.View.GONE, Screens.launch(MySettingActivity.class, new Intent(app, MySettingActivity.class)).findViewById(R.id.logout_text_my_setting).getVisibility());
    }

    @Test
    public void bindWeChatShownByCheckIn() throws Exception {
        String phone = freshPhone();
        // A newly registered account that is logged in, so nothing is bound to it yet.
        new UserSession(app).saveLogin(newStudent(phone, "abc123"), phone, "华中科技大学", "新用户");
        CheckInActivity checkIn = Screens.launch(CheckInActivity.class, new Intent(app, CheckInActivity.class));
        Screens.idle(1000);
        assertEquals("绑定微信号", text(checkIn, R.id.checkIn_tvWeChat));
        tap(checkIn, R.id.checkin_llytWeChat);
        Intent request = shadowOf(checkIn).peekNextStartedActivityForResult().intent;
        WeChatActivity wechat = (WeChatActivity) Screens.next(checkIn);
        // An empty account and then a mismatched confirmation are both rejected on the screen.
        tap(wechat, R.id.WeChatBindConfirm);
        toast("账号不能为空");
        type(wechat, R.id.WeChatBindAccountInput, "wx_" + phone);
        type(wechat, R.id.WeChatBindAccountConfirm, "wx_" + phone + "x");
        tap(wechat, R.id.WeChatBindConfirm);
        toast("两次输入的账号不同");
        // This account is already bound to another student on the server.
        type(wechat, R.id.WeChatBindAccountInput, "wx_liming");
        type(wechat, R.id.WeChatBindAccountConfirm, "wx_liming");
        tap(wechat, R.id.WeChatBindConfirm);
        Screens.idle(1500);
        toast("该账号已绑定");
        type(wechat, R.id.WeChatBindAccountInput, "wx_" + phone);
        type(wechat, R.id.WeChatBindAccountConfirm, "wx_" + phone);
        tap(wechat, R.id.WeChatBindConfirm);
        Screens.idle(1500);
        toast("绑定成功");
        assertTrue(wechat.isFinishing());
        // Result 1 makes check-in change its label from binding to switching.
        assertEquals(1, shadowOf(wechat).getResultCode());
        shadowOf(checkIn).receiveResult(request, 1, shadowOf(wechat).getResultIntent());
        assertEquals("切换微信号", text(checkIn, R.id.checkIn_tvWeChat));
        // the server keeps it: a new check-in screen passes it on to the bind screen
        CheckInActivity again = Screens.launch(CheckInActivity.class, new Intent(app, CheckInActivity.class));
        Screens.idle(1000);
        assertEquals("切换微信号", text(again, R.id.checkIn_tvWeChat));
        tap(again, R.id.checkin_llytWeChat);
        assertEquals("wx_" + phone, text(Screens.next(again), R.id.WeChatBindAccountInput));
    }

    @Test
    public void validatorRules() {
        // Phone rules: 11 digits starting 13 or 18 pass, while a 12 prefix, 10 or 12 digits, or an
        // empty string fail.
        assertTrue(Validator.isPhoneNumber("13800000001") && Validator.isPhoneNumber("18912345678"));
        assertFalse(Validator.isPhoneNumber("12800000001") || Validator.isPhoneNumber("1380000000") || Validator.isPhoneNumber("138000000012") || Validator.isPhoneNumber(""));
        // Passwords: 6 to 18 letters and digits pass, while 5 or 19 characters, a space, or
        // non-ASCII characters fail.
        assertTrue(Validator.isValidPassword("abc123") && Validator.isValidPassword("ABCdef123456789012"));
        assertFalse(Validator.isValidPassword("abc12") || Validator.isValidPassword("abcdef1234567890123") || Validator.isValidPassword("abc 123") || Validator.isValidPassword("密码abc123"));
        assertTrue(Validator.isSamePassword("abc123", "abc123"));
        // isSamePassword also applies the password rule, so equal strings of 3 characters fail.
        assertFalse(Validator.isSamePassword("abc123", "abc124") || Validator.isSamePassword("abc", "abc"));
        for (int i = 0; i < 2000; i++) { // four digits 1-9: the code the SMS carries
            String code = String.valueOf(Validator.generateRandomCode());
            // With 2000 draws, a code that has a 0 or the wrong length is very likely to show up.
            assertTrue(code, code.matches("[1-9]{4}"));
        }
        // A fixed expected digest pins the hash format of 32 lowercase hex characters.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", com.soltavan.student.util.PasswordEncryptor.encrypt("123456"));
    }
}
