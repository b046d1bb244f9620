/*
 * Holds a video's size, duration, title, url and type as public fields.
 */
package com.belvitix.customer.biz.hx.domain;

public class VideoEntity {
	// 大小
	public int size;
	// 时长
	public int duration;
	// 视频标题
	public String title;
	public String url;
	public int type;
}
