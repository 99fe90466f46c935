/*
 * Singleton that writes shown push notifications as rows of one SQLite table, opened through a
 * private SQLiteOpenHelper that creates the table on first use.
 */
package com.norrotia.push.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norrotia.push.entity.XGNotification;

/**
 * 推送通知本地存储：展示过的信鸽通知存入本地数据库
 */
public class NotificationService {

	private static final String DB_NAME = "XGNotification.db";
	private static final String TABLE = "notification";

	private static NotificationService instance;

	private final DBOpenHelper dbOpenHelper;

	private NotificationService(Context context) {
		dbOpenHelper = new DBOpenHelper(context);
	}

	public static synchronized NotificationService getInstance(Context context) {
		if (instance == null) {
			// The application context keeps the singleton and its helper from holding on to an
			// Activity.
			instance = new NotificationService(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * 保存一条通知
	 */
	public void save(XGNotification notification) {
		ContentValues values = new ContentValues();
		values.put("msg_id", notification.getMsg_id());
		values.put("title", notification.getTitle());
		values.put("content", notification.getContent());
		values.put("activity", notification.getActivity());
		values.put("notificationActionType", notification.getNotificationActionType());
		values.put("update_time", notification.getUpdate_time());
		// The first call opens the database and runs onCreate if the file is new; SQLite assigns
		// the id.
		dbOpenHelper.getWritableDatabase().insert(TABLE, null, values);
	}

	private static class DBOpenHelper extends SQLiteOpenHelper {

		DBOpenHelper(Context context) {
			// Schema version 1; onCreate runs only when the database file does not exist yet.
			super(context, DB_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// The columns match the six fields that save writes, plus the autoincrement key.
			db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER,"
					+ " title TEXT, content TEXT, activity TEXT, notificationActionType INTEGER, update_time TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
