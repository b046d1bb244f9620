/*
 * Holds a user profile and session values, including token and password, all as plain public
 * strings.
 */
package com.belvitix.customer.api.model;

public class PersonalModel {

	public String token;
	public String account;
	public String nuserid;
	public String nick;
	public String levelpic;
	public String nmicstatus;
	public String username;
	public String password;
	public String roomId;
	public String level;
	public String gender;
	public String headpic;
	public String age;
}
