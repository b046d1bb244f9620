package com.brivazo.improtocol.protocol;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.Protocol;
import com.brivazo.improtocol.ProtocolMode;
import com.brivazo.improtocol.packet.group.GroupAddMemberPacket;
import com.brivazo.improtocol.packet.group.GroupAdminOperatorPacket;
import com.brivazo.improtocol.packet.group.GroupApplyMemberListPacket;
import com.brivazo.improtocol.packet.group.GroupApplyMemberPacket;
import com.brivazo.improtocol.packet.group.GroupBatchDetailPacket;
import com.brivazo.improtocol.packet.group.GroupCreatePacket;
import com.brivazo.improtocol.packet.group.GroupDelPacket;
import com.brivazo.improtocol.packet.group.GroupDeleteMemberPacket;
import com.brivazo.improtocol.packet.group.GroupTagPacket;
import com.brivazo.improtocol.packet.group.GroupUpdatePacket;

/**
<h3>群组模块协议 </h3>
<table  border="1" cellpadding="4" cellspacing="0" width="50%">
<tr>
<td bgcolor="#CCCCFF">Service</td>
<td bgcolor="#CCCCFF">Port</td>
<td bgcolor="#CCCCFF">Description</td>
</tr>
<tr>
<td>IMGroupAddMember</td>
<td>16,124</td>
<td> 群添加成员</td>
</tr>
<tr>
<td>IMGroupApplyMember</td>
<td>36,37</td>
<td> 申请加入群</td>
</tr>
<tr>
<td>IMGroupApplyMemberList</td>
<td>30,31</td>
<td> 申请成员列表</td>
</tr>
<tr>
<td>IMGroupAdminOperator</td>
<td>47,48</td>
<td> 管理员操作</td>
</tr>
<tr>
<td>IMGroupCreate</td>
<td>109,110</td>
<td> 创建群</td>
</tr>
<tr>
<td>IMGroupDel</td>
<td>34,35</td>
<td> 解散群</td>
</tr>
<tr>
<td>IMGroupDeleteMember</td>
<td>18,19</td>
<td> 踢群成员</td>
</tr>
<tr>
<td>IMGroupTag</td>
<td>41,42</td>
<td> 群标签</td>
</tr>
<tr>
<td>IMGroupUpdate</td>
<td>20,21</td>
<td> 修改群信息</td>
</tr>
<tr>
<td>IMGroupDetail</td>
<td>107,108</td>
<td> 批量获取群资料</td>
</tr>
</table>
 */
public final class GroupProtocol {

	/**
	 * <ul>
	 * <li>Service    : IMGroupAddMember</li>
	 * <li>Request    : {@link com.brivazo.improtocol.packet.group.GroupAddMemberPacket.Request}</li>
	 * <li>Response   : {@link com.brivazo.improtocol.packet.group.GroupAddMemberPacket.Response}</li>
	 * <li>SID        : 5</li>
	 * <li>Port       : 16,124</li>
	 * </ul>
	 */
	public static final Protocol IMGroupAddMember = new Protocol(5,16,124,
			GroupAddMemberPacket.Request.class,
			 GroupAddMemberPacket.Response.class,
			 ProtocolMode.NORMAL);
	
	/**
	 * <ul>
	 * <li>Service    : IMGroupAdminOperator</li>
	 * <li>Request    : {@link com.brivazo.improtocol.packet.group.GroupAdminOperatorPacket.Request}</li>
	 * <li>Response   : {@link com.brivazo.improtocol.packet.group.GroupAdminOperatorPacket.Response}</li>
	 * <li>SID        : 5</li>
	 * <li>Port       : 47,48</li>
	 * </ul>
	 */
	public static final Protocol IMGroupAdminOperator = new Protocol(5,47,48,
			GroupAdminOperatorPacket.Request.class,
			 GroupAdminOperatorPacket.Response.class,
			 ProtocolMode.NORMAL);
	
	/**
	 * <ul>
	 * <li>Service    : IMGroupApplyMemberList</li>
	 * <li>Request    : {@link com.brivazo.improtocol.packet.group.GroupApplyMemberListPacket.Request}</li>
	 * <li>Response   : {@link com.brivazo.improtocol.packet.group.GroupApplyMemberListPacket.Response}</li>
	 * <li>SID        : 5</li>
	 * <li>Port       : 30,31</li>
	 * </ul>
	 */
	public static final Protocol IMGroupApplyMemberList = new Protocol(5,30,31,
			GroupApplyMemberListPacket.Request.class,
			 GroupApplyMemberListPacket.Response.class,
			 ProtocolMode.NORMAL);
	
	/**
	 * <ul>
	 * <li>Service    : IMGroupApplyMember</li>
	 * <li>Request    : {@link com.brivazo.improtocol.packet.group.GroupApplyMemberPacket.Request}</li>
	 * <li>Response   : {@link com.brivazo.improtocol.packet.group.GroupApplyMemberPacket.Response}</li>
	 * <li>SID        : 5</li>
	 * <li>Port       : 36,37</li>
	 * </ul>
	 */
	public static final Protocol IMGroupApplyMember = new Protocol(5,36,37,
			GroupApplyMemberPacket.Request.class,
			 GroupApplyMemberPacket.Response.class,
			 ProtocolMode.NORMAL);
	
