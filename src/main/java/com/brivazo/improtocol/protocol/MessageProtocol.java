package com.brivazo.improtocol.protocol;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.Protocol;
import com.brivazo.improtocol.ProtocolMode;
import com.brivazo.improtocol.packet.message.HistoryPacket;
import com.brivazo.improtocol.packet.message.P2PMsgPacket;
import com.brivazo.improtocol.packet.message.ReadMsgAck;
import com.brivazo.improtocol.packet.message.RecvMsgPacket;
import com.brivazo.improtocol.packet.message.SendMsgPacket;
import com.brivazo.improtocol.packet.message.SendRecvMsgAck;

/**
<h3>消息服务协议 </h3>
<table  border="1" cellpadding="4" cellspacing="0" width="50%">
<tr>
<td bgcolor="#CCCCFF">Service</td>
<td bgcolor="#CCCCFF">Port</td>
<td bgcolor="#CCCCFF">Description</td>
</tr>
<tr>
<td>IMReadMsgAck</td>
<td>29</td>
<td> 已读回执</td>
</tr>
<tr>
<td>IMRecvMsg</td>
<td>27</td>
<td> 消息接收</td>
</tr>
<tr>
<td>IMSendRecvMsgACK</td>
<td>28</td>
<td> 发送回执</td>
</tr>
<tr>
<td>IMSendMsg</td>
<td>27,28</td>
<td> 消息发送</td>
</tr>
<tr>
<td>IMHistoryMsg</td>
<td>30,31</td>
<td> 消息历史</td>
</tr>
<tr>
<td>IMP2Pmsg</td>
<td>32</td>
<td> P2P消息协议</td>
</tr>
</table>
 */
public final class MessageProtocol {

	/**
	 * <ul>
	 * <li>Service    : IMReadMsgAck</li>
	 * <li>SID        : 4</li>
	 * <li>Port       : 29</li>
	 * </ul>
	 */
	public static final Protocol IMReadMsgAck = new Protocol(4,29,ReadMsgAck.Request.class,ProtocolMode.JUST_SEND);
	

	/**
	 * <ul>
	 * <li>Service    : IMRecvMsg</li>
	 * <li>SID        : 4</li>
	 * <li>Port       : 27</li>
	 * </ul>
	 */
	public static final Protocol IMRecvMsg = new Protocol(4,27,RecvMsgPacket.Response.class,ProtocolMode.JUST_RECEIVE);
	

	/**
	 * <ul>
	 * <li>Service    : IMSendRecvMsgACK</li>
	 * <li>SID        : 4</li>
	 * <li>Port       : 28</li>
	 * </ul>
	 */
	public static final Protocol IMSendRecvMsgACK = new Protocol(4,28,SendRecvMsgAck.Request.class,ProtocolMode.JUST_SEND);
	

	/**
	 * <ul>
	 * <li>Service    : IMSendMsg</li>
	 * <li>SID        : 4</li>
	 * <li>Port       : 27,28</li>
	 * </ul>
	 */
	public static final Protocol IMSendMsg = new Protocol(4,27,28,SendMsgPacket.Request.class,SendMsgPacket.Response.class,ProtocolMode.NORMAL);
	

	/**
	 * <ul>
	 * <li>Service    : IMHistoryMsg</li>
	 * <li>SID        : 4</li>
	 * <li>Port       : 30,31</li>
	 * </ul>
	 */
	public static final Protocol IMHistoryMsg = new Protocol(4,30,31,HistoryPacket.Request.class,HistoryPacket.Response.class,ProtocolMode.NORMAL);
	

	/**
	 * <ul>
	 * <li>Service    : IMP2Pmsg</li>
	 * <li>SID        : 4</li>
	 * <li>Port       : 32</li>
	 * </ul>
	 */
	public static final Protocol IMP2Pmsg = new Protocol(4,32,P2PMsgPacket.Response.class,ProtocolMode.JUST_RECEIVE);
	

	/**
	 * All of the protocol,such as the {@link #IMReadMsgAck}、{@link #IMRecvMsg}、{@link #IMSendRecvMsgACK}、{@link #IMSendMsg}、{@link #IMHistoryMsg}、{@link #IMP2Pmsg}
	 */
	public static Protocol[] values = new Protocol[]{
	IMReadMsgAck,IMRecvMsg,IMSendRecvMsgACK,IMSendMsg,IMHistoryMsg,IMP2Pmsg
	};

	/**
	 * Instantiation initializes the class, building the six protocols before values. Under SID 4
	 * port numbers are shared across entries. Port 27 is both the IMSendMsg request port and the
	 * IMRecvMsg receive port. Port 28 is both the IMSendMsg response port and the IMSendRecvMsgACK
	 * send port. One-way entries take a single port and one class: JUST_SEND with a Request,
	 * JUST_RECEIVE with a Response.
	 */
	public MessageProtocol() {
		// Touches the hotpatch marker class so this class is not pre-verified
		try {
			// Errors from resolving the marker class are swallowed, so construction never fails
			// here.
			Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
		} catch (Throwable ignored) {
		}
	}
}
