package com.taltedex.usercenter.userdata.domail;

import java.io.Serializable;

/**
 * Serializable with a computed id: renaming or retyping a field can make earlier serialized copies
 * unreadable.
 */
public class UserAccount implements Serializable {

	public String uid;//帐号唯一识别id
	public String logintype;//登录类型
	public String account;// 帐号用户名
	public String password;//密码
	public String key; //password
	public String imUID;//imuid
	public boolean login; //帐号登录状态
	public boolean hxlogin; //环信帐号登录状态
	public String hx_account;// 环信帐号
	public String hx_password;//环信密码
	public String mgj_uid;//mgj uid
	public String mgj_sign;//mgj sign
	public String lastlogin_time; //该帐号登录时间
	
	public UserAccount(){
		super();
	}
}
