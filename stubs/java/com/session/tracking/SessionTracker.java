// Stand-in for an analytics SDK, which no registry serves: records no user.
package com.session.tracking;

public class SessionTracker {
    public static void setUserId(String userId) {
    }
}
