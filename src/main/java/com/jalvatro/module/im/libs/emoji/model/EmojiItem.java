/*
 * Plain public-field record for one emoji entry, tagged with a group id.
 */
package com.jalvatro.module.im.libs.emoji.model;

public class EmojiItem {

	public int id;
	public int type;
	
	public String fileName;  //drawable文件名字
	public String connName;
	
	public int groupId;
	
}
