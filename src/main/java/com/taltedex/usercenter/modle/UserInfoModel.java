package com.taltedex.usercenter.modle;

import java.io.Serializable;

/**
 * Every field is kept as a String, including flags such as phone_verified and valid and counts
 * such as points. Callers parse them themselves.
 */
public class UserInfoModel implements Serializable {

	public String id;//ID
	public String phone;//手机
	public String phone_verified;//手机是否验证
	public String name;//真实姓名
	public String id_num;//身份证
	public String email;//邮箱
	public String email_verified;//邮箱是否验证
	public String nick;//昵称
	public String avatar_url;//头像
	public String gender;//性别
	public String birthday;//生日
	public String country;//祖籍
	public String province;//省份
	public String city;//地区
	public String address;//地址
	public String qq;//QQ号
	public String weixin_id;//微信号
	public String weibo_id;//微博
	public String interests;//兴趣爱好
	public String grade;//用户等级
	public String married;//婚姻状况
	public String year_income;//平均年收入
	public String third_platform_type;//第三方平台码
	public String wx_openid;//微信openID
	public String wx_accesstoken;//微信访问码
	public String wx_refreshtoken;//微信刷新token
	public String wx_createtime;//微信注册时间
	public String question;//密保问题
	public String answer;//密保答案
	public String phone1;//手机第二个
	public String country_flag;//国籍
	public String easemob_username;//环信ID
	public String easemob_password;//环信密码
	public String create_time;//创建时间
	public String last_update_time;//最后修改时间
	public String points;//用户积分
	public String valid;//是否是有效用户
}
