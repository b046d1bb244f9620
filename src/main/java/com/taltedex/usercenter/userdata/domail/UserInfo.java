package com.taltedex.usercenter.userdata.domail;

import java.io.Serializable;

/**
 * avatar_url holds the remote address and avatarurl the local one; user_info has no avatarurl
 * column.
 */
public class UserInfo implements Serializable{

	public String uid;//帐号唯一识别id
	public boolean haspwd;//有无密码
	public String name;//用户名
	public String email;//邮箱
	public String nick;//用户昵称
	public String gender;//性别
	public String buyer_id;//用户id
	public String create_time;//注册时间
	public String avatar_url;//头像地址
	public String userLevel;// 用户等级
	public String avatarurl;//本地头像地址
}
