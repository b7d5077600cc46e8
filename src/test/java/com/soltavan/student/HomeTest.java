/*
 * Drives the app's home area end to end under Robolectric. Each test starts with main(), which
 * boots the splash screen with a stored login and waits for the main screen. The test then clicks
 * views, reads adapters, reaches private fields by reflection and checks Robolectric shadows for
 * toasts, dialogs and started intents, calling Screens.idle so replies arrive before each check.
 * The shared helpers work with any screen: titles() reads job titles from a list, pull() fires a
 * pull-to-refresh view's own listener, and page() finds a pager page by its position. JobTest
 * reuses pull(), so it is static and package-private.
 */
package com.soltavan.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.soltavan.student.activities.HomeTypeActivity;
import com.soltavan.student.activities.MainActivity;
import com.soltavan.student.activities.RealNameAuthenticationActivity;
import com.soltavan.student.activities.StartActivity;
import com.soltavan.student.activities.TopSearchActivity;
import com.soltavan.student.activities.WorkDatailActivity;
import com.soltavan.student.model.UserProfile;
import com.soltavan.student.service.ProvinceXmlParser;
import com.soltavan.student.service.UpdateService;
import com.soltavan.student.util.ImageLoader;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.util.ViewPagerScroller;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/** Jobs A3, A4, C1, C2 and C3: city, update, home tab, type lists and search. */
@RunWith(HttpClientRunner.class)
public class HomeTest {

    /**
     * Runs before every test; main() and the screens it opens load their lists as soon as they
     * start, so this call has to come before any launch.
     */
    @Before
    public void setUp() {
        Screens.server();
    }

    /** A later run with a stored login: splash (it locates the user) → main screen, lists loaded. */
    private static MainActivity main() {
        Context app = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE, and isFirstIn=false makes the splash treat this as a later run.
        // commit() writes synchronously, so the flag is stored before the splash reads it.
        app.getSharedPreferences("first_pref", 0).edit().putBoolean("isFirstIn", false).commit();
        // Only the local session is written, with user id "1"; JobTest logs in as the same id.
        new UserSession(app).saveLogin("1", "13800000001", "华中科技大学", "小武");
        Activity splash = Screens.launch(StartActivity.class, new Intent(Intent.ACTION_MAIN));
        // The idle time has to cover the splash's delay and its locating step; until the splash
        // has started its next screen, Screens.next(splash) has nothing to return.
        Screens.idle(2300);
        MainActivity main = (MainActivity) Screens.next(splash);
        // Gives the child tabs time to receive their first lists before the caller reads them.
        Screens.idle(1500);
        return main;
    }

    /**
     * Keeps the order of the adapter and takes only UserProfile rows, so header rows or other
     * items in a wrapping adapter are not counted. An empty adapter gives an empty list.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof UserProfile) {
                titles.add(((UserProfile) list.getAdapter().getItem(i)).getTitle());
            }
        }
        return titles;
    }

    /** The end of a pull gesture: the list calls the refresh listener the screen gave it. */
    static void pull(PullToRefreshBase<?> view, boolean up) throws Exception {
        // Both listener fields are private to PullToRefreshBase. The two-sided listener is used
        // when set; otherwise the single listener is, so every screen's kind of listener is
        // covered.
        Field two = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        Field one = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
        two.setAccessible(true);
        one.setAccessible(true);
        Object listener = two.get(view) != null ? two.get(view) : one.get(view);
        // With OnRefreshListener2, up=true runs the pull-up path (more rows) and up=false the
        // pull-down path (reload). A plain OnRefreshListener has one path and ignores up.
        if (listener instanceof PullToRefreshBase.OnRefreshListener2) {
            if (up) {
                ((PullToRefreshBase.OnRefreshListener2) listener).onPullUpToRefresh(view);
            } else {
                ((PullToRefreshBase.OnRefreshListener2) listener).onPullDownToRefresh(view);
            }
        } else {
            ((PullToRefreshBase.OnRefreshListener) listener).onRefresh(view);
        }
        if (view.getRefreshableView() instanceof ListView) { // the list is told at once of rows a pull drops
            ListView list = (ListView) view.getRefreshableView();
            // This is checked before any idling. It therefore fails if the adapter changed its
            // rows without notifying the ListView in the same call.
            assertEquals(list.getAdapter().getCount(), list.getCount());
        }
        // 1500 ms lets the request started by the listener reply and its rows land before the
        // caller compares them.
        Screens.idle(1500);
    }

