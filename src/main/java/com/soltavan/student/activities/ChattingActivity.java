/*
 * Runs one conversation with a single peer. onCreate takes the selected row from DataStore under
 * "chatData" and removes it, resolves the peer user, then builds the views, starts the Gotye
 * client and loads stored history. Sending goes through sendTextMessage to the SDK, while results
 * and incoming messages come back through ChattingDelegate, which feeds the add and save methods.
 * On back, the last message text and the peer name return to the caller with result code 101.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeDelegate;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeUser;
import com.soltavan.student.R;
import com.soltavan.student.adapter.ChatAdapter;
import com.soltavan.student.db.MessageDao;
import com.soltavan.student.model.ChatListData;
import com.soltavan.student.model.ChatMessage;
import com.soltavan.student.model.ChatRecord;
import com.soltavan.student.util.DataStore;

import java.util.ArrayList;
import java.util.List;

public class ChattingActivity extends BaseActivity {
	String otherName;
	private GotyeUser otherUser, loginUser;

	List<ChatMessage> messages = new ArrayList<ChatMessage>();
	GotyeAPI api = GotyeAPI.getInstance();
	private DataStore userSettings = DataStore.getInstance();
	private MessageDao database = null;

	private LinearLayout headerLayout;
	private ChatListData chatItem;

	private RelativeLayout backLayout;
	private TextView titleView;
	private ListView messageList;
	private Button sendButton;
	EditText inputEdit;
	private ChatAdapter messageAdapter;
	private long lastTimestamp = 0;
	/**
	 * Guards saveMessageToDb so that one sent message is stored once; sendTextMessage clears it
	 * before each send.
	 */
	boolean isSaved = false;

	private GotyeDelegate delegate = new ChattingDelegate(this);

	/**
	 * Type 1 marks a received line, the same value ChatActivity stores for incoming chat; the list
	 * then scrolls to the new last row.
	 */
	void addIncomingMessage(GotyeMessage message) {
		ChatMessage chat = new ChatMessage();
		chat.setType(1);
		chat.setSendTime(message.getDate());
		chat.setMessageId(1L);
		if (message.getSender().getIcon() != null) {
			chat.setImagePath(message.getSender().getIcon().getPath());
			Log.e("ChattingActivity", "add user image icon url = " + message.getSender().getIcon().getPath());
		}
		chat.setSender((GotyeUser) message.getSender());
		chat.setContent(message.getText());
		messageAdapter.addMessage(chat);
		messageList.setSelection(messageAdapter.getCount() - 1);
	}

	/**
	 * Stores the message once per send, with the receiver as otherName and the sender as userName.
	 * This is the reverse of ChatActivity's incoming save, so outgoing lines are keyed the same
	 * way from the local user's side. The icon saved is the login user's, and isSaved is set
	 * whatever saveChatting returns.
	 */
	void saveMessageToDb(GotyeMessage message, int receiveType) {
		if (!isSaved) {
			ChatRecord chatRecord = null;
			if (message != null) {
				chatRecord = new ChatRecord();
				chatRecord.setChatMessage(message.getText());
				chatRecord.setOtherName(message.getReceiver().getName());
				chatRecord.setUserName(message.getSender().getName());
				chatRecord.setChatType(receiveType);
				if (loginUser.getIcon() != null) {
					chatRecord.setIconUrl(loginUser.getIcon().getPath());
					Log.e("ChattingActivity", "insertChattingDataToDB()...userIcon path = "
							+ loginUser.getIcon().getPath());
				}
				chatRecord.setSendTime("");
			}
			long result = database.saveChatting(chatRecord);
			isSaved = true;
			Log.e("ChattingActivity",
					"---------------->insert chatting data to db result = " + result
							+ ", saved = " + isSaved);
		}
	}

	/**
	 * Loads the stored lines for this user and peer into the adapter's list, keeping only text,
	 * type and icon, then scrolls to the end.
	 */
	private void loadHistory(String userName, String peerName) {
		List<ChatRecord> chattingList = database.loadChatting(userName, peerName);
		for (int i = 0; i < chattingList.size(); i++) {
			ChatMessage msg = new ChatMessage();
			msg.setContent(chattingList.get(i).getChatMessage());
			msg.setType(chattingList.get(i).getChatType());
			msg.setImagePath(chattingList.get(i).getIconUrl());

			messages.add(msg);
		}
		messageAdapter.notifyDataSetChanged();
		messageList.setSelection(messageAdapter.getCount() - 1);
	}

	/**
	 * Type 0 marks a line sent by the local user.
	 */
	void addOutgoingMessage(GotyeMessage message) {
		ChatMessage chat = new ChatMessage();
		chat.setType(0);
		chat.setSendTime(message.getDate());
		chat.setMessageId(0L);
		chat.setReceiver((GotyeUser) message.getReceiver());
		chat.setContent(message.getText());
		messageAdapter.addMessage(chat);
		messageList.setSelection(messageAdapter.getCount() - 1);
	}

	/**
	 * The input is cleared before the check, so an empty send only shows a toast; otherwise
	 * isSaved is reset so the next save records this message.
	 */
	void sendTextMessage(String content) {
		inputEdit.setText("");
		if (content.equals("")) {
			Toast.makeText(ChattingActivity.this, "发送内容不能为空", Toast.LENGTH_SHORT).show();
		} else {
			isSaved = false;
			GotyeMessage message = GotyeMessage.createTextMessage(otherUser, content);
			api.sendMessage(message);
		}
	}

	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.chatting_layout_back);
		titleView = (TextView) findViewById(R.id.chatting_tv_name);
		titleView.setText(otherName);
		headerLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_chatting_header,
				null);
		messageList = (ListView) findViewById(R.id.chatting_lv_list);
		inputEdit = (EditText) findViewById(R.id.chatting_et_input);
		sendButton = (Button) findViewById(R.id.chatting_btn_send);
		sendButton.setOnClickListener(new ChattingSendListener(this));
		backLayout.setOnClickListener(new ChatExitListener(this));
		messageAdapter = new ChatAdapter(this, messages);
		messageList.setAdapter(messageAdapter);
		messageList.setSelection(messageAdapter.getCount() - 1);

	}

	private void initGotye() {
		// Registers the delegate before requesting the peer's message list, so the reply reaches
		// this activity.
		api.init(this, "YOUR_GOTYE_APP_KEY");
		api.addListener(delegate);
		// loadHistory in onCreate uses this user's name, so initGotye must run before it.
		loginUser = api.getLoginUser();
		api.getMessageList(otherUser, true);
		api.setMessageReadIncrement(20);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chatting);
		database = new MessageDao(this);
		// The row is removed from DataStore right after it is read, so each selection is consumed
		// once.
		chatItem = userSettings.getItem("chatData");
		userSettings.removeItem("chatData");
		otherName = chatItem.getOtherName();

		otherUser = chatItem.getReceiver();
		// Rows loaded from the database in ChatActivity carry no GotyeUser, so one is created here
		// from the peer name.
		if (otherUser == null) {
			otherUser = new GotyeUser(otherName);
		}
		initViews();
		initGotye();
		loadHistory(loginUser.getName(), otherName);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e("ChattingActivity", "onDestroy...");
		api.removeListener(delegate);
		api.exit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back returns the last message text and the peer name with result 101 only when the list
		// is not empty. The activity finishes either way, and super still receives the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (messages.size() > 0) {
				Intent intent = new Intent();
				intent.putExtra("newMsg", messages.get(messages.size() - 1).getContent());
				intent.putExtra("otherName", otherName);
				api.exit();
				setResult(101, intent);
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
