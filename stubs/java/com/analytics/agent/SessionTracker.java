// Stand-in for an analytics SDK, which no registry serves: records no sessions.
package com.analytics.agent;

import android.app.Activity;

public class SessionTracker {
    public static void pause(Activity activity) {
    }

    public static void resume(Activity activity) {
    }
}
