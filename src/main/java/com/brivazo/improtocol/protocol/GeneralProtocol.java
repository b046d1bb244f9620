package com.brivazo.improtocol.protocol;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.Protocol;
import com.brivazo.improtocol.ProtocolMode;
import com.brivazo.improtocol.packet.general.IMHeartBeatPacket;

/**
<h3>一般用途协议 </h3>
<table  border="1" cellpadding="4" cellspacing="0" width="50%">
<tr>
<td bgcolor="#CCCCFF">Service</td>
<td bgcolor="#CCCCFF">Port</td>
<td bgcolor="#CCCCFF">Description</td>
</tr>
<tr>
<td>IMHeartBeat</td>
<td>1,1</td>
<td> 心跳保活协议</td>
</tr>
</table>
 */
public final class GeneralProtocol {

	/**
	 * <ul>
	 * <li>Service    : IMHeartBeat</li>
	 * <li>Request    : {@link com.brivazo.improtocol.packet.general.IMHeartBeatPacket.IMHeartBeatRequest}</li>
	 * <li>Response   : {@link com.brivazo.improtocol.packet.general.IMHeartBeatPacket.IMHeartBeatResponse}</li>
	 * <li>SID        : 7</li>
	 * <li>Port       : 1,1</li>
	 * </ul>
	 */
	public static final Protocol IMHeartBeat = new Protocol(7,1,1,
			IMHeartBeatPacket.IMHeartBeatRequest.class,
			 IMHeartBeatPacket.IMHeartBeatResponse.class,
			 ProtocolMode.STANDALON);
	/**
	 * All of the protocol,such as the {@link #IMHeartBeat}
	 */
	public static Protocol[] values = new Protocol[]{
		IMHeartBeat
	};

	/**
	 * Instantiation initializes IMHeartBeat before values. Under SID 7 the heartbeat uses port 1
	 * for both request and response. It is in STANDALON mode, unlike every other protocol in these
	 * classes.
	 */
	public GeneralProtocol() {
		// Touches the hotpatch marker class so this class is not pre-verified
		try {
			// A failure to load the marker class is swallowed.
			Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
		} catch (Throwable ignored) {
		}
	}
}
