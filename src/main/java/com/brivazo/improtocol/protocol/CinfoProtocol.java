package com.brivazo.improtocol.protocol;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.Protocol;
import com.brivazo.improtocol.ProtocolMode;
import com.brivazo.improtocol.packet.cinfo.CINFOPacket;
import com.brivazo.improtocol.packet.cinfo.CINFOPushPacket;

/**
 * <h3>Cinfo模块协议 </h3>
 * <table  border="1" cellpadding="4" cellspacing="0" width="50%">
 * <tr>
 * <td bgcolor="#CCCCFF">Service</td>
 * <td bgcolor="#CCCCFF">Port</td>
 * <td bgcolor="#CCCCFF">Description</td>
 * </tr>
 * <tr>
 * <td>IMCinfo</td>
 * <td>1,2</td>
 * <td> Cinfo 请求</td>
 * </tr>
 * <tr>
 * <td>IMCinfoPush</td>
 * <td>3</td>
 * <td> Cinfo 推送</td>
 * </tr>
 * </table>
 */
public class CinfoProtocol {
    /**
     * <ul>
     * <li>Service    : IMCinfo</li>
     * <li>Request    : {@link CINFOPacket.Request}</li>
     * <li>Response   : {@link CINFOPacket.Response}</li>
     * <li>SID        : 6</li>
     * <li>Port       : 1-2</li>
     * </ul>
     */
    public static final Protocol IMCinfo = new Protocol(6,1,2,
        CINFOPacket.Request.class,
        CINFOPacket.Response.class,
        ProtocolMode.NORMAL);

    /**
     * <ul>
     * <li>Service    : IMCinfoPush</li>
     * <li>Response   : {@link CINFOPushPacket.Response}</li>
     * <li>SID        : 6</li>
     * <li>Port       : 3</li>
     * </ul>
     */
    public static final Protocol IMCinfoPush = new Protocol(6,3,
        CINFOPushPacket.Response.class,
        ProtocolMode.JUST_RECEIVE);

    /**
	 * All of the protocol,such as the {@link #IMCinfo}、{@link #IMCinfoPush}
	 */
    public static Protocol[] values = new Protocol[]{
    	IMCinfo,
        IMCinfoPush,
    };

    /**
     * Creating an instance initializes the class, so IMCinfo and IMCinfoPush are built before
     * values, which must stay declared after them. Both use SID 6. IMCinfoPush has a single port,
     * 3, and only a response class.
     */
    public CinfoProtocol() {
        // Touches the hotpatch marker class so this class is not pre-verified
        try {
            // Any Throwable from resolving the marker class is caught, so the constructor cannot
            // fail here.
            Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
