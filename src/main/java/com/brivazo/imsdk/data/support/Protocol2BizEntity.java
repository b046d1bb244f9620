/*
 * Converts protocol-layer users, shops, sessions, groups, group-creation requests and messages
 * into business-layer entities. Each transform overload builds a fresh entity and copies fields
 * across, filling defaults where some protocol values are empty or null. The PEGroup conversion
 * also splits the member map into owner, admins and normal members, and it fails on any member
 * type outside 0 to 2. The two deprecated message overloads copy only header fields, while
 * MsgAnalyzeEngine builds full typed messages.
 */
package com.brivazo.imsdk.data.support;

import android.text.TextUtils;

import com.brivazo.improtocol.entity.PECreateGroup;
import com.brivazo.improtocol.entity.PEGroup;
import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.improtocol.entity.PESession;
import com.brivazo.improtocol.entity.PEShop;
import com.brivazo.improtocol.entity.PEUser;
import com.brivazo.imsdk.data.entity.GroupContact;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.data.entity.ShopContact;
import com.brivazo.imsdk.data.entity.UserContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 协议层实体转业务层实体
 */

public class Protocol2BizEntity {
    /**
     * A null or empty name is replaced with a fixed placeholder string, so the returned contact
     * always has a non-empty name.
     */
    public static UserContact transform(PEUser user) {
        UserContact userContact = new UserContact();
        if (TextUtils.isEmpty(user.name)) {
            userContact.setName("\u65e0\u540d\u5b57");
        } else {
            userContact.setName(user.name);
        }
        userContact.setTargetId(user.entityId);
        userContact.setVersion(user.version);
        userContact.setRoleType(user.role);
        userContact.setAvatar(user.avatar);
        userContact.setExt(user.ext);
        return userContact;
    }

    public static ShopContact transform(PEShop shop) {
        ShopContact shopContact = new ShopContact();
        shopContact.setName(shop.name);
        shopContact.setTargetId(shop.entityId);
        shopContact.setVersion(shop.version);
        shopContact.setAvatar(shop.avatar);
        shopContact.setExt(shop.ext);
        shopContact.setShopOwnerId(shop.shopOwnerId);
        // A null or empty owner name becomes the four-letter string "null", not a Java null, so
        // later code sees a non-empty value.
        shopContact.setShopOwnerName(TextUtils.isEmpty(shop.shopOwnerName) ? "null" : shop.shopOwnerName);
        shopContact.setShopType(shop.shopType);
        return shopContact;
    }

    /**
     * Copies session fields one to one, with sessionVersion mapped to version and unreadCount to
     * unReadCnt. The last-message send state is set to 3 whatever the input holds.
     */
    public static SessionInfo transform(PESession session) {
        SessionInfo sessionInfo = new SessionInfo();
        sessionInfo.setSessionId(session.sessionId);
        sessionInfo.setVersion(session.sessionVersion);
        sessionInfo.setTargetId(session.entityId);
        sessionInfo.setContactRole(session.entityRole);
        sessionInfo.setContactType(session.entityType);
        sessionInfo.setLastMsg(session.lastMsg);
        sessionInfo.setLastMsgType(session.lastMsgType);
        sessionInfo.setLastSenderName(session.lastSenderName);
        sessionInfo.setLastMsgId(session.lastMsgId);
        sessionInfo.setSessionState(session.sessionState);
        sessionInfo.setUnReadCnt(session.unreadCount);
        sessionInfo.setUpdateTime(session.updateTime);
        sessionInfo.setLastMsgSendState(3);
        return sessionInfo;
    }

