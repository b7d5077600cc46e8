/*
 * Shows the conversation list. onCreate loads stored conversations from MessageDao, starts the
 * Gotye client and requests push jobs for the user's city. Incoming messages arrive through
 * ChatDelegate into onMessageReceived, which either updates the matching conversation or inserts a
 * new one at the top, then stores both the conversation summary and the chat line. The in-memory
 * chatUsers list backs the adapter and is kept in step with the database, and its unread flags
 * decide whether MainActivity shows or hides its overlay.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeDelegate;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeUser;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.soltavan.student.R;
import com.soltavan.student.adapter.UserListAdapter;
import com.soltavan.student.db.MessageDao;
import com.soltavan.student.model.ChatListData;
import com.soltavan.student.model.ChatRecord;
import com.soltavan.student.model.ConversationRecord;
import com.soltavan.student.model.UserProfile;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.DataStore;
import com.soltavan.student.util.DateUtils;
import com.soltavan.student.util.HandlerRegistry;
import com.soltavan.student.util.ListViewUtils;
import com.soltavan.student.util.SettingsStore;
import com.soltavan.student.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChatActivity extends BaseActivity {
	/**
	 * Static so that setMessageVisible can toggle the login hint without an instance; it holds the
	 * view found by the most recent initViews.
	 */
	private static TextView messageHintView;
	private ImageView headerImage;
	View pushTipView;
	TextView headerNameView, headerTimeView, headerCountView, emptyTextView;
	private ListView messageList;
	private SettingsStore pushPrefs;

	LinearLayout pushLayout;
	/**
	 * Index into chatUsers of the row that onActivityResult updates on result code 101.
	 */
	int selectedIndex;
	UserListAdapter chatAdapter;

	/**
	 * New conversations from onMessageReceived go in at index 0, ahead of the rows loaded from the
	 * database.
	 */
	List<ChatListData> chatUsers = new ArrayList<ChatListData>();
	private GotyeAPI api = GotyeAPI.getInstance();
	String currentUser = "";
	DataStore userSettings = DataStore.getInstance();

	MessageDao database;
	PullToRefreshScrollView refreshLayout;

	int pushCount = 0;
	List<UserProfile> pushJobs = new ArrayList<UserProfile>();

	boolean isLoggedIn = false;

	private GotyeDelegate delegate = new ChatDelegate(this);

	/**
	 * Matches the sender name against each row's otherName. Every matching row gets the text, the
	 * unread flag and today's month-day, and its stored conversation is updated. With no match, a
	 * new row is built with sender and receiver swapped so that otherName is the remote party; it
	 * is saved as new and placed first. In both cases the chat line itself is stored as received,
	 * with type 1.
	 */
	void onMessageReceived(GotyeMessage message) {
		Log.e("ChatActivity", "setMessags sender = " + message.getSender().getName()
				+ ", reviever = " + message.getReceiver().getName());
		boolean isSaveMessage = false;
		if (chatUsers.size() != 0) {
			for (int i = 0; i < chatUsers.size(); i++) {
				Log.e("ChatActivity", "setMessags saved sender = " + chatUsers.get(i).getOtherName());
				if (chatUsers.get(i).getOtherName().equals(message.getSender().getName())) {
					ConversationRecord record = new ConversationRecord();
					record.setNewMessage(true);
					record.setNewestMessage(message.getText());
					record.setSendTime(DateUtils.getMonthDay());
					record.setUserName(message.getReceiver().getName());
					record.setOtherName(message.getSender().getName());
					database.updateMessage(record);
					chatUsers.get(i).setNewestMessage(message.getText());
					chatUsers.get(i).setUnread(true);
					chatUsers.get(i).setSendTime(DateUtils.getMonthDay());

					isSaveMessage = true;
				}
			}
		}

		if (!isSaveMessage) {
			ChatListData item = new ChatListData();
			if (message.getSender().getIcon() != null) {
				Log.e("ChatActivity", "sender image icon url = " + message.getSender().getIcon().getPath());
				item.setImagePath(message.getSender().getIcon().getPath());
			}
			item.setUnread(true);
			item.setSendTime(DateUtils.getMonthDay());
			item.setNewestMessage(message.getText());
			// The receiver becomes this row's sender because the row is seen from the local user,
			// who received the message.
			item.setSender((GotyeUser) message.getReceiver());
			item.setUserName(message.getReceiver().getName());
			item.setReceiver((GotyeUser) message.getSender());
			item.setOtherName(message.getSender().getName());
			item.setMessage(message);
			saveMessageRecord(true, item);
			chatUsers.add(0, item);
		}

		chatAdapter.notifyDataSetChanged();
		ListViewUtils.setListViewHeight(messageList);
		saveChatMessage(message, 1);

	}

	/**
	 * Stores one chat line with the sender as otherName and the receiver as userName;
	 * sendOrReceive is stored as the chat type, and the send time is left empty.
	 */
	private void saveChatMessage(GotyeMessage message, int sendOrReceive) {
		Log.e("PersonalActivity", "insertChaatingData...");

		ChatRecord chat = null;
		if (message != null) {
			chat = new ChatRecord();
			chat.setChatMessage(message.getText());
			chat.setOtherName(message.getSender().getName());
			chat.setUserName(message.getReceiver().getName());
			chat.setChatType(sendOrReceive);
			if (message.getSender().getIcon() != null)
				chat.setIconUrl(message.getSender().getIcon().getPath());
			chat.setSendTime("");
		}
		database.saveChatting(chat);
	}

	/**
	 * Builds the stored conversation from a row. The row must carry its GotyeMessage because the
	 * id comes from it, narrowed from long to int.
	 */
	private void saveMessageRecord(boolean isNewMessage, ChatListData data) {
		Log.e("PersonalActivity", "insertMessageData...");

		ConversationRecord record = new ConversationRecord();
		record.setMessageId((int) data.getMessage().getId());
		record.setOtherName(data.getOtherName());
		record.setUserName(data.getUserName());
		record.setNewestMessage(data.getNewestMessage());
		record.setSendTime(data.getSendTime());
		record.setNewMessage(isNewMessage);
		record.setIconUrl(data.getImagePath());
		database.saveMessage(record);
	}

	/**
	 * true hides the hint and false shows it; calls made before any initViews do nothing.
	 */
	public static void setMessageVisible(boolean isVisible) {
		if (isVisible) {
			if (messageHintView != null) {
				messageHintView.setVisibility(View.GONE);
				Log.e("ChatMessageFragment",
						"set message visible true");
			}
		} else {
			if (messageHintView != null) {
				messageHintView.setVisibility(View.VISIBLE);
				Log.e("ChatMessageFragment",
						"set message visible false");
			}
		}

	}

	/**
	 * Registers the delegate before requesting offline messages and the friend list, so their
	 * results reach this activity.
	 */
	private void initGotye() {
		api.init(this, "YOUR_GOTYE_APP_KEY");
		api.addListener(delegate);
		api.beginReceiveOfflineMessage();
		api.reqFriendList();

	}

	private void initViews() {
		emptyTextView = (TextView) findViewById(R.id.message_empty_text);
		messageHintView = (TextView) findViewById(R.id.message_hint);
		messageList = (ListView) findViewById(R.id.message_list);
		pushLayout = (LinearLayout) findViewById(R.id.chat_push_msg_linear);
		headerImage = (ImageView) findViewById(R.id.head_image_view);
		pushTipView = findViewById(R.id.push_tip_view);
		headerNameView = (TextView) findViewById(R.id.push_name_text);
		headerTimeView = (TextView) findViewById(R.id.push_time_text);
		headerCountView = (TextView) findViewById(R.id.push_num);
		refreshLayout = (PullToRefreshScrollView) findViewById(R.id.sv_message_refresh);
		// Lets the scroll content stretch to fill the viewport even when the list is short.
		refreshLayout.getRefreshableView().setFillViewport(true);

		pushLayout.setOnClickListener(new ChatPushMsgClickListener(this));

		UserSession spu = new UserSession(this);
		// The hint is shown only when no login is stored.
		if (!spu.loadLogin()) {
			messageHintView.setVisibility(View.VISIBLE);
		} else {
			messageHintView.setVisibility(View.GONE);
		}

		emptyTextView.setText("你还没有消息");
		refreshLayout.setMode(Mode.PULL_FROM_START);
		chatAdapter = new UserListAdapter(this, chatUsers);
		messageList.setAdapter(chatAdapter);
		messageList.setOnItemClickListener(new ChatItemClickListener(this));
		refreshLayout.setOnRefreshListener(new ChatRefreshListener(this));
		messageList.setOnItemLongClickListener(new ChatItemLongClickListener(this));
	}

	/**
	 * The chat identity comes from the saved chatting name and falls back to the student number
	 * when that name is empty. Conversations stored for it are appended to chatUsers, and if any
	 * loaded row is unread while the user is logged in, MainActivity's overlay is shown.
	 */
	final void loadSavedMessages() {
		SettingsStore spu = new SettingsStore(this, "preference_user");
		currentUser = spu.getUserChattingName();
		UserSession userSession = new UserSession(this);
		isLoggedIn = userSession.loadLogin();
		if (currentUser.equals("")) {
			currentUser = userSession.getStudentNum();
		}
		Log.e("ChatActivity", "getSaveMessageFromDB(), user name = " + currentUser);
		List<ConversationRecord> records = database.loadMessages(currentUser);
		for (int i = 0; i < records.size(); i++) {
			ChatListData data = new ChatListData();
			data.setUnread(records.get(i).isNewMessage());
			data.setImagePath(records.get(i).getIconUrl());
			data.setOtherName(records.get(i).getOtherName());
			Log.e("ChatActivity", "getSaveMessageFromDB(), other name = "
					+ records.get(i).getOtherName());
			data.setUserName(records.get(i).getUserName());
			data.setNewestMessage(records.get(i).getNewestMessage());
			data.setSendTime(records.get(i).getSendTime());
			chatUsers.add(data);
		}

		chatAdapter.notifyDataSetChanged();

		boolean isNewMessage = false;
		for (int i = 0; i < chatUsers.size(); i++) {
			if (chatUsers.get(i).isUnread()) {
				isNewMessage = true;
			}
		}

		if (isNewMessage && isLoggedIn) {
			MainActivity.showOverlay();
		}

	}

	/**
	 * With message alerts off, the push row is hidden and the handler receives message -1.
	 * Otherwise the city from UserSession is posted and the reply goes to PushMessageCallback.
	 */
	public void fetchPushMessages() {
		SettingsStore pushSpu = new SettingsStore(this, "preference_setting");
		if (!pushSpu.isMsgAlert()) {
			pushLayout.setVisibility(View.GONE);
			handler.sendEmptyMessage(-1);
		} else {

			UserSession spu = new UserSession(this);
			spu.loadCity();

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("city", spu.getCityName()));

			Log.e("ChatActivity", "get push msg params = " + params.toString());
			HttpUtil.post("http://appservice.campusapp.example/index.php/Home/Student/push_job", params,
					new PushMessageCallback(this));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 101 comes from ChattingActivity's back key. The selected row takes the last message text
		// and is marked read, and its stored conversation is updated with today's date.
		if (resultCode == 101) {
			if (data != null) {
				String newMessage = data.getStringExtra("newMsg");
				String userName = data.getStringExtra("otherName");
				chatUsers.get(selectedIndex).setNewestMessage(newMessage);
				chatUsers.get(selectedIndex).setUnread(false);
				ConversationRecord record = new ConversationRecord();
				record.setIconUrl(chatUsers.get(selectedIndex).getImagePath());
				record.setOtherName(userName);
				record.setUserName(chatUsers.get(selectedIndex).getUserName());
				record.setNewMessage(false);
				record.setNewestMessage(newMessage);
				record.setSendTime(DateUtils.getMonthDay());
				database.updateMessage(record);
			}
			chatAdapter.notifyDataSetChanged();

		}

		// 120 hides the push tip and saves the current number of push jobs as the seen count,
		// writing only when the two differ.
		if (resultCode == 120) {
			pushTipView.setVisibility(View.GONE);
			Log.e("ChatActivity",
					"onActivityResult result code = 120,spu.getPushMsgCount = "
							+ pushPrefs.getPushMsgCount() + ", pushJobs.size = " + pushJobs.size());
			if (pushPrefs.getPushMsgCount() != pushJobs.size()) {
				pushPrefs.setPushMsgCount(pushJobs.size());
				Log.e("ChatActivity",
						"spu.getPushMsgCount = " + pushPrefs.getPushMsgCount()
								+ ", pushJobs.size = " + pushJobs.size());
			}
		}

		// Runs for every result: if no row is still unread, MainActivity's overlay is hidden.
		boolean noUnread = true;
		for (int i = 0; i < chatUsers.size(); i++) {
			if (chatUsers.get(i).isUnread()) {
				noUnread = false;
			}
		}

		if (noUnread) {
			MainActivity.hideOverlay();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_message);
		pushPrefs = new SettingsStore(this, "preference_user");
		pushCount = pushPrefs.getPushMsgCount();
		Log.e("ChatActivity", "onCreate spu.getPushMsgCount() = " + pushPrefs.getPushMsgCount());
		// Order matters here: the DAO must exist before loadSavedMessages, and the views,
		// including the adapter and push row, must exist before messages are loaded and push jobs
		// are fetched.
		database = new MessageDao(this);
		initViews();
		initGotye();
		loadSavedMessages();
		fetchPushMessages();
		HandlerRegistry.registerHandler(handler);
		MainActivity.refreshPager();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the delegate so the shared GotyeAPI instance stops calling back into a destroyed
		// activity.
		api.removeListener(delegate);
	}

	Handler handler = new ChatHandler(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key without calling super, so the activity's default key-down
		// handling is skipped.
		return false;
	}
}
