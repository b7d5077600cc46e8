/*
 * Robolectric tests that drive the Find page, the roast wall, a post's detail and reply screens,
 * and the post editor against the server that setUp starts through Screens.server. Each test first
 * sets the session through UserSession: a saved city and, usually, a login. It then launches or
 * clicks into activities, waits with Screens.idle for responses, and asserts on the visible
 * strings gathered by Screens.texts. Rows are found by their text rather than their index. Results
 * that the app would return to a caller are passed in by hand with receiveResult.
 */
package com.soltavan.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.soltavan.student.activities.EvaluationRoastActivity;
import com.soltavan.student.activities.FindActivity;
import com.soltavan.student.activities.MainActivity;
import com.soltavan.student.activities.PeopleListActivity;
import com.soltavan.student.activities.ReleaseTucaoActivity;
import com.soltavan.student.activities.TucaoActivity;
import com.soltavan.student.activities.TucaoDatile;
import com.soltavan.student.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Jobs E1-E3: the Find page, the roast wall (likes, replies, posting) and the talent ranking. */
@RunWith(HttpClientRunner.class)
@Config(qualifiers = "h1600dp")
public class FindTest {
    /**
     * One application context shared by the tests and the activities they launch, so UserSession
     * values saved here are what the screens read.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test: the saved 武汉市 city decides which posts and rankings the screens
     * list, and a test may override it with another saveCity call.
     */
    @Before
    public void setUp() {
        Screens.server();
        new UserSession(app).saveCity("武汉市", "洪山区", "湖北省武汉市洪山区珞喻路");
    }

    /**
     * Saves user id "1" as logged in; the tests call this before opening the screen they check.
     */
    private void login() {
        new UserSession(app).saveLogin("1", "13800000001", "华中科技大学", "小武");
    }

    /**
     * Collects the strings shown anywhere in the activity's window, not only in its content view.
     */
    private static List<String> texts(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    /**
     * Returns the clicked view so a caller can inspect it; an id missing from the layout gives a
     * NullPointerException here.
     */
    private static View click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        return v;
    }

    /**
     * PullToRefreshListView wraps a plain ListView; the tests click and count on that inner list.
     */
    private static ListView list(Activity a, int id) {
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /** The list row showing text, tapped as an item (positions count the pull-to-refresh header). */
    private static View row(ListView list, String text) {
        // Only rows currently laid out are children, so a row scrolled off screen is not found;
        // the tall h1600dp qualifier on the class lets more rows fit.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // On a miss, the failure message lists every string in the list, to show what was actually
        // loaded.
        throw new AssertionError("no row " + text + " in " + Screens.texts(list));
    }

    private static void tapRow(ListView list, String text) {
        View row = row(list, text);
        // The position comes from the list itself, so it already counts the pull-to-refresh header
        // row ahead of the data rows.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void findFromMeTabOpensWallRankingAndShare() {
        login();
        MainActivity main = Screens.launch(MainActivity.class, new Intent(app, MainActivity.class));
        Screens.idle(1000);
        // The Me tab is an activity hosted in MainActivity under the id "personal"; its views are
        // clicked directly.
        Activity me = main.getLocalActivityManager().getActivity("personal");
        click(me, R.id.layout_my_find);
        Activity find = Screens.next(me);
        assertTrue(find instanceof FindActivity);

        click(find, R.id.find_llytComplain);
        // Only the intent is checked here; the wall itself is never launched in this test.
        assertEquals(TucaoActivity.class.getName(), shadowOf(find).getNextStartedActivity().getComponent().getClassName());
        click(find, R.id.find_llytShare);
        Intent share = shadowOf(find).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share opens a chooser whose wrapped intent carries text containing an http link.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("http://"));

        // E3: the city's ranking, best first, with stars; a row opens that student's resume
        click(find, R.id.find_llytRank);
        PeopleListActivity rank = (PeopleListActivity) Screens.next(find);
        Screens.idle(1500);
        List<String> t = texts(rank);
        // If any later name were missing, its indexOf of -1 would break one of the chained
        // comparisons, so this check requires all four names, in the order 小红, 阿杰, 小武, 小雨.
        assertTrue(t.toString(), t.indexOf("小红") >= 0 && t.indexOf("小红") < t.indexOf("阿杰")
                && t.indexOf("阿杰") < t.indexOf("小武") && t.indexOf("小武") < t.indexOf("小雨"));
        assertFalse(t.contains("北北"));
        ListView list = list(rank, R.id.list_people);
        // A delta of 0 demands exactly five stars.
        assertEquals(5.0f, ((android.widget.RatingBar) row(list, "小红").findViewById(R.id.ratingbar)).getRating(), 0);
        tapRow(list, "阿杰");
        Intent resume = shadowOf(rank).getNextStartedActivity();
        assertEquals("com.soltavan.student.activities.PersonalResumeActivity", resume.getComponent().getClassName());
        // The resume is chosen by the tapped row's user id, passed as the string "3".
        assertEquals("3", resume.getStringExtra("userId"));

        click(find, R.id.find_rel_back);
        assertTrue(find.isFinishing());
    }

