/*
 * Exercises the job detail screen and the screens it leads to, mostly by launching
 * WorkDatailActivity directly with detail() and a job id. Each test then checks texts, toasts,
 * dialogs and started intents. Test data is made over HTTP with post(): newStudent() registers a
 * student, logs in and, if asked, fills a resume. login() only writes the session the app reads,
 * so the two are used together. setUp saves a known city before every test. answer(), withText()
 * and tap() drive dialogs and views, and pulls go through HomeTest.pull.
 */
package com.soltavan.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.soltavan.student.activities.CompanyInfoActivity;
import com.soltavan.student.activities.ConsultActivity;
import com.soltavan.student.activities.LoginActivity;
import com.soltavan.student.activities.MainActivity;
import com.soltavan.student.activities.MapActivity;
import com.soltavan.student.activities.ModifyResumeActivity;
import com.soltavan.student.activities.MyCollectionActivity;
import com.soltavan.student.activities.MyWorkActivity;
import com.soltavan.student.activities.PersonalResumeActivity;
import com.soltavan.student.activities.PublishedJobs;
import com.soltavan.student.activities.SignUpStudentListActivity;
import com.soltavan.student.activities.WorkDatailActivity;
import com.soltavan.student.model.UserProfile;
import com.soltavan.student.util.UserSession;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/** Jobs C4–C10: job detail, enrol and cancel, save, consult, company page, enrolled list, map. */
@RunWith(HttpClientRunner.class)
public class JobTest {
    /**
     * Sent as the password both when registering and when logging in, so the two calls always
     * agree.
     */
    static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";

    @Before
    public void setUp() {
        Screens.server();
        // Every test starts with the same city, district and address in the session, whatever the
        // tests need to read back.
        new UserSession(RuntimeEnvironment.getApplication()).saveCity("武汉市", "洪山区", "湖北省武汉市洪山区珞喻路");
    }

    /** A call to the replacement server, for test data only. */
    static String post(String path, String... kv) throws Exception {
        // Every path is appended to the same Student base path. setDoOutput makes
        // HttpURLConnection send a POST with the body written below.
        HttpURLConnection c = (HttpURLConnection) new URL("http://appservice.example/index.php/Home/Student/" + path).openConnection();
        c.setDoOutput(true);
        StringBuilder b = new StringBuilder();
        // kv is read as key, value pairs and joined as key=encoded value with &. For example
        // ("id", "7", "school", "a b") gives id=7&school=a+b. An odd number of arguments throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        // try-with-resources closes the request body before the response is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(b.toString().getBytes("UTF-8"));
        }
        // The body is decoded as UTF-8. An error status makes getInputStream throw an IOException,
        // which fails the calling test.
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    /** Registers a new student (with a complete resume if asked) and returns its id. */
    static String newStudent(boolean complete, String nickname) throws Exception {
        // The account from AccountTest.freshPhone() is used to register and log in, and for a
        // complete resume it is also the phone field.
        String account = AccountTest.freshPhone();
        post("register", "account", account, "password", MD5_123456, "school", "华中科技大学", "city", "武汉市");
        // The login reply is JSON; its id field is the new student's id, returned as a string.
        String id = new JSONObject(post("login", "account", account, "password", MD5_123456)).getString("id");
        // With complete false, no resume is posted, and the incomplete-profile path of enrolment
        // relies on that.
        if (complete) post("revise_resume", "id", id, "nickname", nickname, "height", "170", "province", "湖北省", "city", "武汉市",
                "school", "华中科技大学", "phone", account);
        return id;
    }

    /** Logs in as LoginHandler does (setup only). */
    static void login(String id, String nickname) {
        // Only local state changes: no request is made, so id must belong to a student the server
        // knows. Phone and school are the same for every login.
        new UserSession(RuntimeEnvironment.getApplication()).saveLogin(id, "13800000001", "华中科技大学", nickname);
    }

