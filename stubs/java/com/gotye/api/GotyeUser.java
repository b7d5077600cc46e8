// Stand-in for the Gotye IM SDK, which no registry serves: a chat user, known by name.
package com.gotye.api;

public class GotyeUser extends GotyeChatTarget {
    public GotyeUser(String name) {
        super(name);
    }
}
