/*
 * Robolectric tests that follow the app from its launcher activity. splash() launches the start
 * screen, waits out its delay, checks that it finished, and launches whatever it started. The
 * first test begins with fresh preferences so that the guide appears; it then checks the stored
 * city and that a second start goes straight to login. The second test presets the guide flag and
 * a login to reach the main screen, then checks the tab colours and the two-press Back exit, with
 * System.exit trapped.
 */
package com.soltavan.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.soltavan.student.activities.GuideActivity;
import com.soltavan.student.activities.LoginActivity;
import com.soltavan.student.activities.MainActivity;
import com.soltavan.student.activities.StartActivity;
import com.soltavan.student.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** Jobs A1 (start) and A2 (main screen) from the launcher on. */
@RunWith(HttpClientRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    private static Activity splash() {
        Activity splash = Screens.launch(StartActivity.class, new Intent(Intent.ACTION_MAIN));
        // This gives the splash enough looper time to finish and start its next screen; otherwise
        // the assertion below fails.
        Screens.idle(2300);
        assertTrue(splash.isFinishing());
        return Screens.next(splash);
    }

    /** First run: the splash locates the city, then guide → start button → login; the next start skips the guide. */
    @Test
    public void firstRunGuideThenLogin() {
        Activity guide = splash();
        assertTrue(guide instanceof GuideActivity);
        UserSession session = new UserSession(guide);
        // During this first run the splash stored the city in the session.
        assertTrue(session.loadCity());
        assertEquals("武汉市", session.getCityName());

        ((ViewPager) guide.findViewById(R.id.guide_viewpager)).setCurrentItem(2); // swipe to the last page
        // The page change is allowed to settle before the start button is clicked.
        Screens.idle(200);
        guide.findViewById(R.id.btn_start).performClick();
        Activity login = Screens.next(guide);
        assertTrue(login instanceof LoginActivity);
        assertTrue(guide.isFinishing());

        // With the same preferences, a second start skips the guide and lands on login.
        assertTrue(splash() instanceof LoginActivity);
    }

    /** A stored login goes to the main screen; tabs switch by tap and swipe, the active one highlighted; Back twice leaves. */
    @Test
    public void storedLoginMainTabsAndBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The guide is marked as already seen, so the splash does not show it.
        app.getSharedPreferences("first_pref", 0).edit().putBoolean("isFirstIn", false).commit();
        new UserSession(app).saveLogin("1", "13800000001", "华中科技大学", "小武");
        MainActivity main = (MainActivity) splash();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_pager);
        // There are four pages: index 0 is home and index 3 is personal.
        assertEquals(4, pager.getAdapter().getCount());
        int green = main.getResources().getColor(R.color.normal_green);
        int dark = main.getResources().getColor(R.color.normal_dark);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(green, label(main, R.id.tab_home_label));

        main.findViewById(R.id.tab_personal_layout).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(green, label(main, R.id.tab_personal_label));
        assertEquals(dark, label(main, R.id.tab_home_label));

        // setCurrentItem fires the page-change listener just as a swipe would, so the labels
        // update.
        pager.setCurrentItem(1); // a swipe ends on the nearby page
        assertEquals(green, label(main, R.id.tab_neatby_label));
        assertEquals(dark, label(main, R.id.tab_personal_label));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A one-element array lets the anonymous class write the status; -1 means exit was never
        // requested.
        int[] exit = {-1};
        SecurityManager old = System.getSecurityManager();
        // checkPermission allows everything else. checkExit records the status and throws, so the
        // JVM keeps running after exit is requested.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            // This sleeps in real time, not looper time, to push the next press beyond the 2 s
            // window.
            Thread.sleep(2100);
            // Resetting the toasts makes the next assertion look at a new toast, not the one from
            // the first press.
            ShadowToast.reset();
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back); // more than 2 s later: asks again
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertEquals(-1, exit[0]);
            // This third press comes within 2 s of the second, so exit with status 0 is requested
            // and recorded.
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } finally {
            // The earlier manager is restored even when an assertion fails, so later tests run
            // without the trap.
            System.setSecurityManager(old);
        }
        assertEquals(0, exit[0]);
        assertTrue(main.isFinishing());
    }

    private static int label(Activity activity, int id) {
        // This reads the label's current text colour, which the activity sets to green or dark as
        // tabs are selected.
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }
}
