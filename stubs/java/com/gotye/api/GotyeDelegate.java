// Stand-in for the Gotye IM SDK, which no registry serves: the callbacks, all empty until overridden.
package com.gotye.api;

import java.util.List;

public class GotyeDelegate {
    public void onLogin(int code, GotyeUser user) {
    }

    public void onLogout(int code) {
    }

    public void onReconnecting(int code, String message) {
    }

    public void onRecvMessage(int code, GotyeMessage message) {
    }

    public void onConnectNotify(int code) {
    }

    public void onModifyUserInfo(int code, GotyeUser user) {
    }

    public void onReceiveMessage(GotyeMessage message) {
    }

    public void onSendMessage(int code, GotyeMessage message) {
    }

    public void onGetMessageList(int code, List<GotyeMessage> messages) {
    }
}
