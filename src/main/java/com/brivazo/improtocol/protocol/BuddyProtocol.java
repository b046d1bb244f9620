package com.brivazo.improtocol.protocol;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.Protocol;
import com.brivazo.improtocol.ProtocolMode;
import com.brivazo.improtocol.packet.buddy.ShopInfoPacket;
import com.brivazo.improtocol.packet.buddy.ShopMemberPacket;
import com.brivazo.improtocol.packet.buddy.UsersInfoPacket;

/**
<h3>关系链模块协议 </h3>
<table  border="1" cellpadding="4" cellspacing="0" width="50%">
<tr>
<td bgcolor="#CCCCFF">Service</td>
<td bgcolor="#CCCCFF">Port</td>
<td bgcolor="#CCCCFF">Description</td>
</tr>
<tr>
<td>IMShopMember</td>
<td>1,2</td>
<td> 获取店铺成员</td>
</tr>
<tr>
<td>IMUserInfo</td>
<td>118,119</td>
<td> 获取用户信息协议</td>
</tr>
<tr>
<td>IMShopInfo</td>
<td>128,129</td>
<td> 获取店铺信息协议</td>
</tr>
</table>
 */
public final class BuddyProtocol {

	/**
	 * <ul>
	 * <li>Service    : IMShopMember</li>
	 * <li>Request    : {@link com.brivazo.improtocol.packet.buddy.ShopMemberPacket.Request}</li>
	 * <li>Response   : {@link com.brivazo.improtocol.packet.buddy.ShopMemberPacket.Response}</li>
	 * <li>SID        : 3</li>
	 * <li>Port       : 1,2</li>
	 * </ul>
	 */
	public static final Protocol IMShopMember = new Protocol(3,1,2,
			ShopMemberPacket.Request.class,
			 ShopMemberPacket.Response.class,
			 ProtocolMode.NORMAL);
	
	/**
	 * <ul>
	 * <li>Service    : IMUserInfo</li>
	 * <li>Request    : {@link com.brivazo.improtocol.packet.buddy.UsersInfoPacket.Request}</li>
	 * <li>Response   : {@link com.brivazo.improtocol.packet.buddy.UsersInfoPacket.Response}</li>
	 * <li>SID        : 3</li>
	 * <li>Port       : 118,119</li>
	 * </ul>
	 */
	public static final Protocol IMUserInfo = new Protocol(3,118,119,
			UsersInfoPacket.Request.class,
			 UsersInfoPacket.Response.class,
			 ProtocolMode.NORMAL);
	
	/**
	 * <ul>
	 * <li>Service    : IMShopInfo</li>
	 * <li>Request    : {@link com.brivazo.improtocol.packet.buddy.ShopInfoPacket.Request}</li>
	 * <li>Response   : {@link com.brivazo.improtocol.packet.buddy.ShopInfoPacket.Response}</li>
	 * <li>SID        : 3</li>
	 * <li>Port       : 128,129</li>
	 * </ul>
	 */
	public static final Protocol IMShopInfo = new Protocol(3,128,129,
			ShopInfoPacket.Request.class,
			 ShopInfoPacket.Response.class,
			 ProtocolMode.NORMAL);
	
	/**
	 * All of the protocol,such as the {@link #IMShopMember}、{@link #IMUserInfo}、{@link #IMShopInfo}
	 */
	public static Protocol[] values = new Protocol[]{
	IMShopMember,IMUserInfo,IMShopInfo
	};

	/**
	 * Creating an instance initializes the class, which builds the three protocols in textual
	 * order and then values. values must stay declared below the constants it lists, or it would
	 * capture nulls. All three share SID 3 and use distinct port pairs: 1,2, then 118,119, then
	 * 128,129.
	 */
	public BuddyProtocol() {
		// Touches the hotpatch marker class so this class is not pre-verified
		try {
			// The class literal reference is the whole effect of this block. If the marker class
			// cannot be loaded, the resulting error is caught and ignored, so construction still
			// succeeds.
			Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
		} catch (Throwable ignored) {
		}
	}
}
