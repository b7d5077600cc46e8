/*
 * Robolectric tests for the settings, More, About, agreement and feedback screens and for the
 * crash reporter. Each test starts from Screens.server(). Most steps click a view and then check
 * one of two things: the intent that was started, read with started(), or the text of the newest
 * dialog, read with dialogTexts(). Any step that waits on the network calls Screens.idle() so the
 * reply reaches the main looper before the assertions run. The feedback test also reads the
 * server's in-memory tables by reflection to confirm what was stored.
 */
package com.soltavan.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.soltavan.student.activities.AboutActivity;
import com.soltavan.student.activities.AgreementActivity;
import com.soltavan.student.activities.MoreActivity;
import com.soltavan.student.activities.MySettingActivity;
import com.soltavan.student.activities.RegisterActivity;
import com.soltavan.student.activities.SuggationActivity;
import com.soltavan.student.util.UserSession;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Jobs G1–G5: settings and More entries, About, the user agreement, feedback, the crash report. */
@RunWith(HttpClientRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Screens.server();
    }

    private static String started(Activity from) {
        // If the click started nothing, this throws a NullPointerException and the test fails. The
        // short class name is relative to the package, which is why the expected names begin with
        // a dot.
        return shadowOf(from).getNextStartedActivity().getComponent().getShortClassName();
    }

    private static List<String> dialogTexts() {
        // Only the most recently shown dialog is read; earlier dialogs are ignored.
        return Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void settingsAndMoreLeadToTheirEntries() {
        // The session is stored before the screen is launched, so it is already in place when the
        // screen starts.
        new UserSession(app).saveLogin("1", "13800000001", "华中科技大学", "小武");
        MySettingActivity settings = Screens.launch(MySettingActivity.class, new Intent(app, MySettingActivity.class));
        settings.findViewById(R.id.account_layout_my_setting).performClick();
        // started() removes the intent it reads, so each later assertion sees only the intent from
        // its own click.
        assertEquals(".activities.ChangePasswordActivity", started(settings));
        settings.findViewById(R.id.message_layout_my_setting).performClick();
        assertEquals(".activities.MessageAlertActivity", started(settings));
        settings.findViewById(R.id.about_layout_my_setting).performClick();
        // About is actually launched here, not just checked, so that its own rows can be clicked.
        Activity about = Screens.next(settings);
        assertTrue(Screens.texts(about.getWindow().getDecorView()).contains("version_1.0"));
        about.findViewById(R.id.version_layout).performClick();
        assertTrue(about.isFinishing());
        settings.findViewById(R.id.title_root_my_setting).performClick();
        assertTrue(settings.isFinishing());

        MoreActivity more = Screens.launch(MoreActivity.class, new Intent(app, MoreActivity.class));
        more.findViewById(R.id.feedback_layout_more).performClick();
        assertEquals(".activities.SuggationActivity", started(more));
        more.findViewById(R.id.share_layout_more).performClick(); // 检查更新: the manifest's 1.0 against the server's 1.1
        // The version check needs the server's reply, so the looper is idled before the dialog is
        // read.
        Screens.idle(1500);
        assertTrue(dialogTexts().contains("发现新版本，建议立即更新使用"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative_button).performClick(); // 确定
        // Accepting the update starts a service rather than an activity, so its intent comes from
        // the application's started-service queue.
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals("com.soltavan.student.service.UpdateService", update.getComponent().getClassName());
        assertTrue(update.getStringExtra("updateURL").endsWith("student.apk"));
        assertNotNull(update.getStringExtra("versionId"));
        more.findViewById(R.id.update_layout_more).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void aboutShowsTheManifestVersion() throws Exception {
        AboutActivity about = Screens.launch(AboutActivity.class, new Intent(app, AboutActivity.class));
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        // The expected text is built from the package manager's versionName, so the test follows
        // whatever the manifest says.
        assertEquals("version_" + version, ((android.widget.TextView) about.findViewById(R.id.tv_about_title)).getText().toString());
    }

    @Test
    public void agreementOpensFromRegisterAndLoadsTheServersPage() {
        RegisterActivity register = Screens.launch(RegisterActivity.class, new Intent(app, RegisterActivity.class));
        register.findViewById(R.id.register_tv_part_time_agreement).performClick();
        AgreementActivity agreement = (AgreementActivity) Screens.next(register);
        WebView web = (WebView) agreement.findViewById(R.id.agreement_web);
        // The shadow records the last URL passed to the WebView, so the page address is checked
        // without loading anything.
        assertEquals("http://www.campusapp.example/index.php/Home/Index/user_agreement.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        agreement.findViewById(R.id.agreement_exit).performClick();
        assertTrue(agreement.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
        SuggationActivity suggest = Screens.launch(SuggationActivity.class, new Intent(app, SuggationActivity.class));
        // The first submit happens with no stored session, so the screen asks the user to log in.
        // Its positive button leads to the login screen.
        suggest.findViewById(R.id.suggestion_tv_submit).performClick();
        assertTrue(dialogTexts().contains("登录后才能提交反馈"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        assertEquals(".activities.LoginActivity", started(suggest));

        new UserSession(app).saveLogin("1", "13800000001", "华中科技大学", "小武");
        // The nanoTime suffix makes the content unique, so the table scan below finds this run's
        // row even if rows from earlier runs are present.
        String content = "希望能按学校筛选兼职 " + System.nanoTime();
        ((EditText) suggest.findViewById(R.id.suggestion_edt_content)).setText(content);
        suggest.findViewById(R.id.suggestion_tv_submit).performClick();
        // With a session but no email entered, the screen asks for contact details. Its positive
        // button opens resume editing.
        assertTrue(dialogTexts().contains("请留下联系邮箱，或完善简历中的联系方式"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        assertEquals(".activities.ModifyResumeActivity", started(suggest));

        ((EditText) suggest.findViewById(R.id.suggesstion_edtEmail)).setText("liming@example.com");
        ((EditText) suggest.findViewById(R.id.suggestion_edt_content)).setText("");
        // With an email but empty content, a failure toast appears and the screen stays open.
        suggest.findViewById(R.id.suggestion_tv_submit).performClick();
        Screens.idle(1500);
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        assertFalse(suggest.isFinishing());

        ((EditText) suggest.findViewById(R.id.suggestion_edt_content)).setText(content);
        suggest.findViewById(R.id.suggestion_tv_submit).performClick();
        Screens.idle(1500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(suggest.isFinishing());
        // The server's static field T maps each table name to its list of rows.
        java.lang.reflect.Field tables = Class.forName("backend.Api").getDeclaredField("T");
        tables.setAccessible(true);
        JSONObject kept = null;
        // Every row is scanned and the last match wins. If nothing matches, kept stays null and
        // the next assertion fails with a NullPointerException.
        for (JSONObject row : ((Map<String, List<JSONObject>>) tables.get(null)).get("feedback")) {
            if (content.equals(row.optString("content"))) {
                kept = row;
            }
        }
        // The value "1" is the id given to saveLogin above.
        assertEquals("1", kept.optString("student_id"));
        assertEquals("liming@example.com", kept.optString("email"));
    }

    @Test
    public void crashIsLoggedAndReportedBeforeTheAppEnds() throws Exception {
        ShadowChoreographer.setPaused(false); // the report's thread draws its dialog on its own frames
        Screens.launch(AboutActivity.class, new Intent(app, AboutActivity.class)); // every screen installs the reporter
        // The installed default handler is called directly, as the runtime would call it for an
        // uncaught exception on the main thread, without anything actually being thrown.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(),
                new IllegalStateException("boom on the main thread"));
        Dialog dialog = null;
        // The loop polls up to 100 times at 50 ms, about 5 s in all, because the dialog is shown
        // from another thread.
        for (int i = 0; i < 100 && (dialog == null || !dialog.isShowing()); i++) {
            Thread.sleep(50);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(dialog.isShowing());
        String report = Screens.texts(dialog.getWindow().getDecorView()).toString();
        // The first argument is the failure message, so a failed check prints the whole report.
        assertTrue(report, report.contains("程序发生错误") && report.contains("boom on the main thread") && report.contains("1.当前程序版本：1.0"));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CrashReporter")) {
            // A single matching entry under the tag is enough.
            logged |= item.msg.contains("IllegalStateException: boom on the main thread");
        }
        assertTrue(logged);
        // The dialog is copied to an effectively final variable so the lambda below can use it.
        Dialog shown = dialog;
        java.lang.reflect.Field handler = Dialog.class.getDeclaredField("mHandler"); // the dialog thread's looper
        handler.setAccessible(true);
        ((android.os.Handler) handler.get(shown)).post(() -> shown.findViewById(R.id.dialog_negative_button).performClick()); // 朕知道了
        // This waits up to about 5 s for the kill, which ShadowProcess records instead of ending
        // the JVM.
        for (int i = 0; i < 100 && !ShadowProcess.wasKilled(android.os.Process.myPid()); i++) {
            Thread.sleep(50);
        }
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // By the time the process is killed, the dialog has already been dismissed.
        assertFalse(shown.isShowing());
    }
}
