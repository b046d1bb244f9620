/*
 * Plain mutable record for one invitation or request message: sender username, time, optional
 * group id and name, reason, an integer flag and a status. It holds no logic, and every field
 * stays at its Java default until its setter is called.
 */
package com.belvitix.customer.biz.hx.domain;

public class InviteMessage {
	
	private int id;
	private int flag;
	private String username;
	private long time;
	private String groupId;
	private String groupName;
	private String reason;
	private InviteMesageStatus status;

	
	/** The row id in the new_friends_msgs table. */
	public void setId(int id) {
		this.id = id;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
    public long getTime() {
        return time;
    }
    public void setTime(long time) {
        this.time = time;
    }
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public InviteMesageStatus getStatus() {
        return status;
    }
    public void setStatus(InviteMesageStatus status) {
        this.status = status;
    }
    public int getFlag() {
        return flag;
    }
    public void setFlag(int flag) {
        this.flag = flag;
    }
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Six constants with no fields or methods; nothing in this class limits which one a message
     * holds.
     */
    public enum InviteMesageStatus
    {
        BEINVITEED,
        BEREFUSED,
        BEAGREED,
        BEAPPLYED,
        AGREED,
        REFUSED;
    }
}
