/*
 * Group contact that adds group metadata to ContactEntity and reports contact type 3. Member and
 * admin ids are held twice, as raw strings and as lists, and nothing in this class converts one
 * into the other. An instance is filled by the full constructor, copied from another group, or
 * refreshed from a protocol PEGroupBaseInfo through updateBaseInfo, which touches only the base
 * fields.
 */
package com.brivazo.imsdk.data.entity;

import android.text.TextUtils;

import com.brivazo.improtocol.entity.PEGroupBaseInfo;

import java.util.ArrayList;

public class GroupContact extends ContactEntity {

    protected int sourceType;

    protected String desc;
    protected int groupType;
    protected int groupUpdated;
    protected int isGroupPublic;
    protected int applierNum;
    protected int loginUserStatus;
    protected String ownerId;
    /**
     * Raw forms of the member and admin ids; setting them does not update normalIdList or
     * adminIdList.
     */
    protected String normalIdListStr;
    protected String adminIdListStr;
    protected String extJson;

    /**
     * Start empty, so the getters return a non-null list unless a setter or the copy constructor
     * stores null.
     */
    protected ArrayList<String> normalIdList = new ArrayList<String>();
    protected ArrayList<String> adminIdList = new ArrayList<String>();
    protected ArrayList<String> groupTagList = new ArrayList<String>();

    public GroupContact(){
    }

    /**
     * Copies the scalars but shares the three list objects by reference, so adding to one group's
     * list changes the other's. searchEntity and marketId are private to the parent and stay at
     * their defaults; a null argument throws NullPointerException.
     */
    public GroupContact(GroupContact contact) {
        super(contact.id, contact.targetId, contact.version, contact.name,
                contact.avatar);
        this.desc = contact.desc;
        this.sourceType = contact.sourceType;
        this.groupType = contact.groupType;
        this.groupUpdated = contact.groupUpdated;
        this.isGroupPublic = contact.isGroupPublic;
        this.applierNum = contact.applierNum;
        this.loginUserStatus = contact.loginUserStatus;
        this.ownerId = contact.ownerId;
        this.normalIdListStr = contact.normalIdListStr;
        this.adminIdListStr = contact.adminIdListStr;
        this.extJson = contact.extJson;
        this.normalIdList = contact.normalIdList;
        this.adminIdList = contact.adminIdList;
        this.groupTagList = contact.groupTagList;

    }


    /**
     * Sets only id; every other field keeps its default and the lists stay empty.
     */
    public GroupContact(Long id){
        this.id  = id;
    }


    /**
     * Stores the raw id-list strings as given; normalIdList and adminIdList remain empty because
     * no parsing happens here.
     */
    public GroupContact(Long id, String targetId, int version, String name, String avatar, String desc,
            int sourceType, int groupType, int groupUpdated, int isGroupPublic, int applierNum,
            int loginUserStatus, String ownerId, String normalIdListStr, String adminIdListStr, String extJson) {
        super(id, targetId, version, name, avatar);
        this.desc  = desc;
        this.sourceType = sourceType;
        this.groupType  = groupType;
        this.groupUpdated  = groupUpdated;
        this.isGroupPublic  = isGroupPublic;
        this.applierNum  = applierNum;
        this.loginUserStatus  = loginUserStatus;
        this.ownerId  = ownerId;
        this.normalIdListStr  = normalIdListStr;
        this.adminIdListStr = adminIdListStr;
        this.extJson = extJson;
    }


    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getGroupUpdated() {
        return groupUpdated;
    }

    public void setGroupUpdated(int groupUpdated) {
        this.groupUpdated = groupUpdated;
    }

    public int getIsGroupPublic() {
        return isGroupPublic;
    }

    public void setIsGroupPublic(int isGroupPublic) {
        this.isGroupPublic = isGroupPublic;
    }

    public int getApplierNum() {
        return applierNum;
    }

    public void setApplierNum(int applierNum) {
        this.applierNum = applierNum;
    }

    public int getLoginUserStatus() {
        return loginUserStatus;
    }

    public void setLoginUserStatus(int loginUserStatus) {
        this.loginUserStatus = loginUserStatus;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getNormalIdListStr() {
        return normalIdListStr;
    }

    public void setNormalIdListStr(String normalIdListStr) {
        this.normalIdListStr = normalIdListStr;
    }

    public String getAdminIdListStr() {
        return adminIdListStr;
    }

    public void setAdminIdListStr(String adminIdListStr) {
        this.adminIdListStr = adminIdListStr;
    }

    public String getExtJson() {
        return extJson;
    }

    public void setExtJson(String extJson) {
        this.extJson = extJson;
    }

    /**
     * Overwrites six fields from the protocol object and leaves desc, the id strings, the lists
     * and the counters as they were. TextUtils.isEmpty is true for null and for "", so either
     * gives the name "Default Name"; for example an incoming name "" is stored as "Default Name",
     * while "Team" is kept. A null argument throws NullPointerException.
     */
    public void updateBaseInfo(PEGroupBaseInfo peGroupBaseInfo) {
        this.targetId = peGroupBaseInfo.entityId;
        this.avatar = peGroupBaseInfo.avatar;
        this.name = !TextUtils.isEmpty(peGroupBaseInfo.name) ? peGroupBaseInfo.name : "Default Name";
        this.isGroupPublic = peGroupBaseInfo.isGroupPublic;
        this.version = peGroupBaseInfo.version;
        this.ownerId = peGroupBaseInfo.ownerId;
    }

    @Override
    public int getContactType() {
        return 3;
    }

    public ArrayList<String> getNormalIdList() {
        return normalIdList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes by the caller show here; null
     * is accepted and then returned by the getter.
     */
    public void setNormalIdList(ArrayList<String> _idList) {
        normalIdList = _idList;
    }

    public ArrayList<String> getAdminIdList() {
        return adminIdList;
    }

    public void setAdminIdList(ArrayList<String> _adminlist) {
        adminIdList = _adminlist;
    }

    public ArrayList<String> getGroupTagList() {
        return groupTagList;
    }

    public void setGroupTagList(ArrayList<String> _grouptaglist) {
        groupTagList = _grouptaglist;
    }

    /**
     * Lists only this class's fields; the inherited id, targetId, name, avatar and version are
     * left out.
     */
    @Override
    public String toString() {
        return "GroupContact{" +
                "desc='" + desc + '\'' +
                ", sourceType=" + sourceType +
                ", groupType=" + groupType +
                ", groupUpdated=" + groupUpdated +
                ", isGroupPublic=" + isGroupPublic +
                ", applierNum=" + applierNum +
                ", loginUserStatus=" + loginUserStatus +
                ", ownerId='" + ownerId + '\'' +
                ", normalIdListStr='" + normalIdListStr + '\'' +
                ", adminIdListStr='" + adminIdListStr + '\'' +
                ", extJson='" + extJson + '\'' +
                ", normalIdList=" + normalIdList +
                ", adminIdList=" + adminIdList +
                ", groupTagList=" + groupTagList +
                '}';
    }
}
