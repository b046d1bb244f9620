package com.brivazo.improtocol.protocol;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.Protocol;
import com.brivazo.improtocol.ProtocolMode;
import com.brivazo.improtocol.packet.monitor.MonitorPingPacket;
import com.brivazo.improtocol.packet.monitor.MonitorUploadPacket;

/**
 * <h3>监控模块协议 </h3>
 * <table  border="1" cellpadding="4" cellspacing="0" width="50%">
 * <tr>
 * <td bgcolor="#CCCCFF">Service</td>
 * <td bgcolor="#CCCCFF">Port</td>
 * <td bgcolor="#CCCCFF">Description</td>
 * </tr>
 * <tr>
 * <td>IMMonitorPing</td>
 * <td>6</td>
 * <td> 监控 Ping 接收</td>
 * </tr>
 * <tr>
 * <td>IMMonitorUpload</td>
 * <td>3</td>
 * <td> 监控数据上报</td>
 * </tr>
 * </table>
 */
public class MonitorProtocol {
    /**
     * <ul>
     * <li>Service    : IMMonitorPing</li>
     * <li>Response   : {@link MonitorPingPacket.Response}</li>
     * <li>SID        : 9</li>
     * <li>Port       : 6</li>
     * </ul>
     */
    public static final Protocol IMMonitorPing = new Protocol(9, 6,
        MonitorPingPacket.Response.class,
        ProtocolMode.JUST_RECEIVE);

    /**
     * <ul>
     * <li>Service    : IMMonitorUpload</li>
     * <li>Request    : {@link MonitorUploadPacket.Request}</li>
     * <li>SID        : 9</li>
     * <li>Port       : 3</li>
     * </ul>
     */
    public static final Protocol IMMonitorUpload = new Protocol(9, 3,
    	MonitorUploadPacket.Request.class,
        ProtocolMode.JUST_SEND);

    /**
	 * All of the protocol,such as the {@link #IMMonitorPing}、{@link #IMMonitorUpload}
	 */
    public static Protocol[] values = new Protocol[]{
    	IMMonitorPing,
    	IMMonitorUpload,
    };

    /**
     * Instantiation initializes the class, building both protocols before values. Under SID 9,
     * IMMonitorPing receives on port 6 with only a Response class. IMMonitorUpload sends on port 3
     * with only a Request class.
     */
    public MonitorProtocol() {
        // Touches the hotpatch marker class so this class is not pre-verified
        try {
            // A failure to load the marker class is caught and ignored.
            Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
