/*
 * Opens the local COLLEGE database at schema version 1 and creates two tables on first use.
 * messagelist holds conversation summaries and chattinglist holds single chat messages.
 */
package com.soltavan.student.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context) {
		super(context, "COLLEGE", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// With "if not exists", running creation when the table is already present has no effect.
		String sql = "create table if not exists messagelist (_id integer primary key autoincrement, "
				+ "messageId integer, otherName varchar, userName varchar, newestMessage varchar,"
				+ " sendTime varchar, isNewMessage integer, iconUrl varchar)";
		db.execSQL(sql);

		String sql2 = "create table if not exists chattinglist (_id integer primary key autoincrement, "
				+ "chatType integer, otherName varchar , "
				+ "userName varchar, chatMessage varchar, sendTime varchar, iconUrl varchar)";
		db.execSQL(sql2);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
