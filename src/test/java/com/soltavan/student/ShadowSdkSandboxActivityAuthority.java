/*
 * Robolectric shadow that answers every sandbox-activity check with false, so every intent is
 * handled as an ordinary activity start. It takes effect only in tests whose configuration
 * registers this shadow.
 */
package com.soltavan.student;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part, not the app's: at SDK 35 Robolectric cannot answer this check, so
 * LocalActivityManager (MainActivity is an ActivityGroup) could not start its tabs.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

    @Implementation
    public static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
