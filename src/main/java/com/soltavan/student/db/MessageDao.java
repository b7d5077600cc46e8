/*
 * Stores and reads chat data for a logged-in user in the two tables DatabaseHelper creates.
 * messagelist rows summarize a conversation and are matched by the pair of otherName and userName.
 * chattinglist rows are single messages for the same pair. Saves insert new rows, updateMessage
 * rewrites the summary for a pair, and the two delete methods clear a pair from one table each.
 * Reads copy the cursor columns into model objects and close the cursor before returning.
 */
package com.soltavan.student.db;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.soltavan.student.model.ChatRecord;
import com.soltavan.student.model.ConversationRecord;

import java.util.ArrayList;
import java.util.List;

public class MessageDao {

	/**
	 * Opened once in the constructor and shared by every method for both reads and writes.
	 */
	SQLiteDatabase database;

	public MessageDao(Activity context) {
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		// getReadableDatabase normally returns the same writable handle, and the inserts, updates
		// and deletes here rely on that.
		database = dbHelper.getReadableDatabase();
	}

	/**
	 * Inserts the record's toContentValues as a new chattinglist row and returns the row id.
	 */
	public long saveChatting(ChatRecord chattingMsg) {
		Log.e("DBO",
				"intsert chatting msg to db, user name = "
						+ chattingMsg.getUserName());
		// Stays 0 for a null record; insert returns the new row id, or -1 if the insert fails.
		long id = 0;
		if (chattingMsg != null) {
			id = database.insert("chattinglist", null,
					chattingMsg.toContentValues());
			Log.e("DBO", "db insert chattinglist chatting message result count = "
							+ id);
		}
		return id;
	}

	public long saveMessage(ConversationRecord message) {
		Log.e("DBO", "intsert msg to db, user name = " + message.getUserName());

		long id = 0;
		if (message != null) {
			id = database.insert("messagelist", null,
					message.toContentValues());
			Log.e("DBO", "db insertMessage result count = " + id);
		}

		return id;
	}

	/**
	 * Returns every summary row for userName, built in reverse of the order the cursor yields.
	 */
	public List<ConversationRecord> loadMessages(String userName) {
		Log.e("DBO", "query msg params userName = " + userName);

		List<ConversationRecord> messages = new ArrayList<ConversationRecord>();
		String sql = "select * from messagelist where userName=?";
		String[] selectionArgs = { userName };

		Cursor cursor = database.rawQuery(sql, selectionArgs);
		Log.e("DBO", "db query msg result count = " + cursor.getCount());

		cursor.moveToFirst();
		// Walks from the last row down to index 0. An empty cursor has count 0, so the loop is
		// skipped and an empty list is returned.
		for (int i = cursor.getCount() - 1; i >= 0; i--) {
			cursor.moveToPosition(i);
			ConversationRecord msg = new ConversationRecord();
			int messageId = cursor
					.getInt(cursor.getColumnIndex("messageId"));
			msg.setMessageId(messageId);

			String otherName = cursor.getString(cursor
					.getColumnIndex("otherName"));
			msg.setOtherName(otherName);

			Log.e("DBO", " query msg user name = " + cursor.getString(cursor.getColumnIndex("userName")));

			String name = cursor
					.getString(cursor.getColumnIndex("userName"));
			msg.setUserName(name);

			String newMessage = cursor.getString(cursor
					.getColumnIndex("newestMessage"));
			msg.setNewestMessage(newMessage);

			String sendTime = cursor
					.getString(cursor.getColumnIndex("sendTime"));
			msg.setSendTime(sendTime);

			int isNew = cursor.getInt(cursor.getColumnIndex("isNewMessage"));
			// Only a stored 1 reads as new; any other value reads as not new.
			if (isNew == 1) {
				msg.setNewMessage(true);
			} else {
				msg.setNewMessage(false);
			}

			String iconUrl = cursor.getString(cursor
					.getColumnIndex("iconUrl"));
			msg.setIconUrl(iconUrl);

			messages.add(msg);
		}

		cursor.close();
		return messages;
	}

	/**
	 * Returns up to 20 messages between the two names, taken from the end of the query result and
	 * kept in query order.
	 */
	public List<ChatRecord> loadChatting(String userName, String otherName) {
		Log.e("DBO", "query chat msg, userName = " + userName + ", otherName = "
						+ otherName);
		List<ChatRecord> records = new ArrayList<ChatRecord>();
		String sql = "select * from chattinglist where userName=? and otherName=?";
		String[] selectionArgs = { userName, otherName };

		Cursor cursor = database.rawQuery(sql, selectionArgs);
		Log.e("DBO", "db query chat msg result count = " + cursor.getCount());

		cursor.moveToLast();

		// only the newest 20 records are loaded
		int start = 0;
		// For example, 35 rows start at index 15 and read 15 through 34, while fewer than 20 rows
		// start at 0 and read them all.
		if (cursor.getCount() >= 20) {
			start = cursor.getCount() - 20;
		}

		for (int i = start; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			ChatRecord record = new ChatRecord();
			int type = cursor.getInt(cursor.getColumnIndex("chatType"));
			record.setChatType(type);

			String userNameS = cursor.getString(cursor
					.getColumnIndex("userName"));
			record.setUserName(userNameS);

			String otherNameS = cursor.getString(cursor
					.getColumnIndex("otherName"));
			record.setOtherName(otherNameS);

			String message = cursor.getString(cursor
					.getColumnIndex("chatMessage"));
			record.setChatMessage(message);

			String sendTime = cursor
					.getString(cursor.getColumnIndex("sendTime"));
			record.setSendTime(sendTime);

			String iconUrl = cursor
					.getString(cursor.getColumnIndex("iconUrl"));
			record.setIconUrl(iconUrl);

			records.add(record);

		}

		cursor.close();
		return records;
	}

	/**
	 * Rewrites the new flag, newest text and send time on every summary row that matches the
	 * record's otherName and userName. It returns the count of changed rows, which is 0 for a null
	 * record or when nothing matches.
	 */
	public int updateMessage(ConversationRecord message) {
		int flag = 0;
		if (message != null) {
			int isNew = 0;
			if (message.isNewMessage()) {
				isNew = 1;
			}

			ContentValues values = new ContentValues();
			values.put("isNewMessage", isNew);
			values.put("newestMessage", message.getNewestMessage());
			values.put("sendTime", message.getSendTime());

			// The whereArgs order must follow the placeholders, otherName first and then userName.
			String whereClause = "otherName=? and userName=?";
			String[] whereArgs = { message.getOtherName(),
					message.getUserName() };

			flag = database.update("messagelist", values, whereClause,
					whereArgs);
			Log.e("DBO", "db updateMessage result count = " + flag);
		}
		return flag;
	}

	/**
	 * Removes the summary rows for one conversation and returns how many went. Chat lines in
	 * chattinglist stay until deleteChatting runs.
	 */
	public int deleteMessages(String loginName, String otherName) {
		String whereClause = "otherName=? and userName=?";
		// loginName fills the userName placeholder, so it sits second here.
		String[] whereArgs = { otherName, loginName };
		return database.delete("messagelist", whereClause, whereArgs);
	}

	/**
	 * Removes every chat line for the pair and returns the number of rows deleted.
	 */
	public int deleteChatting(String loginName, String otherName) {
		String whereClause = "otherName=? and userName=?";
		String[] whereArgs = { otherName, loginName };
		return database.delete("chattinglist", whereClause, whereArgs);
	}

}
