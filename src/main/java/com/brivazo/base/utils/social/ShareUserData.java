package com.brivazo.base.utils.social;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * 分享类
 * 
 * @see ShareBaseData
 */
public class ShareUserData extends ShareBaseData {
	public String userId = "";// 用户id
	public String avatar = "";// 头像链接
	public String backGround = "";// 用户背景图
	public String name = ""; //用户昵称
	public String certified_name = ""; //认证信息
	public String desc = ""; //用户简介
	public int follow = 0; //关注数
	public int fans = 0;// 粉丝
	public String linkUrl = ""; // 二维码链接地址
	public String shareLogo = ""; // 分享logo
	/**
	 * Size in pixels as given. UserShareNewModel halves each value and applies it as dp, so 240x76
	 * becomes a 120x38 dp logo.
	 */
	public int shareLogoWidth = 240;
	public int shareLogoHeight = 76;
	public boolean isV;// 是否网红

	public ShareUserData() {
		// 热修复预校验
		try {
			Class<BreakPreverified> ignored = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}
}
