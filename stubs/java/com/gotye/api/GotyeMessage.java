// Stand-in for the Gotye IM SDK, which no registry serves: a text message between two users.
package com.gotye.api;

import java.io.Serializable;

public class GotyeMessage implements Serializable {
    GotyeChatTarget sender, receiver;
    final String text;
    long id, date;

    private GotyeMessage(GotyeUser sender, GotyeUser receiver, String text) {
        this.sender = sender;
        this.receiver = receiver;
        this.text = text;
    }

    /** A text from the logged-in user to receiver. */
    public static GotyeMessage createTextMessage(GotyeUser receiver, String text) {
        return createTextMessage(GotyeAPI.getInstance().getLoginUser(), receiver, text);
    }

    /** A text from any user: sent with GotyeAPI.sendMessage, it reaches receiver as incoming. */
    public static GotyeMessage createTextMessage(GotyeUser sender, GotyeUser receiver, String text) {
        return new GotyeMessage(sender, receiver, text);
    }

    public GotyeChatTarget getSender() {
        return sender;
    }

    public GotyeChatTarget getReceiver() {
        return receiver;
    }

    public String getText() {
        return text;
    }

    /** When it was sent, in milliseconds since the epoch; 0 before. */
    public long getDate() {
        return date;
    }

    public long getId() {
        return id;
    }
}
