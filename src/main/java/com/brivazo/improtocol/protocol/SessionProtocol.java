package com.brivazo.improtocol.protocol;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.Protocol;
import com.brivazo.improtocol.ProtocolMode;
import com.brivazo.improtocol.packet.session.SessionCreatePacket;
import com.brivazo.improtocol.packet.session.SessionFetchPacket;
import com.brivazo.improtocol.packet.session.SessionInfoPacket;
import com.brivazo.improtocol.packet.session.SessionOperatePacket;

/**
 * <h3>会话模块协议 </h3>
 * <table  border="1" cellpadding="4" cellspacing="0" width="50%">
 * <tr>
 * <td bgcolor="#CCCCFF">Service</td>
 * <td bgcolor="#CCCCFF">Port</td>
 * <td bgcolor="#CCCCFF">Description</td>
 * </tr>
 * <tr>
 * <td>IMSessionCreate</td>
 * <td>1,2</td>
 * <td> 创建会话</td>
 * </tr>
 * <tr>
 * <td>IMSessionFetch</td>
 * <td>3,4</td>
 * <td> 拉取会话</td>
 * </tr>
 * <tr>
 * <td>IMSessionOperate</td>
 * <td>5,6</td>
 * <td> 会话操作</td>
 * </tr>
 * <tr>
 * <td>IMSessionInfo</td>
 * <td>7,8</td>
 * <td> 会话信息</td>
 * </tr>
 * </table>
 */
public class SessionProtocol {
         /**
         * <ul>
         * <li>Service    : IMSessionCreate</li>
         * <li>Request    : {@link SessionCreatePacket.Request}</li>
         * <li>Response   : {@link SessionCreatePacket.Response}</li>
         * <li>SID        : 12</li>
         * <li>Port       : 1-2</li>
         * </ul>
         */
         public static final Protocol IMSessionCreate = new Protocol(12,1,2,
                 SessionCreatePacket.Request.class,
                 SessionCreatePacket.Response.class,
                 ProtocolMode.NORMAL);

         /**
         * <ul>
         * <li>Service    : IMSessionFetch</li>
         * <li>Request    : {@link SessionFetchPacket.Request}</li>
         * <li>Response   : {@link SessionFetchPacket.Response}</li>
         * <li>SID        : 12</li>
         * <li>Port       : 3-4</li>
         * </ul>
         */
         public static final Protocol IMSessionFetch = new Protocol(12,3,4,
                 SessionFetchPacket.Request.class,
                 SessionFetchPacket.Response.class,
                 ProtocolMode.NORMAL);

         /**
         * <ul>
         * <li>Service    : IMSessionOperate</li>
         * <li>Request    : {@link SessionOperatePacket.Request}</li>
         * <li>Response   : {@link SessionOperatePacket.Response}</li>
         * <li>SID        : 12</li>
         * <li>Port       : 5-6</li>
         * </ul>
         */
         public static final Protocol IMSessionOperate = new Protocol(12,5,6,
                 SessionOperatePacket.Request.class,
                 SessionOperatePacket.Response.class,
                 ProtocolMode.NORMAL);

         /**
         * <ul>
         * <li>Service    : IMSessionInfo</li>
         * <li>Request    : {@link SessionInfoPacket.Request}</li>
         * <li>Response   : {@link SessionInfoPacket.Response}</li>
         * <li>SID        : 12</li>
         * <li>Port       : 7-8</li>
         * </ul>
         */
         public static final Protocol IMSessionInfo = new Protocol(12,7,8,
                 SessionInfoPacket.Request.class,
                 SessionInfoPacket.Response.class,
                 ProtocolMode.NORMAL);

    /**
	 * All of the protocol,such as the {@link #IMSessionCreate}、{@link #IMSessionFetch}、{@link #IMSessionInfo}、{@link #IMSessionOperate}
	 */
    public static Protocol[] values = new Protocol[]{
    	IMSessionCreate,IMSessionFetch,IMSessionInfo,IMSessionOperate
    };

    /**
     * Creating an instance initializes the class. The four protocols are built in declaration
     * order and values after them, so values must stay below them or it would hold nulls. All use
     * SID 12 with consecutive pairs 1,2 through 7,8; each request port is odd and its response
     * port is the next even number. values lists IMSessionInfo before IMSessionOperate, reversing
     * their declaration order, so code walking values meets ports 7,8 before 5,6. Ports 1,2 recur
     * in BuddyProtocol and CinfoProtocol under other SIDs.
     */
    public SessionProtocol() {
        // Touches the hotpatch marker class so this class is not pre-verified
        try {
            // Any Throwable from resolving the marker class is caught, so construction proceeds.
            Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
