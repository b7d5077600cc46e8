/*
 * Shared helpers for Robolectric tests. Each test calls server() in its setup. launch() and next()
 * then drive activities through their lifecycle and follow the intents those activities start.
 * idle() advances the main looper in small steps while real time passes, and texts() and
 * screenshot() read back what a screen shows. The helpers keep no state of their own: the looper,
 * the started-activity queue and the choreographer they use all belong to Robolectric.
 */
package com.soltavan.student;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: the replacement server, launching screens the way the app starts them, reading a screen. */
public final class Screens {

    private Screens() {
    }

    /** Starts the replacement server in stubs/ once, and lets frames follow the looper clock (the loading shapes animate without end). */
    public static void server() {
        backend.BackendServer.start();
        // The pause is a global Robolectric setting, so it stays on for the rest of the test
        // unless a test turns it off again.
        ShadowChoreographer.setPaused(true);
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and makes the window visible, so the returned
        // activity is laid out and ready for clicks.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper run for the given time, with the network threads' answers coming in. */
    public static void idle(long millis) {
        // The end time is wall-clock time. Each pass advances looper time by 50 ms but sleeps only
        // 20 ms, so looper time runs ahead: idle(1500) gives at most about 75 passes, or up to
        // 3.75 s of looper time.
        long end = System.currentTimeMillis() + millis;
        // The do-while runs at least once, so idle(0) still advances the looper by 50 ms.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep lets background threads finish and post their replies before the
                // next idleFor runs them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored for the caller, and the loop keeps going until
                // the end time.
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Starts the activity that the given one started last, as the system would. */
    public static Activity next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so calling it twice never yields
        // the same intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            // The intent must name an explicit component, because the activity class is looked up
            // by that class name.
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts shown on the screen, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass counts, such as a button or an edit field, but empty texts are
        // left out. Texts come in depth-first order, with a parent before its children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Writes a PNG of the activity's window. */
    public static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Each size is at least 1 because createBitmap rejects a zero size, which an unmeasured
        // window would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
