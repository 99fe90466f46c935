/*
 * Plain data holder for one shown push notification, with a getter and setter per field;
 * NotificationService.save copies all six fields into a row.
 */
package com.norrotia.push.entity;

/**
 * 信鸽推送通知记录：展示过的一条通知
 */
public class XGNotification {

	/**
	 * When unset, msg_id and notificationActionType default to 0 and the strings to null, which
	 * save stores as nulls.
	 */
	private long msg_id; // 消息ID
	private String title; // 标题
	private String content; // 内容
	private int notificationActionType; // 通知点击动作类型
	private String activity; // 点击打开的页面
	/**
	 * Stored as text and never parsed, so its format is up to whoever sets it.
	 */
	private String update_time; // 展示时间 yyyy-MM-dd HH:mm:ss

	public long getMsg_id() {
		return msg_id;
	}

	public void setMsg_id(long msg_id) {
		this.msg_id = msg_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getNotificationActionType() {
		return notificationActionType;
	}

	public void setNotificationActionType(int notificationActionType) {
		this.notificationActionType = notificationActionType;
	}

	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
}
