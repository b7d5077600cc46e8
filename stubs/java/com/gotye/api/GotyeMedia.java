// Stand-in for the Gotye IM SDK, which no registry serves: a user's icon, a local file path.
package com.gotye.api;

import java.io.Serializable;

public class GotyeMedia implements Serializable {
    private final String path;

    GotyeMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
