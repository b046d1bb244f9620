/*
 * Enumerates a group member's role, with ERROR as a fourth constant beside the three roles.
 */
package com.brivazo.imsdk.data.support;

public enum GroupUserType {
	NORMAL_MEMBER, ADMIN, OWNER,
	ERROR
}
