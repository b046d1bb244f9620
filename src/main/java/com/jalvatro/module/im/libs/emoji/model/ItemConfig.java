/*
 * Plain public-field record pairing an id with file, emotion and tag strings.
 */
package com.jalvatro.module.im.libs.emoji.model;

public class ItemConfig {
	
	public int id;
	public String file;
	public String emotion;
	public String tag;

	
}