	/**
	 * <ul>
	 * <li>Service    : IMGroupDetail</li>
	 * <li>Request    : {@link com.brivazo.improtocol.packet.group.GroupBatchDetailPacket.Request}</li>
	 * <li>Response   : {@link com.brivazo.improtocol.packet.group.GroupBatchDetailPacket.Response}</li>
	 * <li>SID        : 5</li>
	 * <li>Port       : 107,108</li>
	 * </ul>
	 */
	public static final Protocol IMGroupDetail = new Protocol(5,107,108,
			GroupBatchDetailPacket.Request.class,
			 GroupBatchDetailPacket.Response.class,
			 ProtocolMode.NORMAL);
	
	
	/**
	 * <ul>
	 * <li>Service    : IMGroupCreate</li>
	 * <li>Request    : {@link com.brivazo.improtocol.packet.group.GroupCreatePacket.Request}</li>
	 * <li>Response   : {@link com.brivazo.improtocol.packet.group.GroupCreatePacket.Response}</li>
	 * <li>SID        : 5</li>
	 * <li>Port       : 109,110</li>
	 * </ul>
	 */
	public static final Protocol IMGroupCreate = new Protocol(5,109,110,
			GroupCreatePacket.Request.class,
			 GroupCreatePacket.Response.class,
			 ProtocolMode.NORMAL);
	
	/**
	 * <ul>
	 * <li>Service    : IMGroupDeleteMember</li>
	 * <li>Request    : {@link com.brivazo.improtocol.packet.group.GroupDeleteMemberPacket.Request}</li>
	 * <li>Response   : {@link com.brivazo.improtocol.packet.group.GroupDeleteMemberPacket.Response}</li>
	 * <li>SID        : 5</li>
	 * <li>Port       : 18,19</li>
	 * </ul>
	 */
	public static final Protocol IMGroupDeleteMember = new Protocol(5,18,19,
			GroupDeleteMemberPacket.Request.class,
			 GroupDeleteMemberPacket.Response.class,
			 ProtocolMode.NORMAL);
	
	/**
	 * <ul>
	 * <li>Service    : IMGroupDel</li>
	 * <li>Request    : {@link com.brivazo.improtocol.packet.group.GroupDelPacket.Request}</li>
	 * <li>Response   : {@link com.brivazo.improtocol.packet.group.GroupDelPacket.Response}</li>
	 * <li>SID        : 5</li>
	 * <li>Port       : 34,35</li>
	 * </ul>
	 */
	public static final Protocol IMGroupDel = new Protocol(5,34,35,
			GroupDelPacket.Request.class,
			 GroupDelPacket.Response.class,
			 ProtocolMode.NORMAL);
	
	/**
	 * <ul>
	 * <li>Service    : IMGroupTag</li>
	 * <li>Request    : {@link com.brivazo.improtocol.packet.group.GroupTagPacket.Request}</li>
	 * <li>Response   : {@link com.brivazo.improtocol.packet.group.GroupTagPacket.Response}</li>
	 * <li>SID        : 5</li>
	 * <li>Port       : 41,42</li>
	 * </ul>
	 */
	public static final Protocol IMGroupTag = new Protocol(5,41,42,
			GroupTagPacket.Request.class,
			 GroupTagPacket.Response.class,
			 ProtocolMode.NORMAL);
	
	/**
	 * <ul>
	 * <li>Service    : IMGroupUpdate</li>
	 * <li>Request    : {@link com.brivazo.improtocol.packet.group.GroupUpdatePacket.Request}</li>
	 * <li>Response   : {@link com.brivazo.improtocol.packet.group.GroupUpdatePacket.Response}</li>
	 * <li>SID        : 5</li>
	 * <li>Port       : 20,21</li>
	 * </ul>
	 */
	public static final Protocol IMGroupUpdate = new Protocol(5,20,21,
			GroupUpdatePacket.Request.class,
			 GroupUpdatePacket.Response.class,
			 ProtocolMode.NORMAL);
	
	
	/**
	 * All of the protocol,such as the {@link #IMGroupAddMember}、{@link #IMGroupAdminOperator}、{@link #IMGroupApplyMemberList}、{@link #IMGroupApplyMember}、{@link #IMGroupDetail}、{@link #IMGroupCreate}、{@link #IMGroupDeleteMember}、{@link #IMGroupDel}、{@link #IMGroupTag}、{@link #IMGroupUpdate}
	 */
	public static Protocol[] values = new Protocol[]{
	IMGroupAddMember,IMGroupAdminOperator,IMGroupApplyMemberList,IMGroupApplyMember,IMGroupDetail,IMGroupCreate,IMGroupDeleteMember,IMGroupDel,IMGroupTag,IMGroupUpdate
	};

	/**
	 * Creating an instance triggers class initialization, which builds the ten protocols in
	 * declaration order and then values. values must stay below them or it would hold nulls. All
	 * entries use SID 5, and no two entries here share a port. IMGroupAddMember answers on 124
	 * rather than 17, while every other entry pairs n with n+1 (47,48; 107,108; 20,21). values
	 * follows declaration order, not the order of the class-level table, so code iterating values
	 * meets IMGroupAddMember first and IMGroupUpdate last. The pair 30,31 also appears in
	 * MessageProtocol, and 1,2 in several modules; such entries differ only by SID, so a copied
	 * entry must keep SID 5.
	 */
	public GroupProtocol() {
		// Touches the hotpatch marker class so this class is not pre-verified
		try {
			// The reference to the marker class literal is the whole effect of this block. An
			// error from loading it, such as NoClassDefFoundError, is caught and ignored, so
			// constructing never throws from here.
			Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
		} catch (Throwable ignored) {
		}
	}
}
