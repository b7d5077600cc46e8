/*
 * Runs the messages tab inside MainActivity, together with the GotyeAPI singleton and the
 * MessageDao store. receive makes a peer send a text to the logged-in user, and the screens pick
 * it up through listeners registered on that singleton. The tests then check the conversation
 * list, the chat screen's left and right bubbles, the posted notification and the stored rows.
 * Because the singleton lasts for the whole JVM, its listener list is cleared by reflection both
 * before and after each test. Alert switches and push counts persist through SettingsStore under
 * "preference_setting" and "preference_user", which later launches read back.
 */
package com.soltavan.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeUser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.soltavan.student.activities.ChattingActivity;
import com.soltavan.student.activities.MainActivity;
import com.soltavan.student.activities.MessageAlertActivity;
import com.soltavan.student.activities.PushMsgListActivity;
import com.soltavan.student.db.MessageDao;
import com.soltavan.student.model.ChatRecord;
import com.soltavan.student.model.ConversationRecord;
import com.soltavan.student.util.HandlerRegistry;
import com.soltavan.student.util.SettingsStore;
import com.soltavan.student.util.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

/** Jobs F1-F4: conversations, chat through the IM stand-in, pushed jobs, alert settings and notifications. */
@RunWith(HttpClientRunner.class)
public class MessagesTest {
    /**
     * The seeded student's phone, used here as that student's IM user name and as the owner key in
     * MessageDao.
     */
    private static final String ME = "13800000001";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Screens.server();
        // Cleared before the test too, so listeners left by another test class cannot receive this
        // test's messages.
        forgetListeners();
        new UserSession(app).saveCity("武汉市", "洪山区", "湖北省武汉市洪山区珞喻路");
    }

    /** The IM stand-in lives for the whole JVM: drop the delegates of earlier tests' screens. */
    @After
    public void forgetListeners() throws Exception {
        // Reads the private "listeners" field by name; the test fails here if GotyeAPI has no such
        // field.
        Field f = GotyeAPI.class.getDeclaredField("listeners");
        f.setAccessible(true);
        ((List<?>) f.get(GotyeAPI.getInstance())).clear();
    }

    /**
     * Only writes a login when asked; otherwise the session stays as the test left it, which the
     * logged-out test clears first.
     */
    private MainActivity main(boolean loggedIn) {
        if (loggedIn) {
            new UserSession(app).saveLogin("1", ME, "华中科技大学", "小武");
        }
        MainActivity main = Screens.launch(MainActivity.class, new Intent(app, MainActivity.class));
        Screens.idle(1000);
        // Switching to the "find" tab starts the messages activity, which tests fetch afterwards
        // from the LocalActivityManager under "find".
        main.findViewById(R.id.tab_find_layout).performClick();
        Screens.idle(300);
        return main;
    }

    private static void receive(String from, String text) {
        // The sender is from and the receiver ME, so the text arrives at the logged-in user as an
        // incoming message; the idle lets the listeners update the screens.
        GotyeAPI.getInstance().sendMessage(GotyeMessage.createTextMessage(new GotyeUser(from), new GotyeUser(ME), text));
        Screens.idle(300);
    }

    private static List<String> texts(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    private Notification notification() {
        // The tests read the notification posted under id 0, which is the id the assertions expect
        // every message notification to use.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    /** Left bubble = the peer's (avatar first), right = the user's own. */
    private static String sides(ChattingActivity chatting) {
        ListView list = (ListView) chatting.findViewById(R.id.chatting_lv_list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
            sb.append(row.getChildAt(0) instanceof ImageView ? "L:" : "R:")
                    .append(((TextView) row.findViewById(R.id.tv_chat_content)).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * Searches only the rows currently laid out (getChildCount), so a row scrolled out of view is
     * not found and an AssertionError lists what was shown.
     */
    private static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + Screens.texts(list));
    }

    private static ChattingActivity open(Activity chat, ListView list, String peer) {
        View row = row(list, peer);
        int position = list.getPositionForView(row);
        // Clicks with the row's real adapter position so the list's item listener opens that
        // conversation.
        list.performItemClick(row, position, position);
        ChattingActivity chatting = (ChattingActivity) Screens.next(chat);
        Screens.idle(200);
        return chatting;
    }

    @Test
    public void twoStudentsChatWithHistoryNotificationAndDelete() throws Exception {
        MainActivity main = main(true);
        Activity chat = main.getLocalActivityManager().getActivity("find");
        ListView list = (ListView) chat.findViewById(R.id.message_list);
        // The nanoTime suffix keeps these texts unique, so matches cannot come from messages kept
        // by earlier runs within the same JVM.
        String peer = "13800000002", other = "13800000003", n = "" + System.nanoTime();
        // the peer's avatar, which the chat shows next to the peer's texts
        File icon = new File(app.getFilesDir(), "peer.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers a 100×100 picture as the peer's avatar; the chat shows it 40 wide, as the
        // width checks below require.
        GotyeAPI.getInstance().reqModifyUserInfo(new GotyeUser(peer), icon.getPath());

        receive(peer, "在吗" + n);
        Notification note = notification();
        assertNotNull(note);
        // By default a message notification plays sound and does not vibrate.
        assertTrue((note.defaults & Notification.DEFAULT_SOUND) != 0);
        assertEquals(0, note.defaults & Notification.DEFAULT_VIBRATE);
        receive(other, "明天一起去吗" + n);
        receive(peer, "有空吗" + n);
        // F1: newest conversation on top, a known peer's row updated in place, both unread
        assertEquals(2, list.getAdapter().getCount());
        List<String> t = Screens.texts(list);
        assertTrue(t.toString(), t.indexOf(other) < t.indexOf(peer) && t.contains("有空吗" + n) && !t.contains("在吗" + n));
        assertEquals(View.VISIBLE, row(list, peer).findViewById(R.id.chat_list_unread).getVisibility());
        // A -100 broadcast makes the list reload, which must still give two rows, not duplicates.
        HandlerRegistry.broadcastMessage(-100);
        Screens.idle(800);
        assertEquals(2, list.getAdapter().getCount());

        // F2: open, read the peer's texts on the left with the peer's avatar, answer on the right
        ChattingActivity chatting = open(chat, list, peer);
        assertEquals("L:在吗" + n + " L:有空吗" + n, sides(chatting));
        ListView bubbles = (ListView) chatting.findViewById(R.id.chatting_lv_list);
        ImageView avatar = (ImageView) ((ViewGroup) bubbles.getAdapter().getView(0, null, bubbles)).getChildAt(0);
        assertEquals(40, avatar.getDrawable().getIntrinsicWidth());
        chatting.findViewById(R.id.chatting_btn_send).performClick();
        // An empty input is refused with a toast and nothing is sent.
        assertEquals("发送内容不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) chatting.findViewById(R.id.chatting_et_input)).setText("有的" + n);
        chatting.findViewById(R.id.chatting_btn_send).performClick();
        Screens.idle(300);
        receive(peer, "好的" + n);
        assertEquals("L:在吗" + n + " L:有空吗" + n + " R:有的" + n + " L:好的" + n, sides(chatting));
        // The IM's own list for the peer holds the sent text second to last, with ME as sender,
        // because the peer's reply came after it.
        List<GotyeMessage> seen = GotyeAPI.getInstance().getMessageList(new GotyeUser(peer), false);
        assertEquals("有的" + n, seen.get(seen.size() - 2).getText());
        assertEquals(ME, seen.get(seen.size() - 2).getSender().getName());

        chatting.findViewById(R.id.chatting_layout_back).performClick();
        // Leaving the chat sets result 101; handing it to the messages screen refreshes that row
        // with the newest text and clears its unread mark.
        assertEquals(101, shadowOf(chatting).getResultCode());
        shadowOf(chat).receiveResult(new Intent(chat, ChattingActivity.class), 101, shadowOf(chatting).getResultIntent());
        Screens.idle(300);
        assertTrue(Screens.texts(list).contains("好的" + n));
        assertEquals(View.GONE, row(list, peer).findViewById(R.id.chat_list_unread).getVisibility());

        // the history survives leaving: reopened, each side's texts on its own side
        chatting = open(chat, list, peer);
        assertEquals("L:在吗" + n + " L:有空吗" + n + " R:有的" + n + " L:好的" + n, sides(chatting));
        bubbles = (ListView) chatting.findViewById(R.id.chatting_lv_list);
        avatar = (ImageView) ((ViewGroup) bubbles.getAdapter().getView(0, null, bubbles)).getChildAt(0);
        assertEquals(40, avatar.getDrawable().getIntrinsicWidth());

        // delete on long-press: the row and the stored history go
        View row = row(list, peer);
        // Long-press is called through the listener with the row's real position.
        list.getOnItemLongClickListener().onItemLongClick(list, row, list.getPositionForView(row), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("删除该消息"));
        dialog.findViewById(R.id.dialog_positive_button).performClick();
        Screens.idle(300);
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(Screens.texts(list).contains(peer));
        // Deleting removes the peer's conversation and all its stored chat rows, but the other
        // student's conversation and its single chat row stay.
        MessageDao dao = new MessageDao(chat);
        assertEquals(1, dao.loadMessages(ME).size());
        assertTrue(dao.loadChatting(ME, peer).isEmpty());
        assertEquals(1, dao.loadChatting(ME, other).size());
    }

    @Test
    public void aClosedMessagesTabStopsListening() {
        new UserSession(app).saveLogin("1", ME, "华中科技大学", "小武");
        // A first MainActivity is created and destroyed before the one the test uses.
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().destroy();
        MainActivity main = main(true);
        receive("13800000005", "还在吗");
        // Exactly one stored row shows that the destroyed screen's listener did not also store the
        // message.
        assertEquals(1, new MessageDao(main).loadChatting(ME, "13800000005").size());
    }

    @Test
    public void pushedJobsOpenAndAlertSettingsAreKeptAndObeyed() throws Exception {
        MainActivity main = main(true);
        Activity chat = main.getLocalActivityManager().getActivity("find");
        View header = chat.findViewById(R.id.chat_push_msg_linear);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("兼职消息推送", ((TextView) chat.findViewById(R.id.push_name_text)).getText());
        // The header shows the last pushed job's title, either of the two seeded pushes, with the
        // unread tip visible.
        String last = ((TextView) chat.findViewById(R.id.push_num)).getText().toString();
        assertTrue(last, last.equals("超市饮料促销") || last.equals("校园传单派发"));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.push_tip_view).getVisibility());

        // F3: the pushed jobs list, a row opens the job
        header.performClick();
        PushMsgListActivity push = (PushMsgListActivity) Screens.next(chat);
        Screens.idle(1000);
        List<String> t = texts(push);
        assertTrue(t.toString(), t.contains("超市饮料促销") && t.contains("校园传单派发"));
        // Each row ends with " - " and its own company name.
        assertTrue(t.toString(), t.toString().contains(" - 武汉楚天营销策划有限公司")); // each row's own company
        PullToRefreshListView pull = (PullToRefreshListView) push.findViewById(R.id.list_push_msg);
        // pull down to reload: the list comes back once and the spinner ends
        long t0 = android.os.SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 40; y <= 1200; y += 40) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_UP, 50, 1200, 0));
        assertTrue(pull.isRefreshing());
        // After the idle the reload has finished; the row appearing only once shows the list was
        // replaced, not appended to.
        Screens.idle(1000);
        assertFalse(pull.isRefreshing());
        assertEquals(1, java.util.Collections.frequency(texts(push), "校园传单派发"));
        HomeTest.pull(pull, false);
        assertEquals(1, java.util.Collections.frequency(texts(push), "校园传单派发"));
        ListView list = pull.getRefreshableView();
        View job = row(list, "校园传单派发");
        list.performItemClick(job, list.getPositionForView(job), 0);
        Intent detail = shadowOf(push).getNextStartedActivity();
        assertEquals("com.soltavan.student.activities.WorkDatailActivity", detail.getComponent().getClassName());
        // The pushed job row opens its detail screen with job id 3 in "jianzhiid".
        assertEquals(3, detail.getIntExtra("jianzhiid", 0));
        push.findViewById(R.id.layout_push_back).performClick();
        // Back sets result 120; passing it to the messages screen hides the tip, and the stored
        // push count becomes 2.
        assertEquals(120, shadowOf(push).getResultCode());
        shadowOf(chat).receiveResult(new Intent(chat, PushMsgListActivity.class), 120, null);
        assertEquals(View.GONE, chat.findViewById(R.id.push_tip_view).getVisibility());
        assertEquals(2, new SettingsStore(app, "preference_user").getPushMsgCount());

        // F4: each switch keeps its own setting; vibration then rides on the next notification,
        // and with messages off the pushed-jobs header goes
        MessageAlertActivity alerts = Screens.launch(MessageAlertActivity.class, new Intent(app, MessageAlertActivity.class));
        // Turns vibration on and messages off; sound keeps its default of on.
        alerts.findViewById(R.id.switch_vibrate_status).performClick();
        alerts.findViewById(R.id.switch_news_status).performClick();
        Screens.idle(400);
        SettingsStore settings = new SettingsStore(app, "preference_setting");
        assertTrue(settings.isVibrateAlert() && settings.isVoiceAlert() && !settings.isMsgAlert());
        // A relaunched settings screen reads its state from the store: the messages switch's child
        // disabled, sound and vibration enabled.
        alerts = Screens.launch(MessageAlertActivity.class, new Intent(app, MessageAlertActivity.class));
        assertFalse(((ViewGroup) alerts.findViewById(R.id.switch_news_status)).getChildAt(0).isEnabled());
        assertTrue(((ViewGroup) alerts.findViewById(R.id.switch_sound_status)).getChildAt(0).isEnabled());
        assertTrue(((ViewGroup) alerts.findViewById(R.id.switch_vibrate_status)).getChildAt(0).isEnabled());
        // Turning sound off leaves vibration as the only alert.
        alerts.findViewById(R.id.switch_sound_status).performClick();
        Screens.idle(400);
        assertFalse(settings.isVoiceAlert());

        receive("13800000004", "你好" + System.nanoTime());
        // The next message's notification carries vibration and no sound.
        assertEquals(Notification.DEFAULT_VIBRATE, notification().defaults & (Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE));
        // With messages turned off, the reload triggered by the broadcast hides the pushed-jobs
        // header.
        HandlerRegistry.broadcastMessage(-100);
        Screens.idle(500);
        assertEquals(View.GONE, header.getVisibility());
    }

    @Test
    public void loggedOutHintAndMessageStoreRules() {
        // With no login the tab shows its hint instead of conversations.
        new UserSession(app).clearLogin();
        MainActivity main = main(false);
        Activity chat = main.getLocalActivityManager().getActivity("find");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.message_hint).getVisibility());

        // A bare Activity is enough as the context for MessageDao.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MessageDao dao = new MessageDao(host);
        // Saves three conversations, two owned by ME and one by "someone".
        for (String[] c : new String[][]{{"a", ME}, {"b", ME}, {"c", "someone"}}) {
            ConversationRecord r = new ConversationRecord();
            r.setOtherName(c[0]);
            r.setUserName(c[1]);
            r.setNewestMessage("hi " + c[0]);
            r.setNewMessage(true);
            dao.saveMessage(r);
        }
        // the user's conversations only, newest first; an update reaches only its own pair
        List<ConversationRecord> mine = dao.loadMessages(ME);
        assertEquals(2, mine.size());
        // Loads only ME's conversations, newest first, so "b" comes before "a".
        assertEquals("b", mine.get(0).getOtherName());
        ConversationRecord read = new ConversationRecord();
        read.setOtherName("a");
        read.setUserName(ME);
        read.setNewestMessage("bye");
        read.setNewMessage(false);
        // An update touches only the row for its own pair and returns that one row.
        assertEquals(1, dao.updateMessage(read));
        mine = dao.loadMessages(ME);
        // The update leaves "a" second rather than moving it to the top, and only "a"'s unread
        // flag and text change.
        assertFalse(mine.get(1).isNewMessage());
        assertEquals("bye", mine.get(1).getNewestMessage());
        assertTrue(mine.get(0).isNewMessage());
        // Deleting ME's "a" conversation leaves ME one row and the other owner's row untouched.
        assertEquals(1, dao.deleteMessages(ME, "a"));
        assertEquals(1, dao.loadMessages(ME).size());
        assertEquals(1, dao.loadMessages("someone").size());

        // a chat's history: the newest 20 texts, oldest first, of that pair only
        for (int i = 0; i < 25; i++) {
            ChatRecord r = new ChatRecord();
            r.setOtherName("b");
            r.setUserName(ME);
            r.setChatMessage("m" + i);
            // Types alternate 0 and 1, so m5, the oldest text kept, has type 1.
            r.setChatType(i % 2);
            dao.saveChatting(r);
        }
        // A record with the pair reversed must not appear in ME's history with "b".
        ChatRecord stray = new ChatRecord();
        stray.setOtherName(ME);
        stray.setUserName("b");
        stray.setChatMessage("theirs");
        dao.saveChatting(stray);
        List<ChatRecord> history = dao.loadChatting(ME, "b");
        // Of 25 texts the history keeps the newest 20, oldest first: m5 through m24.
        assertEquals(20, history.size());
        assertEquals("m5", history.get(0).getChatMessage());
        assertEquals("m24", history.get(19).getChatMessage());
        assertEquals(1, history.get(0).getChatType());
        // Deleting the chat for this pair removes all 25 rows, and the reversed-pair record is
        // still there.
        assertEquals(25, dao.deleteChatting(ME, "b"));
        assertEquals(1, dao.loadChatting("b", ME).size());
    }
}