    public static GroupContact transform(PEGroup group) {
        GroupContact groupContact = new GroupContact();
        groupContact.setName(group.name);
        groupContact.setTargetId(group.entityId);
        groupContact.setVersion(group.version);
        groupContact.setAvatar(group.avatar);
        groupContact.setApplierNum(group.applierNum);
        // This fixed default is used only when groupDesc is null; an empty string from the
        // protocol is kept as is.
        String groupDesc = "\u6d4b\u8bd5";
        if (group.groupDesc != null) {
            groupDesc = group.groupDesc;
        }
        groupContact.setDesc(groupDesc);
        groupContact.setSourceType(group.sourceType);
        groupContact.setGroupType(group.groupType);
        groupContact.setIsGroupPublic(group.isGroupPublic);
        groupContact.setLoginUserStatus(group.loginUserStatus);
        groupContact.setGroupUpdated(group.groupUpdated);
        groupContact.setExtJson(group.extJson);
        String owner = null;
        ArrayList<String> normalList = new ArrayList<String>();
        ArrayList<String> adminList = new ArrayList<String>();
        // groupMemberMap must not be null. Type 0 means normal, 1 owner and 2 admin, so {a:1, b:0,
        // c:2} gives owner a, normal [b] and admins [c]. If two entries have type 1, the last one
        // iterated becomes owner, and if none does, the owner stays null.
        for (Map.Entry<String, Integer> entry : group.groupMemberMap.entrySet()) {
            String userId = entry.getKey();
            int userType = entry.getValue();
            switch (userType) {
                case 0:
                    normalList.add(userId);
                    break;
                case 1:
                    owner = userId;
                    break;
                case 2:
                    adminList.add(userId);
                    break;
                // Any other type aborts the whole conversion with a RuntimeException, so no
                // partial group is returned.
                default:
                    throw new RuntimeException("不支持的群组用户类型,userType:" + userType);
            }

        }
        groupContact.setOwnerId(owner);
        groupContact.setNormalIdList(normalList);
        groupContact.setAdminIdList(adminList);
        return groupContact;
    }

    /**
     * Builds a group from a creation request, taking only the first user in the list as owner; no
     * admin or normal member lists are set.
     */
    public static GroupContact transform(PECreateGroup createGroup) {
        GroupContact groupContact = new GroupContact();
        groupContact.setName(createGroup.getGroupName());
        groupContact.setTargetId(createGroup.getGroupId());
        groupContact.setVersion(createGroup.getVersion());
        groupContact.setIsGroupPublic(createGroup.getIsPublic());
        groupContact.setDesc(createGroup.getGroupDesc());
        groupContact.setSourceType(createGroup.getSourceType());
        groupContact.setExtJson(createGroup.getExtJson());
        List<String> userList = createGroup.getUserList();
        // A null or empty user list leaves the owner unset.
        if (userList != null && userList.size() > 0) {
            groupContact.setOwnerId(userList.get(0));
        }
        return groupContact;
    }

    /**
     * Produces a header-only entity with no content or msgId, and its status is fixed at 3.
     */
    @Deprecated
    public static IMMessageEntity transform(PEMessage message) {
        IMMessageEntity messageeEntity = new IMMessageEntity();
        messageeEntity.setCreateTime(message.createTime);
        messageeEntity.setFromId(message.fromId);
        messageeEntity.setPushName(message.pushName);
        messageeEntity.setMsgType(message.msgType);
        messageeEntity.setRenderType(message.renderType);
        messageeEntity.setStatus(3);
        messageeEntity.setSessionId(message.sessionId);
        return messageeEntity;
    }

    /**
     * The history record supplies no push name or render type here, so these are set to an empty
     * string and null, and the session comes from the argument.
     */
    @Deprecated
    public static IMMessageEntity transform(PEMsgHistory message, String sessionId) {
        IMMessageEntity messageeEntity = new IMMessageEntity();
        messageeEntity.setCreateTime(message.createTime);
        messageeEntity.setFromId(message.fromId);
        messageeEntity.setMsgType(message.msgType);
        messageeEntity.setPushName("");
        messageeEntity.setRenderType(null);
        messageeEntity.setStatus(3);
        messageeEntity.setSessionId(sessionId);
        return messageeEntity;
    }
}
