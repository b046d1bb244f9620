/*
 * Chat contact that adds a display header, avatar and unread count to the SDK contact. Identity
 * rests on the username alone: two User objects with the same username are equal and hash alike,
 * whatever their nick, avatar or count.
 */
package com.belvitix.customer.biz.hx.domain;

import com.easemob.chat.EMContact;

/**
 * 联系人
 */
public class User extends EMContact {

	private String header;
	private String avatar;
	
	private int unreadCount;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public User() {
	}

	public User(String username) {
		this.username = username;
	}

	@Override
	public int hashCode() {

		// The username must be set before a User is hashed or compared, since both this and equals
		// call methods on it.
		return this.getUsername().hashCode() * 17;

	}

	@Override
	public boolean equals(Object o) {

		if (null != o && o instanceof User) {
			return this.getUsername().equals(((User) o).getUsername());
		}

		return false;

	}

	@Override
	public String toString() {
		// Shows the nick when one is set, otherwise falls back to the username.
		return nick == null ? username : nick;
	}
}
