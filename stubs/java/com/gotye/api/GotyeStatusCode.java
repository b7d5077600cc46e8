// Stand-in for the Gotye IM SDK, which no registry serves: the result codes its callbacks carry.
package com.gotye.api;

public class GotyeStatusCode {
    public static final int CodeOK = 0;
    public static final int CodeReloginOK = 5;
    public static final int CodeMSFSNotAuthed = 300;
    public static final int CodeMSFSReject = 301;
    public static final int CodeMSFSRejectLogin = 302;
    public static final int CodeNotLogin = 700;
}
