/*
 * A single test that asserts nothing. It follows the launcher to the first real screen, prints
 * that screen's class and texts, and saves a picture of it. The picture is drawn under native
 * graphics mode.
 */
package com.soltavan.student;

import android.app.Activity;
import android.content.Intent;

import com.soltavan.student.activities.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the host's part only. It starts the replacement server, launches the
 * launcher activity, lets the splash run, then prints the screen reached and writes target/start.png.
 */
@RunWith(HttpClientRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        Screens.server();
        // The intent carries only ACTION_MAIN, as a launcher's would; the activity class is
        // supplied separately to buildActivity.
        Activity splash = Screens.launch(StartActivity.class, new Intent(Intent.ACTION_MAIN));
        // The wait is longer than StartTest's 2300 ms before following the splash.
        Screens.idle(2500);
        // If the splash started nothing, screen is null and the lines below throw.
        Activity screen = Screens.next(splash);
        Screens.idle(1500);
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        System.out.println("Texts: " + Screens.texts(screen.getWindow().getDecorView()));
        // The path is relative to the working directory, and the target directory must already
        // exist for the stream to open.
        Screens.screenshot(screen, "target/start.png");
        System.out.println("Picture: target/start.png");
    }
}
