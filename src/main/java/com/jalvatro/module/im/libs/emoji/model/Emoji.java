/*
 * Holds one emoji group's metadata and its items; the constructor starts items as an empty list
 * rather than null.
 */
package com.jalvatro.module.im.libs.emoji.model;

import java.util.ArrayList;
import java.util.List;

public class Emoji {
	
	public int groupId;
	public int version;
	public String icon;
	public String title;
	public int type;
	public List<EmojiItem> items;
	
	public Emoji() {
		items = new ArrayList<EmojiItem>();
	}
	
}