    @Test
    public void wallListsLikesOnceAndPublishes() throws Exception {
        login();
        // storage where the avatar files cannot be opened (a folder stands at each file's path)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A directory stands at each avatar path, so the app cannot open those paths as files; the
        // CrashReporter check below shows the list still loaded without a crash.
        for (int i = 1; i <= 4; i++) new File(Environment.getExternalStorageDirectory(), "College/user_images/avatar_" + i + ".png").mkdirs();
        TucaoActivity wall = Screens.launch(TucaoActivity.class, new Intent(app, TucaoActivity.class));
        Screens.idle(1500);
        List<String> t = texts(wall);
        assertTrue(t.toString(), t.contains("有没有一起去江夏做调研的小伙伴？") && t.contains("今天发传单被晒黑了，求防晒推荐！"));
        assertFalse(t.contains("北京的展会兼职真多。"));

        ListView list = list(wall, R.id.TucaoComments);
        String post = "家教的孩子终于考了90分，成就感满满。";
        String likes = ((TextView) row(list, post).findViewById(R.id.activities_cell_like)).getText().toString();
        // Non-digits are stripped, so "点赞（12）" gives 12; the wall uses full-width brackets.
        int before = Integer.parseInt(likes.replaceAll("\\D", ""));
        // The row is looked up again after each step because the adapter may rebuild its views
        // after the like.
        row(list, post).findViewById(R.id.activities_cell_like).performClick();
        Screens.idle(800);
        assertEquals("点赞（" + (before + 1) + "）", ((TextView) row(list, post).findViewById(R.id.activities_cell_like)).getText());
        row(list, post).findViewById(R.id.activities_cell_like).performClick();
        Screens.idle(500);
        // A second like is refused with a toast, and the count stays at before + 1.
        assertEquals("你已经点过赞了", ShadowToast.getTextOfLatestToast());
        assertEquals("点赞（" + (before + 1) + "）", ((TextView) row(list, post).findViewById(R.id.activities_cell_like)).getText());
        assertTrue(ShadowLog.getLogsForTag("CrashReporter").isEmpty()); // the avatars downloaded without a crash

        // publish: an empty post is refused, a new one appears on the reloaded wall
        click(wall, R.id.TucaoCreate);
        ReleaseTucaoActivity release = (ReleaseTucaoActivity) Screens.next(wall);
        click(release, R.id.new_tucao_tv_release);
        assertEquals("请输入吐槽内容", ShadowToast.getTextOfLatestToast());
        // nanoTime makes the post unique, so finding it later cannot match a post left by an
        // earlier run on the same server.
        String text = "新吐槽" + System.nanoTime();
        ((EditText) release.findViewById(R.id.id_newtucao_edittext)).setText(text);
        click(release, R.id.new_tucao_tv_release);
        Screens.idle(1000);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        // The editor finishes with result code 2; the wall reloads only when it receives that
        // code, which receiveResult delivers below.
        assertEquals(2, shadowOf(release).getResultCode());
        assertTrue(release.isFinishing());
        shadowOf(wall).receiveResult(new Intent(wall, ReleaseTucaoActivity.class), 2, null);
        Screens.idle(1500);
        assertTrue(texts(wall).contains(text));

        // paging: after a post reloads the wall, a pull-up still reaches the older posts
        String city = "新城" + System.nanoTime();
        // Ten posts in a new, unique city give the wall a known total, independent of other data.
        for (int i = 0; i < 10; i++) JobTest.post("release_roast", "student_id", "1", "city", city, "content", "旧吐槽" + i);
        new UserSession(app).saveCity(city, "新区", city);
        wall = Screens.launch(TucaoActivity.class, new Intent(app, TucaoActivity.class));
        Screens.idle(1500);
        PullToRefreshListView pulled = (PullToRefreshListView) wall.findViewById(R.id.TucaoComments);
        HomeTest.pull(pulled, false);
        HomeTest.pull(pulled, true);
        // After the two pulls the wall reports that every post is shown.
        assertEquals("已经全部显示完毕", ShadowToast.getTextOfLatestToast());
        JobTest.post("release_roast", "student_id", "1", "city", city, "content", "新吐槽");
        // A reload after a new post must reset the paging state; the final pull-up still has to
        // work, giving 10 old posts plus 1 new = 11 items.
        shadowOf(wall).receiveResult(new Intent(wall, ReleaseTucaoActivity.class), 2, null);
        Screens.idle(1500);
        HomeTest.pull(pulled, true);
        // The wrapped adapter's count leaves out the header row that the HeaderViewListAdapter
        // adds.
        assertEquals(11, ((HeaderViewListAdapter) pulled.getRefreshableView().getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void postShowsRepliesLikesOnceAndTakesAReply() {
        login();
        TucaoActivity wall = Screens.launch(TucaoActivity.class, new Intent(app, TucaoActivity.class));
        Screens.idle(1500);
        ListView list = list(wall, R.id.TucaoComments);
        tapRow(list, "今天发传单被晒黑了，求防晒推荐！");
        TucaoDatile detail = (TucaoDatile) Screens.next(wall);
        Screens.idle(1500);
        List<String> t = texts(detail);
        // The detail lists this post's replies and must not show 厉害了！.
        assertTrue(t.toString(), t.contains("戴帽子加防晒霜，亲测有效。") && t.contains("同晒黑了。") && !t.contains("厉害了！"));

        TextView like = (TextView) detail.findViewById(R.id.TucaoLikeNum);
        int before = Integer.parseInt(like.getText().toString().replaceAll("\\D", ""));
        like.performClick();
        Screens.idle(800);
        // The detail screen uses half-width brackets, unlike the wall's full-width ones.
        assertEquals("点赞(" + (before + 1) + ")", like.getText().toString());
        like.performClick();
        assertEquals("你已点击过赞了", ShadowToast.getTextOfLatestToast());

        TextView comments = (TextView) detail.findViewById(R.id.TucaoCommentNum);
        int count = Integer.parseInt(comments.getText().toString().replaceAll("\\D", ""));
        comments.performClick();
        EvaluationRoastActivity reply = (EvaluationRoastActivity) Screens.next(detail);
        String text = "回复" + System.nanoTime();
        ((EditText) reply.findViewById(R.id.id_newtucao_edittext)).setText(text);
        // The counter shows 200 minus the current length; a 21-character text would read
        // 还能输入179字符.
        assertEquals("还能输入" + (200 - text.length()) + "字符", ((TextView) reply.findViewById(R.id.newtocao_prompt_tv)).getText());
        click(reply, R.id.new_tucao_tv_release);
        Screens.idle(1000);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        // The reply screen returns 100, and passing that code to the detail makes it reload the
        // replies and raise the count by one.
        assertEquals(100, shadowOf(reply).getResultCode());
        shadowOf(detail).receiveResult(new Intent(detail, EvaluationRoastActivity.class), 100, null);
        Screens.idle(1500);
        assertTrue(texts(detail).contains(text));
        assertEquals("评论(" + (count + 1) + ")", comments.getText().toString());
    }

    @Test
    public void loggedOutAndLengthRules() {
        // Cleared login: liking gives a toast, and creating a post opens a dialog instead of the
        // editor.
        new UserSession(app).clearLogin();
        TucaoActivity wall = Screens.launch(TucaoActivity.class, new Intent(app, TucaoActivity.class));
        Screens.idle(1500);
        ListView list = list(wall, R.id.TucaoComments);
        row(list, "有没有一起去江夏做调研的小伙伴？").findViewById(R.id.activities_cell_like).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        click(wall, R.id.TucaoCreate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("你还未登陆，是否立即登陆"));
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        Intent login = shadowOf(wall).getNextStartedActivity();
        assertEquals("com.soltavan.student.activities.LoginActivity", login.getComponent().getClassName());
        // The login screen is started with the boolean extra "login" set to true.
        assertTrue(login.getBooleanExtra("login", false));

        // a city nobody has posted in yet
        new UserSession(app).saveCity("广州市", "天河区", "广东省广州市天河区");
        TucaoActivity empty = Screens.launch(TucaoActivity.class, new Intent(app, TucaoActivity.class));
        Screens.idle(1000);
        // A city with no posts shows the empty-wall prompt instead of rows.
        assertTrue(texts(empty).toString(), texts(empty).contains("就等你来吐槽了..."));
        // the 200-character limit: the counter counts down, a 201st character is refused
        ReleaseTucaoActivity release = Screens.launch(ReleaseTucaoActivity.class, new Intent(app, ReleaseTucaoActivity.class));
        EditText edit = (EditText) release.findViewById(R.id.id_newtucao_edittext);
        // Turns 199 NUL chars into 199 copies of 字, one short of the limit.
        edit.setText(new String(new char[199]).replace('\0', '字'));
        edit.setSelection(199);
        // The 200th character brings the counter to exactly 0.
        edit.getText().insert(199, "满");
        assertEquals("还能输入0字符", ((TextView) release.findViewById(R.id.newtocao_prompt_tv)).getText());
        edit.getText().insert(200, "多");
        assertEquals("你输入的字数已经超过了限制！", ShadowToast.getTextOfLatestToast());
        assertEquals(200, edit.getText().length());
        // The 201st character is dropped, with a toast: the length stays 200 and the text still
        // ends with 满, so the earlier text was kept.
        assertTrue(edit.getText().toString().endsWith("满"));
        // a post whose author is unknown to the server sends the user to log in
        new UserSession(app).saveLogin("99999", "13899999999", "", "nobody");
        click(release, R.id.new_tucao_tv_release);
        Screens.idle(1000);
        assertEquals("没登录，请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(release).getNextStartedActivity().getComponent().getClassName());
    }
}