    /** The detail screen, started as the job lists start it. */
    static WorkDatailActivity detail(int jobId) {
        // The job id goes in the jianzhiid extra, as the lists send it. The idle lets the detail
        // request answer before callers read the screen.
        WorkDatailActivity a = Screens.launch(WorkDatailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkDatailActivity.class).putExtra("jianzhiid", jobId));
        Screens.idle(1500);
        return a;
    }

    static List<String> texts(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text; buttons match too,
     * since Button extends TextView. It returns null when nothing matches, so answer() then throws
     * a NullPointerException.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Checks the latest dialog's message and taps one of its buttons. */
    static void answer(String message, String button) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog must still be showing and contain the message before a button is pressed. The
        // idle afterwards lets any request the button starts complete.
        assertTrue(d.isShowing());
        assertTrue(Screens.texts(d.getWindow().getDecorView()).contains(message));
        withText(d.getWindow().getDecorView(), button).performClick();
        Screens.idle(1000);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    @Test
    public void detailFromHomeListShowsJobBoardAvatarsShareAndCall() {
        login("1", "小武");
        // MainActivity is launched directly, skipping the splash, and is cast to ActivityGroup to
        // reach its child home screen.
        MainActivity main = Screens.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.idle(2000);
        Activity home = ((ActivityGroup) main).getLocalActivityManager().getActivity("home");
        ListView list = (ListView) home.findViewById(R.id.job_list_view);
        // Scans the rows until job 1 is found. If the job is missing, the scan fails with a
        // ClassCastException on a non-job row or an index error at the end.
        int pos = 0;
        while (((UserProfile) list.getAdapter().getItem(pos)).getJobId() != 1) pos++;
        // A null view is enough: performItemClick only calls the item-click listener with the
        // position.
        list.performItemClick(null, pos, 0);
        WorkDatailActivity a = (WorkDatailActivity) Screens.next(home);
        Screens.idle(1500);
        List<String> t = texts(a);
        // Each string must be a whole text on the screen, and the failure message lists every text
        // found. The board shows the phone masked, while the call button below dials the full
        // number.
        for (String s : new String[]{"超市饮料促销", "剩余人数：10/10", "男女不限", "120元/天", "洪山区珞喻路中商超市", "王经理",
                "13900000***", "武汉楚天营销策划有限公司", "已联系工作的人（3）", "共2条咨询记录", "请问需要自己准备工作服吗？", "取消报名"})
            assertTrue(s + " in " + t, t.contains(s));
        // Avatars are radio buttons whose view id is the student's id, so findViewById(2) is
        // student 2, and clicking it opens that student's resume with userId "2".
        RadioGroup avatars = (RadioGroup) a.findViewById(R.id.avatar_group);
        assertEquals(3, avatars.getChildCount());
        avatars.findViewById(2).performClick();
        Intent resume = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonalResumeActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("2", resume.getStringExtra("userId"));
        tap(a, R.id.share);
        // Sharing goes through a chooser, so the real share intent is the EXTRA_INTENT inside the
        // started intent. Its text ends with the job page for parttime_id=1.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/index.php/Home/Index/job_details?parttime_id=1"));
        tap(a, R.id.call);
        Intent call = shadowOf(a).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number but does not place the call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000011", call.getDataString());
    }

    @Test
    public void enrolShowsAvatarAndMyWorkThenCancelAndThirtyMinuteRule() throws Exception {
        // A fresh student with a full resume, so the profile check does not stop the enrolment.
        String id = newStudent(true, "报名者");
        login(id, "报名者");
        WorkDatailActivity a = detail(7);
        tap(a, R.id.apply);
        answer("是否报名", "确定");
        assertEquals("报名成功", toast());
        assertEquals("取消报名", ((TextView) a.findViewById(R.id.apply)).getText().toString());
        // The student's own avatar appears under a view id equal to their numeric id.
        assertNotNull(a.findViewById(R.id.avatar_group).findViewById(Integer.parseInt(id)));
        assertTrue(texts(a).contains("已联系工作的人（1）"));
        // With work_type 0, the my-work list must now show the job just joined.
        MyWorkActivity work = Screens.launch(MyWorkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWorkActivity.class).putExtra("work_type", 0));
        Screens.idle(1500);
        assertTrue(texts(work).contains("电话客服"));
        // opened anew, the detail shows the placeholder avatar for this student without a picture, still opening the resume
        WorkDatailActivity again = detail(7);
        RadioButton avatar = (RadioButton) again.findViewById(R.id.avatar_group).findViewById(Integer.parseInt(id));
        assertNotNull(avatar.getButtonDrawable());
        avatar.performClick();
        assertEquals(id, shadowOf(again).getNextStartedActivity().getStringExtra("userId"));

        // Cancelling is done on the first screen, a, which is still open. Its confirm dialog has
        // its own wording and confirm button.
        tap(a, R.id.apply);
        answer("启禀陛下，取消报名30分钟后才可再次报名，陛下三思啊", "朕意已决");
        assertEquals("取消报名成功", toast());
        assertEquals("立即报名", ((TextView) a.findViewById(R.id.apply)).getText().toString());
        // After cancelling, the contact count no longer reads one.
        assertFalse(texts(a).contains("已联系工作的人（1）"));
        // Enrolling again straight away gets past the dialog, but a toast shows it is refused
        // because 30 minutes have not passed since the cancellation.
        tap(a, R.id.apply);
        answer("是否报名", "确定");
        assertEquals("取消报名30分钟后才可再次报名", toast());
    }

    @Test
    public void enrolRulesLoginProfileClosedJobsAndCalls() throws Exception {
        // Without a stored login, enrolling asks the user to log in and opens LoginActivity with
        // the login extra set to true.
        new UserSession(RuntimeEnvironment.getApplication()).clearLogin();
        WorkDatailActivity a = detail(9);
        tap(a, R.id.apply);
        answer("你还未登陆，是否立即登陆", "确定");
        Intent toLogin = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(toLogin.getBooleanExtra("login", false));

        // an incomplete profile leads to the resume editor; its saved result lets the enrolment through
        String id = newStudent(false, "");
        login(id, "新用户");
        a = detail(9);
        tap(a, R.id.apply);
        answer("是否报名", "确定");
        answer("个人信息不完善，是否填写个人信息", "确定");
        // The editor is started for a result, and the detail screen must stay open so that the
        // result comes back to it.
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ModifyResumeActivity.class.getName(), edit.getComponent().getClassName());
        assertFalse(a.isFinishing());
        // Result code 25 for the editor's intent is enough for the next enrolment to succeed,
        // though no resume was ever posted for this student.
        shadowOf(a).receiveResult(edit, 25, null);
        tap(a, R.id.apply);
        answer("是否报名", "确定");
        assertEquals("报名成功", toast());

        // Job 11 is closed: the closed notice shows, the gender reads as male only, and the apply
        // button is disabled.
        a = detail(11);
        assertTrue(texts(a).contains("该兼职已截止报名"));
        assertTrue(texts(a).contains("男性"));
        assertFalse(a.findViewById(R.id.apply).isEnabled());
        // Job 5 does not allow calls, so tapping call shows a toast instead of starting a dial
        // intent.
        a = detail(5);
        tap(a, R.id.call);
        assertEquals("该兼职暂不支持电话咨询", toast());
        // An id the server does not know shows the load-failed text.
        a = detail(999);
        assertTrue(texts(a).contains("获取数据失败"));
    }

    @Test
    public void saveJobAddsItToMyCollection() throws Exception {
        String id = newStudent(true, "收藏者");
        login(id, "收藏者");
        WorkDatailActivity a = detail(2);
        tap(a, R.id.favorite);
        answer("确定收藏", "确定");
        assertEquals("收藏成功", toast());
        // Once the job is saved, the button is disabled; a fresh detail screen for the same job
        // also starts with it disabled, so that state comes from the server and not from the
        // screen.
        assertFalse(a.findViewById(R.id.favorite).isEnabled());
        MyCollectionActivity c = Screens.launch(MyCollectionActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class));
        Screens.idle(1500);
        assertTrue(texts(c).contains("初中数学家教"));
        assertFalse(detail(2).findViewById(R.id.favorite).isEnabled());
    }

    @Test
    public void consultPostsToTheBoard() throws Exception {
        String id = newStudent(true, "提问者");
        login(id, "提问者");
        WorkDatailActivity a = detail(10);
        tap(a, R.id.consult);
        ConsultActivity c = (ConsultActivity) Screens.next(a);
        // Empty content is refused with a toast before anything is sent.
        tap(c, R.id.consult_tvSend);
        assertEquals("发布内容不能为空！", toast());
        // System.nanoTime makes the question unique, so finding it on the board proves it is this
        // run's post.
        String question = "需要英语六级吗？" + System.nanoTime();
        ((TextView) c.findViewById(R.id.consult_tvContent)).setText(question);
        tap(c, R.id.consult_tvSend);
        Screens.idle(1000);
        assertEquals("发布成功！", toast());
        // On success the consult screen finishes with result code 100. The test hands that code
        // back to the detail screen itself, which must then show the new question with the asker's
        // nickname.
        assertTrue(c.isFinishing());
        assertEquals(100, shadowOf(c).getResultCode());
        shadowOf(a).receiveResult(c.getIntent(), 100, null);
        Screens.idle(1000);
        List<String> t = texts(a);
        assertTrue(t.toString(), t.contains(question) && t.contains("提问者"));
    }

    @Test
    public void companyPageShowsDataSavesAndListsItsJobs() throws Exception {
        // Logged out, so the company page's save button asks the user to log in first.
        new UserSession(RuntimeEnvironment.getApplication()).clearLogin();
        WorkDatailActivity a = detail(2);
        tap(a, R.id.company_layout);
        CompanyInfoActivity c = (CompanyInfoActivity) Screens.next(a);
        Screens.idle(1000);
        List<String> t = texts(c);
        for (String s : new String[]{"江城教育咨询有限公司", "未认证", "武汉市武昌区中南路18号", "提供家教、客服与校园代理岗位的教育咨询机构。"})
            assertTrue(s + " in " + t, t.contains(s));
        // getNumStars is the bar's star count, not its rating.
        assertEquals(3, ((RatingBar) c.findViewById(R.id.companyInfo_rbScore)).getNumStars());
        tap(c, R.id.collect);
        answer("你还未登陆，是否立即登陆", "确定");
        assertEquals(LoginActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());

        String id = newStudent(true, "看公司");
        login(id, "看公司");
        a = detail(2);
        tap(a, R.id.company_layout);
        c = (CompanyInfoActivity) Screens.next(a);
        Screens.idle(1000);
        // When logged in, the save button starts enabled and one tap saves without a dialog.
        assertTrue(c.findViewById(R.id.collect).isEnabled());
        tap(c, R.id.collect);
        Screens.idle(1000);
        assertEquals("收藏成功", toast());
        MyCollectionActivity saved = Screens.launch(MyCollectionActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class));
        Screens.idle(1000);
        tap(saved, R.id.school_tab_layout_my_collection);
        Screens.idle(1500);
        assertTrue(texts(saved).contains("江城教育咨询有限公司"));
        // A second company screen opened with the same intent must start with save disabled,
        // because the company is now saved.
        CompanyInfoActivity again = Screens.launch(CompanyInfoActivity.class, c.getIntent());
        Screens.idle(1000);
        assertFalse(again.findViewById(R.id.collect).isEnabled());

        // The job-list link is tapped on the first company screen, c, which is still open.
        tap(c, R.id.published_jobs);
        PublishedJobs p = (PublishedJobs) Screens.next(c);
        Screens.idle(1000);
        // The list wraps its adapter in a HeaderViewListAdapter because of its header views, so
        // the rows are read from the wrapped adapter.
        ListAdapter rows = ((HeaderViewListAdapter) ((PullToRefreshListView) p.findViewById(R.id.list_job)).getRefreshableView().getAdapter()).getWrappedAdapter();
        String titles = "";
        for (int i = 0; i < rows.getCount(); i++) titles += ((UserProfile) rows.getItem(i)).getTitle() + ",";
        // All five of the company's jobs in server order, each followed by a comma, including the
        // last.
        assertEquals("初中数学家教,快餐店服务员,电话客服,校园代理,年会主持,", titles);
    }

    @Test
    public void publishedJobsPageOnAndStopAtTheEnd() throws Exception {
        PublishedJobs p = Screens.launch(PublishedJobs.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishedJobs.class).putExtra("company_id", 1));
        Screens.idle(1000);
        PullToRefreshListView list = (PullToRefreshListView) p.findViewById(R.id.list_job);
        // Company 1 fills a first page of ten.
        assertEquals(10, ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter().getCount());
        HomeTest.pull(list, false);
        assertEquals(10, ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter().getCount());
        // The pull-up is fired directly through mOnRefreshListener2 rather than through
        // HomeTest.pull, so pull's count check and its idle are skipped and the idle is done by
        // hand.
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2) f.get(list)).onPullUpToRefresh(list);
        Screens.idle(1000);
        assertEquals("已经全部显示完毕", toast());
        assertEquals(10, ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter().getCount());
        // Clicking position 1 must open a detail screen with a job id above zero.
        list.getRefreshableView().performItemClick(null, 1, 0);
        Intent open = shadowOf(p).getNextStartedActivity();
        assertEquals(WorkDatailActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getIntExtra("jianzhiid", 0) > 0);

        PublishedJobs none = Screens.launch(PublishedJobs.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishedJobs.class).putExtra("company_id", 999));
        Screens.idle(1000);
        PullToRefreshListView empty = (PullToRefreshListView) none.findViewById(R.id.list_job);
        empty.setRefreshing(false); // a pull-down on a company without jobs: the spinner ends
        HomeTest.pull(empty, false);
        assertEquals("没有搜索到相关兼职信息", toast());
        // A reply with no jobs must still end the refresh, so the spinner does not stay on.
        assertFalse(empty.isRefreshing());
    }

    @Test
    public void enrolledListOpensAResume() throws Exception {
        String last = null;
        // Five new students are enrolled on job 12 straight through the server with an empty icon.
        // This gives the detail screen enough applicants to show the link to the full list.
        for (int i = 1; i <= 5; i++) {
            last = newStudent(true, "报名同学" + i);
            post("job_enroll", "parttime_id", "12", "student_id", last, "school", "华中科技大学", "icon", "");
        }
        login("1", "小武");
        WorkDatailActivity a = detail(12);
        assertEquals(View.VISIBLE, a.findViewById(R.id.more_applicants_layout).getVisibility());
        tap(a, R.id.more_applicants_layout);
        SignUpStudentListActivity s = (SignUpStudentListActivity) Screens.next(a);
        Screens.idle(1500);
        // The list shows every applicant's nickname and school.
        assertTrue(texts(s).containsAll(List.of("报名同学1", "报名同学5", "华中科技大学")));
        PullToRefreshListView pull = (PullToRefreshListView) s.findViewById(R.id.sign_up_student_list_lv);
        // A pull-down reload must leave the rows clickable.
        HomeTest.pull(pull, false);
        ListView rows = pull.getRefreshableView();
        // Position 1 is expected to open the resume of the student enrolled last.
        rows.performItemClick(null, 1, 0);
        Intent resume = shadowOf(s).getNextStartedActivity();
        assertEquals(PersonalResumeActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals(last, resume.getStringExtra("userId"));
    }

    @Test
    public void mapShowsTheRouteFromTheUsersPlace() throws Exception {
        login("1", "小武");
        WorkDatailActivity a = detail(1);
        tap(a, R.id.info);
        MapActivity m = (MapActivity) Screens.next(a);
        // The detail screen passes the job's address to MapActivity in the where extra.
        assertEquals("洪山区珞喻路中商超市", m.getIntent().getStringExtra("where"));
        Screens.idle(1000);
        // The map keeps its drawn items in a private overlays list, read by reflection; the route
        // must give six of them.
        Object map = ((MapView) m.findViewById(R.id.baidumap)).getMap();
        Field f = map.getClass().getDeclaredField("overlays");
        f.setAccessible(true);
        List<?> overlays = (List<?>) f.get(map);
        assertEquals(6, overlays.size());
        // The first overlay's private position is the route's start, the user's place, checked to
        // within 1e-6 degrees.
        Field p = overlays.get(0).getClass().getDeclaredField("position");
        p.setAccessible(true);
        LatLng start = (LatLng) p.get(overlays.get(0));
        assertEquals(30.5084, start.latitude, 1e-6);
        assertEquals(114.4107, start.longitude, 1e-6);
    }
}
