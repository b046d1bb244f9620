/*
 * Holds one signed-in user's account and profile data as a single serializable object and converts
 * it to and from a UserAccount and UserInfo pair. The two-argument constructor merges both sources
 * into the flat fields, and getUserAccount and getUserInfo split them back. A field added here
 * must be copied both ways to survive a round trip. The token field is in neither conversion.
 */
package com.taltedex.usercenter.modle;

import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.taltedex.usercenter.userdata.domail.UserAccount;
import com.taltedex.usercenter.userdata.domail.UserInfo;

import java.io.Serializable;

public class AMUserInfo implements Serializable {
	public String id;
	public String login_type;
	public String urlId;
	public String phone;
	public String password;
	public String easemob_username;
	public String easemob_password;
	public String mgj_uid;
	public String mgj_sign;
	public AppTokenInfo token;

	public String lastlogin_time;
	public boolean login;
	public boolean hxlogin;

	public int hasPwd;
	public String name;
	public String email;
	public String nick;
	public String gender;
	public String create_time;
	public String avatar_url;
	public String userLevel;
	public String buyer_id;

	/**
	 * Sets fixed defaults for mgj_uid and mgj_sign; every other field starts as null, false or
	 * zero.
	 */
	public AMUserInfo(){
		mgj_uid = "80530919";
		mgj_sign = "L1cH4JDDJB1L6hzNhYPdeYjrF6Osp1d9zxdw35/kG3R5pQZtHcGZ377qwU6PCjEf+XTDcQ0r7R3fMqrCQosNAA==";
	}

	/**
	 * Parses create_time as a long, so a null or non-numeric value throws NumberFormatException;
	 * returns true when it is at or after the stored "preference_online_time", for example 1500
	 * against 1000.
	 */
	private boolean isNewUser() {
		return (Long.valueOf(create_time) >= TSPreferenceManager.getInstance()
				.getLong("preference_online_time"));
	}

	/**
	 * id comes from account.uid, not from info, and the account's mgj values replace the defaults
	 * assigned first.
	 */
	public AMUserInfo(UserAccount account, UserInfo info) {
		mgj_uid = "80530919";
		mgj_sign = "L1cH4JDDJB1L6hzNhYPdeYjrF6Osp1d9zxdw35/kG3R5pQZtHcGZ377qwU6PCjEf+XTDcQ0r7R3fMqrCQosNAA==";
		this.id=account.uid;
		this.login_type=account.logintype;
		this.phone=account.account;
		this.password=account.password;
		this.urlId=account.imUID;
		this.mgj_uid = account.mgj_uid;
		this.mgj_sign = account.mgj_sign;
		this.easemob_username=account.hx_account;
		this.easemob_password=account.hx_password;
		this.lastlogin_time=account.lastlogin_time;
		this.login=account.login;
		this.hxlogin=account.hxlogin;
		// Stores the flag as 1 or 0; getUserInfo turns only 1 back into true, so any other number,
		// such as 2, reads as false.
		this.hasPwd = info.haspwd ? 1 : 0;
		this.name = info.name;
		this.email = info.email;
		this.nick = info.nick;
		this.gender = info.gender;
		this.create_time = info.create_time;
		this.avatar_url = info.avatarurl;
		this.userLevel = info.userLevel;
		this.buyer_id = info.buyer_id;

	}

	public UserAccount getUserAccount(){
		UserAccount userAccount=new UserAccount();
		userAccount.uid=this.id;
		userAccount.account=this.phone;
		userAccount.password=this.password;
		userAccount.hx_account=this.easemob_username;
		userAccount.imUID=this.urlId;
		userAccount.mgj_uid=this.mgj_uid;
		userAccount.mgj_sign=this.mgj_sign;
		userAccount.hx_password=this.easemob_password;
		userAccount.lastlogin_time=this.lastlogin_time;
		userAccount.login=this.login;
		userAccount.hxlogin=this.hxlogin;
		userAccount.logintype=this.login_type;

		return userAccount;
	}
	public UserInfo getUserInfo(){
		UserInfo userInfo=new UserInfo();
		userInfo.uid=this.id;
		userInfo.avatarurl=this.avatar_url;
		userInfo.create_time=this.create_time;
		userInfo.email=this.email;
		userInfo.gender=this.gender;
		userInfo.haspwd=(1 == hasPwd);
		userInfo.name=this.name;
		userInfo.nick=this.nick;
		userInfo.userLevel=this.userLevel;
		userInfo.buyer_id=this.buyer_id;

		return userInfo;
	}
	/**
	 * token and url have only read-only getters here and no setters.
	 */
	public static class AppTokenInfo implements Serializable {
		String token;
		String url;

		public AppTokenInfo() {
		}

		public String getToken() {
			return token;
		}

		public String getUrl() {
			return url;
		}
	}
}