    /** Shows page i of a pager and gives its view (pages lie side by side, one pager width each). */
    private static View page(ViewPager pager, int i) {
        pager.setCurrentItem(i);
        // setCurrentItem scrolls with an animation and lays out pages lazily, so the looper must
        // run briefly before child positions are final.
        Screens.idle(200);
        for (int c = 0; c < pager.getChildCount(); c++) {
            // Children are not kept in item order, so a page is found by its left edge. In a
            // 720-pixel-wide pager, page 2 sits at left 1440. If that page is not laid out the
            // method returns null, and the caller's click would throw a NullPointerException.
            if (pager.getChildAt(c).getLeft() == i * pager.getWidth()) {
                return pager.getChildAt(c);
            }
        }
        return null;
    }

    /** C1: the city's recommended jobs, the banner (auto-scroll, taps), the three shortcuts, pull to refresh. */
    @Test
    public void homeTab() throws Exception {
        // the banner's pictures show also when they cannot be kept on storage (a file blocks College/images)
        File images = new File(Environment.getExternalStorageDirectory(), "College/images");
        // createNewFile puts a plain file where the image directory would be, so the directory
        // cannot be made. Accepting isFile() as well keeps the check passing if the file is
        // already there.
        images.getParentFile().mkdirs();
        assertTrue(images.createNewFile() || images.isFile());
        // memoryCache is a static field shared by every screen in the run. Evicting it (when it
        // has been created) stops the banner from showing cached pictures, so the drawable check
        // below goes through loading with the directory blocked.
        Field cache = ImageLoader.class.getDeclaredField("memoryCache");
        cache.setAccessible(true);
        if (cache.get(null) != null) {
            ((LruCache<?, ?>) cache.get(null)).evictAll();
        }
        MainActivity main = main();
        // The home tab is not a separate screen but a child activity kept under the id "home" in
        // MainActivity's LocalActivityManager.
        Activity home = main.getLocalActivityManager().getActivity("home");
        ListView jobs = (ListView) home.findViewById(R.id.job_list_view);
        List<String> titles = titles(jobs);
        assertEquals(10, titles.size());
        assertEquals("超市饮料促销", titles.get(0)); // newest first

        ViewPager banner = (ViewPager) home.findViewById(R.id.banner_viewpager);
        // With three pages the auto-scroll wraps: from page 2 it goes back to page 0.
        assertEquals(3, banner.getAdapter().getCount());
        int shown = banner.getCurrentItem();
        // 4100 ms is meant to allow one automatic step and not two. The modulo covers the wrap: if
        // shown is 2, the expected page is (2 + 1) % 3 = 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100)); // auto-scroll
        assertEquals((shown + 1) % 3, banner.getCurrentItem());
        // Each banner page has its own tap action. Page 0 opens the real-name screen, page 1 opens
        // job 1 through the jianzhiid extra, and page 2 only shows a toast. getNextStartedActivity
        // takes each intent off the queue, so every check sees only its own tap.
        page(banner, 0).performClick();
        assertEquals(RealNameAuthenticationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        page(banner, 1).performClick();
        Intent job = shadowOf(home).getNextStartedActivity();
        assertEquals(WorkDatailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals(1, job.getIntExtra("jianzhiid", 0));
        page(banner, 2).performClick();
        assertEquals("广告位招商", ShadowToast.getTextOfLatestToast());
        // page(i) scrolls to each page so that it is laid out. Its first child must be an
        // ImageView with a drawable, even though the image directory could not be created.
        for (int i = 0; i < 3; i++) {
            assertNotNull(((ImageView) ((ViewGroup) page(banner, i)).getChildAt(0)).getDrawable());
        }
        Field scroller = ViewPager.class.getDeclaredField("mScroller"); // the banner pages at its own speed
        scroller.setAccessible(true);
        assertTrue(scroller.get(banner) instanceof ViewPagerScroller);

        // Shortcut i must pass part_time_type i, so the three shortcuts map to 0, 1 and 2 in
        // layout order. The default of -1 makes a missing extra fail instead of passing as type 0.
        int[] shortcuts = {R.id.first_shortcut_container, R.id.second_shortcut_container, R.id.third_shortcut_container};
        for (int i = 0; i < 3; i++) {
            home.findViewById(shortcuts[i]).performClick();
            Intent list = shadowOf(home).getNextStartedActivity();
            assertEquals(HomeTypeActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(i, list.getIntExtra("part_time_type", -1));
        }

        // The home screen's refreshable view is a scroll view, not a list, so pull() skips its
        // count check here. After the reload the titles must match the first load exactly and in
        // order, and the banner must still have three pages; a reload that appended rather than
        // replaced would fail.
        pull((PullToRefreshBase<?>) home.findViewById(R.id.pull_refresh_scrollview), false);
        assertEquals(titles, titles(jobs));
        assertEquals(3, banner.getAdapter().getCount());
    }

    /** A3: the area picker (province → city → district) keeps the city and the lists reload with its jobs. */
    @Test
    public void chooseCity() {
        MainActivity main = main();
        // The picker is a dialog, so it is reached through ShadowDialog.getLatestDialog rather
        // than as a started activity.
        main.findViewById(R.id.city_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView areas = (ListView) picker.findViewById(R.id.lv_addresses);
        // Rows are built straight from the adapter with getView and their radio is clicked, which
        // selects item 2 without scrolling the dialog's list.
        areas.getAdapter().getView(2, null, areas).findViewById(R.id.item_profile_radio).performClick(); // 广东省
        picker.findViewById(R.id.btn_confirm).performClick();
        // After the first confirm, the same ListView shows the chosen province's cities, so row 0
        // is read again to check that the list was replaced.
        assertEquals("广州市", ((TextView) areas.getAdapter().getView(0, null, areas).findViewById(R.id.item_profile_radio)).getText().toString());
        picker.findViewById(R.id.btn_confirm).performClick(); // 广州市 → its districts
        picker.findViewById(R.id.btn_confirm).performClick(); // 天河区
        // The third confirm closes the picker. The city must then show in the title bar and be
        // saved: a fresh UserSession that runs loadCity reads it back.
        assertFalse(picker.isShowing());
        assertEquals("广州市", ((TextView) main.findViewById(R.id.city_select_txt)).getText().toString());
        UserSession session = new UserSession(main);
        session.loadCity();
        assertEquals("广州市", session.getCityName());
        // Choosing a city reloads the home list, so after idling it must hold only that city's
        // four jobs, in the order the server gives them.
        Screens.idle(1500);
        Activity home = main.getLocalActivityManager().getActivity("home");
        assertEquals("[门店促销督导, 楼盘销售助理, 商演伴舞, 奶茶新品促销]", titles((ListView) home.findViewById(R.id.job_list_view)).toString());
    }

    /** The area data: provinces, cities, districts, and what the lookups give for unknown names. */
    @Test
    public void areaParser() throws Exception {
        ProvinceXmlParser parser = new ProvinceXmlParser();
        // The parser is a SAX handler fed the province_data.xml asset directly, with no screen
        // involved.
        SAXParserFactory.newInstance().newSAXParser().parse(RuntimeEnvironment.getApplication().getAssets().open("province_data.xml"), parser);
        assertEquals(3, parser.getProvinces().size());
        assertEquals("北京市", parser.findProvince("北京市").getCityList().get(0).getName());
        // For an unknown name, findProvince returns an object rather than null, while findCity
        // returns null (checked below). Callers have to handle the two forms differently.
        assertEquals("", parser.findProvince("上海市").getName());
        assertEquals(3, parser.findCity("武汉市").getDistrictList().size());
        // District lists keep file order, so index 1 is the second district listed for that city.
        assertEquals("番禺区", parser.findCity("广州市").getDistrictList().get(1).getName());
        assertNull(parser.findCity("上海市"));
    }

    /** A4: version 1.0 is offered 1.1; 确定 starts UpdateService, which downloads the file with a notification. */
    @Test
    public void updateOffered() throws Exception {
        MainActivity main = main();
        // main() already left the update offer as the latest dialog, because the app's version is
        // older than the one the server reports.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("发现新版本，建议立即更新使用"));
        dialog.findViewById(R.id.dialog_negative_button).performClick(); // 确定
        assertFalse(dialog.isShowing());
        // Accepting starts UpdateService with the download address in the updateURL extra; only
        // its file name is checked.
        Intent start = shadowOf(main).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        assertTrue(start.getStringExtra("updateURL").endsWith("/student.apk"));
        // Robolectric does not run services that are started, so the service is built from the
        // captured intent and handleIntent runs the download on the test thread.
        Robolectric.buildIntentService(UpdateService.class, start).create().handleIntent();
        File apk = new File(main.getExternalFilesDir(null), "student.apk");
        // The saved file must have exactly as many bytes as stubs/server/files/student.apk, so a
        // download that stopped early fails here.
        assertEquals(new File("stubs/server/files/student.apk").length(), apk.length());
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification posted is expected to carry the finished-download title.
        Notification done = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("新版本下载完成", done.extras.getString(Notification.EXTRA_TITLE));
    }

    /** C2: a type list (shortcut 0), paging on pull-up, the type filter, nothing found; the nearby tab by distance. */
    @Test
    public void typeLists() throws Exception {
        MainActivity main = main();
        Activity home = main.getLocalActivityManager().getActivity("home");
        // Shortcut 0 starts HomeTypeActivity, and Screens.next(home) returns the activity it
        // started.
        home.findViewById(R.id.first_shortcut_container).performClick();
        Activity type = Screens.next(home);
        Screens.idle(1500);
        assertTrue(Screens.texts(type.getWindow().getDecorView()).contains("推荐兼职"));
        PullToRefreshListView list = (PullToRefreshListView) type.findViewById(R.id.home_type_job_list_view);
        // Ten rows on the first load. A pull-down reloads to ten again rather than adding; a
        // pull-up appends the next page of two (10 → 12); a further pull-up finds nothing new,
        // shows the end toast and keeps 12.
        assertEquals(10, titles(list.getRefreshableView()).size());
        pull(list, false);
        assertEquals(10, titles(list.getRefreshableView()).size());
        pull(list, true);
        assertEquals(12, titles(list.getRefreshableView()).size());
        pull(list, true);
        assertEquals("已经全部显示完毕", ShadowToast.getTextOfLatestToast());
        assertEquals(12, titles(list.getRefreshableView()).size());

        // The first tab opens a multiple-choice dialog of job types. Row 0 is built through the
        // adapter and its item clicked, which toggles it on.
        type.findViewById(R.id.home_type_tab_first_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView types = (ListView) picker.findViewById(R.id.multiple_choice_list_view);
        View promotion = types.getAdapter().getView(0, null, types).findViewById(R.id.selected_item);
        assertEquals("促销", ((TextView) promotion).getText().toString());
        promotion.performClick();
        picker.findViewById(R.id.confirm_multiple_choice_button).performClick();
        Screens.idle(1500);
        // Confirming reloads the list, and only one job matches the chosen type.
        assertEquals("[超市饮料促销]", titles(list.getRefreshableView()).toString());

        type.findViewById(R.id.home_type_tab_third_layout).performClick(); // the districts of the city
        picker = ShadowDialog.getLatestDialog();
        types = (ListView) picker.findViewById(R.id.multiple_choice_list_view);
        // Row 2 of the district dialog is the district being chosen; its text is checked before
        // the click so the row order is pinned.
        View district = types.getAdapter().getView(2, null, types).findViewById(R.id.selected_item);
        assertEquals("江夏区", ((TextView) district).getText().toString());
        district.performClick();
        picker.findViewById(R.id.confirm_multiple_choice_button).performClick();
        Screens.idle(1500);
        assertEquals("[快餐店服务员, 市场调研问卷, 演唱会安保]", titles(list.getRefreshableView()).toString());

        type.findViewById(R.id.home_type_tab_first_layout).performClick();
        picker = ShadowDialog.getLatestDialog();
        types = (ListView) picker.findViewById(R.id.multiple_choice_list_view);
        // Each click toggles a row, so row 0 is switched off and row 2 on.
        types.getAdapter().getView(0, null, types).findViewById(R.id.selected_item).performClick(); // 促销 off
        types.getAdapter().getView(2, null, types).findViewById(R.id.selected_item).performClick(); // 模特 on
        picker.findViewById(R.id.confirm_multiple_choice_button).performClick();
        Screens.idle(1500);
        // When nothing matches, the list is emptied rather than left showing the previous results,
        // and a toast says nothing was found.
        assertEquals("没有搜索到相关兼职信息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, titles(list.getRefreshableView()).size());

        // The nearby tab is the child activity kept under "neatby". It uses the type-list layout
        // with the category bar and the district tab hidden.
        Activity nearby = main.getLocalActivityManager().getActivity("neatby");
        assertEquals(View.GONE, nearby.findViewById(R.id.home_type_category_bar).getVisibility());
        assertEquals(View.GONE, nearby.findViewById(R.id.home_type_tab_third_layout).getVisibility());
        List<String> near = titles(((PullToRefreshListView) nearby.findViewById(R.id.home_type_job_list_view)).getRefreshableView());
        // Ten rows, sorted by distance from the located place.
        assertEquals(10, near.size());
        assertEquals("校园传单派发", near.get(0)); // 0.1 km from the located place
    }

    /** C3: empty and too long keywords are refused; a keyword finds the jobs whose title holds it; nothing found; paging. */
    @Test
    public void search() throws Exception {
        MainActivity main = main();
        // The view with id main_city_arrow opens the search screen, which Screens.next returns.
        main.findViewById(R.id.main_city_arrow).performClick();
        TopSearchActivity search = (TopSearchActivity) Screens.next(main);
        EditText input = (EditText) search.findViewById(R.id.TopSearchInput);
        View button = search.findViewById(R.id.TopSearchSearchBtn);
        // An empty keyword is refused with a toast before any request is sent.
        button.performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // new char[41] holds 41 '\0' characters, and replace turns them into a 41-character
        // keyword, which the screen refuses as too long.
        input.setText(new String(new char[41]).replace('\0', '促'));
        button.performClick();
        assertEquals("输入过长，重新输入", ShadowToast.getTextOfLatestToast());

        input.setText("促销");
        button.performClick();
        // A loading dialog is showing while the request runs and must be dismissed once the reply
        // has arrived.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Screens.idle(1500);
        assertFalse(loading.isShowing());
        PullToRefreshListView list = (PullToRefreshListView) search.findViewById(R.id.jobListShow);
        assertEquals("[超市饮料促销]", titles(list.getRefreshableView()).toString());
        // A pull-down repeats the search with the same single result. A pull-up finds no further
        // page, shows the end toast and leaves one row.
        pull(list, false);
        assertEquals("[超市饮料促销]", titles(list.getRefreshableView()).toString());
        pull(list, true);
        assertEquals("已经全部显示完毕", ShadowToast.getTextOfLatestToast());
        assertEquals(1, titles(list.getRefreshableView()).size());

        input.setText("翻译家");
        button.performClick();
        Screens.idle(1500);
        // A keyword with no matches empties the previous results and shows the nothing-found
        // toast. The latest dialog is this search's own loading dialog, which must also be closed.
        assertEquals("没有搜索到相关兼职信息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, titles(list.getRefreshableView()).size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
