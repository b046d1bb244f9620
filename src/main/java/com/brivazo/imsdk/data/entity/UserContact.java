/*
 * Holds a user contact: the inherited contact fields plus a role type and an ext string, and it
 * reports contact type 1. Equality and hashing look only at roleType and ext.
 */
package com.brivazo.imsdk.data.entity;

import com.brivazo.hotpatch.BreakPreverified;

public class UserContact extends ContactEntity {

	
	protected int roleType;
	protected String ext;

	
	
	public int getRoleType() {
		return roleType;
	}

	public void setRoleType(int roleType) {
		this.roleType = roleType;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	/**
	 * Only this constructor defaults ext to the text {}; the id-only constructor leaves it null.
	 */
	public UserContact(){ try{Class<BreakPreverified> clazz = BreakPreverified.class;}catch(Throwable e){} ext = "{}";}

	public UserContact(Long id) {
		super(id);
	}

	public UserContact(Long id, String targetId, int version, String name,
					   String avatar, int roleType, String ext) {
		super(id, targetId, version, name, avatar);
		this.roleType = roleType;
		this.ext = ext;
	}

	public UserContact(UserContact userContact){
		super(userContact.id,userContact.targetId,
				userContact.version,userContact.name,
				userContact.avatar);
		this.roleType = userContact.roleType;
		this.ext = userContact.ext;
	}
	@Override
	public int getContactType() {
		return 1;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof UserContact)) return false;
		UserContact that = (UserContact) o;
		if (roleType != that.roleType) return false;
		return !(ext != null ? !ext.equals(that.ext) : that.ext != null);
	}

	@Override
	public int hashCode() {
		int result = roleType;
		result = 31 * result + (ext != null ? ext.hashCode() : 0);
		return result;
	}
}
