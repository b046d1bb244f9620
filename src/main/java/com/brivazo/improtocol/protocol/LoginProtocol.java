package com.brivazo.improtocol.protocol;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.Protocol;
import com.brivazo.improtocol.ProtocolMode;
import com.brivazo.improtocol.packet.login.IMKickoutPacket;
import com.brivazo.improtocol.packet.login.IMLoginPacket;

/**
<h3>登录服务协议 </h3>
<table  border="1" cellpadding="4" cellspacing="0" width="50%">
<tr>
<td bgcolor="#CCCCFF">Service</td>
<td bgcolor="#CCCCFF">Port</td>
<td bgcolor="#CCCCFF">Description</td>
</tr>
<tr>
<td>IMLogin</td>
<td>3,4</td>
<td> 登陆服务协议定义</td>
</tr>
<tr>
<td>IMKickout</td>
<td>7</td>
<td> 踢出服务协议定义</td>
</tr>
</table>
 */
public final class LoginProtocol {

	/**
	 * <ul>
	 * <li>Service    : IMLogin</li>
	 * <li>Request    : {@link com.brivazo.improtocol.packet.login.IMLoginPacket.IMLoginRequest}</li>
	 * <li>Response   : {@link com.brivazo.improtocol.packet.login.IMLoginPacket.IMLoginResponse}</li>
	 * <li>SID        : 2</li>
	 * <li>Port       : 3,4</li>
	 * </ul>
	 */
	public static final Protocol IMLogin = new Protocol(2, 3, 4,
	    IMLoginPacket.IMLoginRequest.class,
	     IMLoginPacket.IMLoginResponse.class,
	     ProtocolMode.NORMAL);
	/**
	 * <ul>
	 * <li>Service    : IMKickout</li>
	 * <li>Response   : {@link com.brivazo.improtocol.packet.login.IMKickoutPacket.KickOutNotify}</li>
	 * <li>SID        : 2</li>
	 * <li>Port       : 7</li>
	 * </ul>
	 */
	public static final Protocol IMKickout = new Protocol(2, 7,
			IMKickoutPacket.KickOutNotify.class,
			 ProtocolMode.JUST_RECEIVE);
	/**
	 * All of the protocol,such as the {@link #IMLogin}、{@link #IMKickout}
	 */
	public static Protocol[] values = new Protocol[]{
		IMLogin,
		IMKickout
	};

	/**
	 * Instantiation initializes the class, building IMLogin and IMKickout before values. IMLogin
	 * pairs ports 3 and 4 under SID 2. IMKickout takes one port, 7, only a notify class, and is
	 * JUST_RECEIVE.
	 */
	public LoginProtocol() {
		// Touches the hotpatch marker class so this class is not pre-verified
		try {
			// A failure to load the marker class is caught and ignored.
			Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
		} catch (Throwable ignored) {
		}
	}
}
