// Stand-in for the Gotye IM SDK, which no registry serves: an in-process message service. Users are
// known by name; texts are kept per pair of users; callbacks run on the main thread.
package com.gotye.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class GotyeAPI {
    /**
     * Users, texts and sessions live only in these maps and are lost with the process, while the
     * Gotye SDK keeps them on its server.
     */
    private static final GotyeAPI instance = new GotyeAPI();
    private final List<GotyeDelegate> listeners = new CopyOnWriteArrayList<GotyeDelegate>();
    private final Map<String, GotyeUser> users = new HashMap<String, GotyeUser>();
    private final Map<String, List<GotyeMessage>> conversations = new HashMap<String, List<GotyeMessage>>();
    private final Map<String, List<GotyeMessage>> offline = new HashMap<String, List<GotyeMessage>>();
    private final Set<String> hadSession = new HashSet<String>();
    private GotyeUser loginUser;
    private boolean receiveOffline;
    private int readIncrement;
    private long lastId;

    public static GotyeAPI getInstance() {
        return instance;
    }

    private void post(Consumer<GotyeDelegate> call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (GotyeDelegate d : listeners) call.accept(d);
        });
    }

    private GotyeUser user(String name) {
        return users.computeIfAbsent(name, GotyeUser::new);
    }

    private List<GotyeMessage> conversation(String a, String b) {
        return conversations.computeIfAbsent(a.compareTo(b) < 0 ? a + '\n' + b : b + '\n' + a,
                k -> new ArrayList<GotyeMessage>());
    }

    /** Nothing to set up: the service runs in this process. */
    public void init(Context context, String appKey) {
    }

    public void addListener(GotyeDelegate delegate) {
        if (!listeners.contains(delegate)) listeners.add(delegate);
    }

    public void removeListener(GotyeDelegate delegate) {
        listeners.remove(delegate);
    }

    /**
     * The password is ignored, so any name logs in.
     */
    public synchronized void login(String name, String password) {
        GotyeUser u = loginUser = user(name);
        int code = hadSession.add(name) ? GotyeStatusCode.CodeOK : GotyeStatusCode.CodeReloginOK;
        post(d -> d.onLogin(code, u));
        if (receiveOffline) deliverOffline();
    }

    public synchronized void logout() {
        loginUser = null;
        post(d -> d.onLogout(GotyeStatusCode.CodeOK));
    }

    public synchronized GotyeUser getLoginUser() {
        return loginUser;
    }

    public synchronized void reqModifyUserInfo(GotyeUser user, String iconPath) {
        GotyeUser u = user(user.getName());
        u.icon = user.icon = new GotyeMedia(iconPath);
        post(d -> d.onModifyUserInfo(GotyeStatusCode.CodeOK, u));
    }

    /** From now on, texts sent to a user while logged out reach onGetMessageList at that user's login. */
    public synchronized void beginReceiveOfflineMessage() {
        receiveOffline = true;
        deliverOffline();
    }

    private void deliverOffline() {
        List<GotyeMessage> list = loginUser == null ? null : offline.remove(loginUser.getName());
        if (list != null) post(d -> d.onGetMessageList(GotyeStatusCode.CodeOK, list));
    }

    /** No friend list is kept, and no caller reads one. */
    public void reqFriendList() {
    }

    /**
     * Stores the text in the conversation of its two users. A text from the logged-in user gets
     * onSendMessage; a text to the logged-in user gets onRecvMessage and onReceiveMessage; a text to
     * anyone else waits for that user's login (see beginReceiveOfflineMessage).
     */
    public synchronized void sendMessage(GotyeMessage message) {
        if (message.sender == null) {
            post(d -> d.onSendMessage(GotyeStatusCode.CodeNotLogin, message));
            return;
        }
        GotyeUser from = user(message.sender.getName()), to = user(message.receiver.getName());
        message.sender = from;
        message.receiver = to;
        message.id = ++lastId;
        message.date = System.currentTimeMillis();
        conversation(from.getName(), to.getName()).add(message);
        if (from == loginUser) post(d -> d.onSendMessage(GotyeStatusCode.CodeOK, message));
        if (to == loginUser) {
            post(d -> {
                d.onRecvMessage(GotyeStatusCode.CodeOK, message);
                d.onReceiveMessage(message);
            });
        } else {
            offline.computeIfAbsent(to.getName(), k -> new ArrayList<GotyeMessage>()).add(message);
        }
    }

    /** The latest texts between the logged-in user and target, oldest first. */
    public synchronized List<GotyeMessage> getMessageList(GotyeChatTarget target, boolean more) {
        if (loginUser == null) return new ArrayList<GotyeMessage>();
        List<GotyeMessage> all = conversation(loginUser.getName(), target.getName());
        int n = readIncrement > 0 ? Math.min(readIncrement, all.size()) : all.size();
        return new ArrayList<GotyeMessage>(all.subList(all.size() - n, all.size()));
    }

    public synchronized void setMessageReadIncrement(int count) {
        readIncrement = count;
    }

    /** Leaves the login and the stored texts: the chat list keeps listening after a chat screen exits. */
    public void exit() {
    }
}
