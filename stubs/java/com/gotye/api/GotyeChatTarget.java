// Stand-in for the Gotye IM SDK, which no registry serves: what a message is sent from or to.
package com.gotye.api;

import java.io.Serializable;

public abstract class GotyeChatTarget implements Serializable {
    final String name;
    GotyeMedia icon;

    GotyeChatTarget(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** null until an icon is set with GotyeAPI.reqModifyUserInfo. */
    public GotyeMedia getIcon() {
        return icon;
    }
}
