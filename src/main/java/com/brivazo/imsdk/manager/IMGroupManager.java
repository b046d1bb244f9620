/*
 * Keeps an in-memory cache of group contacts keyed by group id, mirrors every change into the
 * local database through IMDBApi, and talks to the server for all group operations.
 * Caller-initiated requests go out through IMConnApi.sendPacket wrapped in IMRequestListener
 * callbacks; on success they update the cached GroupContact, persist it and then answer through
 * IMCallBack or IMValueCallback. Server pushes for six group protocols arrive through
 * groupReceiver, which is registered in onStart and routes each packet to an on...Response
 * handler. Those handlers change the same cache and database and then post a GroupEvent on
 * IMMGEvent instead of calling back. Queries such as isInGroup or getIdentity read only the cache,
 * so they answer from whatever onStart, loadLocalData or the sync methods last stored, and
 * onDestory clears it again.
 */
package com.brivazo.imsdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.brivazo.imbase.conn.IMBaseManager;
import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imbase.conn.IMPacketDispatchApi;
import com.brivazo.imbase.conn.callback.IMPacketReceiver;
import com.brivazo.imbase.conn.callback.IMRequestListener;
import com.brivazo.improtocol.Protocol;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.entity.PECreateGroup;
import com.brivazo.improtocol.entity.PEGroup;
import com.brivazo.improtocol.entity.PEGroupBaseInfo;
import com.brivazo.improtocol.entity.PEGroupNewMember;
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
import com.brivazo.improtocol.protocol.GroupProtocol;
import com.brivazo.imsdk.callback.IMCallBack;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.IMDBApi;
import com.brivazo.imsdk.data.entity.GroupContact;
import com.brivazo.imsdk.data.support.GroupUserType;
import com.brivazo.imsdk.data.support.Protocol2BizEntity;
import com.brivazo.imsdk.event.GroupEvent;
import com.brivazo.imutils.Logger;
import com.brivazo.imutils.otto.IMMGEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide singleton built on IMBaseManager; its lifecycle hooks onStart and onDestory
 * register and release the push receiver and the cache.
 */
public class IMGroupManager extends IMBaseManager {

    static final String TAG = IMGroupManager.class.getName();
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * before construction has finished.
     */
    private static volatile IMGroupManager mInstance;
    /**
     * Shared cache of groups by target id, read and written both by caller methods and by network
     * callbacks; ConcurrentHashMap lets them do so without extra locking but rejects null keys and
     * values. Most handlers mutate the cached GroupContact in place, so the later put calls only
     * store the same reference again.
     */
    Map<String, GroupContact> groupMap = new ConcurrentHashMap<String, GroupContact>();
    /**
     * 响应服务端私有异步推送
     */
    private IMPacketReceiver groupReceiver = new IMPacketReceiver() {
        @Override
        public void onObtain(Protocol protocole, IMResponse response) {
            // Each handler below casts the response to the packet type of its protocol, so the
            // dispatcher must pair protocol and response type consistently or a ClassCastException
            // is thrown.
            if (protocole.equals(GroupProtocol.IMGroupUpdate)) {
                Logger.d(TAG, "##GroupReceiver## receive modify group");
                onModifyGroupResponse(response);
            } else if (protocole.equals(GroupProtocol.IMGroupDel)) {
                Logger.d(TAG, "##GroupReceiver## receive del group");
                onDelGroupResponse(response);
            } else if (protocole.equals(GroupProtocol.IMGroupAdminOperator)) {
                Logger.d(TAG, "##GroupReceiver## receive set group Admin");
                onSetAdminResponse(response);
            } else if (protocole.equals(GroupProtocol.IMGroupDeleteMember)) {
                Logger.d(TAG, "##GroupReceiver## receive quit group");
                onGroupDelMemberResponse(response);
            } else if (protocole.equals(GroupProtocol.IMGroupAddMember)) {
                Logger.d(TAG, "##GroupReceiver## receive join group");
                onJoinGroupResponse(response);
            } else if (protocole.equals(GroupProtocol.IMGroupApplyMember)) {
                Logger.d(TAG, "##GroupReceiver## receive apply join group");
                onApplyJoinGroupResponse(response);
            }
        }
    };

    /**
     * Double-checked locking: the unsynchronized first check keeps the common path lock-free, and
     * the second check inside the lock stops two racing threads from each creating an instance.
     */
    public static IMGroupManager getInstance() {
        if (mInstance == null) {
            synchronized (IMGroupManager.class) {
                if (mInstance == null) {
                    mInstance = new IMGroupManager();
                }
            }
        }
        return mInstance;
    }

    @Override
    protected void onStart(Context context) {
        // The base class start runs first, then the push receiver is registered, so pushes can
        // only reach the handlers after the base setup is done.
        super.onStart(context);

        // This list must stay in step with the branches of groupReceiver; a protocol listed here
        // without a branch is received but silently ignored.
        ArrayList<Protocol> group = new ArrayList<Protocol>();
        group.add(GroupProtocol.IMGroupUpdate);
        group.add(GroupProtocol.IMGroupDel);
        group.add(GroupProtocol.IMGroupAdminOperator);
        group.add(GroupProtocol.IMGroupDeleteMember);
        group.add(GroupProtocol.IMGroupAddMember);
        group.add(GroupProtocol.IMGroupApplyMember);
        // From here on the dispatcher calls groupReceiver for these protocols until onDestory
        // unregisters it.
        IMPacketDispatchApi.getInstance().registerReceiver(groupReceiver, group);
    }

    /**
     * 接收到修改群组的响应
     */
    final void onModifyGroupResponse(IMResponse response) {
        // Pushed group update: only a result of 0 is applied; any other result is just logged.
        GroupUpdatePacket.Response modifyGroupResponse = (GroupUpdatePacket.Response) response;
        int result = modifyGroupResponse.getResult();
        Logger.d(TAG, "##onModifyGroupResponse##result = %d", result);
        if (result == 0) {
            String groupId = modifyGroupResponse.getGroupId();
            GroupContact localGroup = groupMap.get(groupId);
            // An update for a group that is not cached is dropped, not added, so this push never
            // creates a new cache entry.
            if (localGroup == null) {
                Logger.e(TAG, "##onModifyGroupResponse##localGroup is deleted");
                return;
            }
            String groupName = modifyGroupResponse.getGroupName();
            String groupDesc = modifyGroupResponse.getGroupDesc();
            int modifyType = modifyGroupResponse.getType();
            // Name and description are both copied from the push, whichever of them was changed on
            // the server.
            localGroup.setName(groupName);
            localGroup.setDesc(groupDesc);
            groupMap.put(groupId, localGroup);
            // The database write and the cache put happen before the event is posted, so
            // subscribers reacting to RECV_GROUP_MODIFY already read the new name and description.
            IMDBApi.getInstance().insertOrUpdateGroup(localGroup);
            GroupEvent event = new GroupEvent(GroupEvent.Event.RECV_GROUP_MODIFY);
            event.setGroupId(groupId);
            IMMGEvent.getInstance().post(event);
        } else {
            Logger.e(TAG, "##onModifyGroupResponse##error result = %d", result);
        }
    }

    /**
     * 接收到服务端删除群的信息
     */
    final void onDelGroupResponse(IMResponse response) {
        // Pushed group deletion; with result 0 the work is shared with onDelGroup, other results
        // are only logged.
        GroupDelPacket.Response delGroupResponse = (GroupDelPacket.Response) response;
        int result = delGroupResponse.getResult();
        Logger.d(TAG, "##onDelGroupResponse##result code:%d", result);
        if (result == 0) {
            String groupId = delGroupResponse.getGroupId();
            onDelGroup(groupId);
        } else {
            Logger.e(TAG, "##onDelGroupResponse##error result = %d", result);
        }
    }

    /**
     * Removes the group from cache and database, then posts RECV_GROUP_DEL; the database is
     * updated before the event so listeners no longer find the group. Removing an id that is not
     * cached is harmless.
     */
    protected void onDelGroup(String groupId) {
        groupMap.remove(groupId);
        IMDBApi.getInstance().deleteGroup(groupId);
        GroupEvent event = new GroupEvent(GroupEvent.Event.RECV_GROUP_DEL);
        event.setGroupId(groupId);
        IMMGEvent.getInstance().post(event);
    }

    /**
     * 服务端通知管理员操作群的返回信息
     */
    final void onSetAdminResponse(IMResponse response) {
        // Pushed admin change: applied only when the result is 0 and the group is cached.
        GroupAdminOperatorPacket.Response adminResponse = (GroupAdminOperatorPacket.Response) response;
        int result = adminResponse.getResult();
        Logger.d(TAG, "##onSetAdminResponse##result：%d", result);
        if (result == 0) {
            String groupId = adminResponse.getGroupId();
            GroupContact localGroup = groupMap.get(groupId);
            if (localGroup == null) {
                Logger.e(TAG, "##onSetAdminResponse##localGroup is null");
                return;
            }
            // Type 0 moves the listed ids from the normal list to the admin list and type 1 moves
            // them back; any other type leaves both lists as they were but still persists and
            // posts the event. Example: admins [a], normals [b, c], type 0 with [b] gives normals
            // [c] and admins [a, b]. removeAll drops every copy of an id, while addAll appends
            // even if the id is already there.
            int operationType = adminResponse.getOpeartionType();
            ArrayList<String> userIdList = adminResponse.getAdminList();
            switch (operationType) {
                case 0:
                    localGroup.getNormalIdList().removeAll(userIdList);
                    localGroup.getAdminIdList().addAll(userIdList);
                    break;
                case 1:
                    localGroup.getNormalIdList().addAll(userIdList);
                    localGroup.getAdminIdList().removeAll(userIdList);
                    break;
                default:
                    break;
            }

            // The lists were changed on the cached object itself; the put only stores the same
            // reference again before persisting.
            groupMap.put(groupId, localGroup);
            IMDBApi.getInstance().insertOrUpdateGroup(localGroup);
            GroupEvent event = new GroupEvent(GroupEvent.Event.RECV_GROUP_SET_ADMIN);
            event.setGroupId(groupId);
            IMMGEvent.getInstance().post(event);
        } else {
            Logger.e(TAG, "##onSetAdminResponse##error result = " + result);
        }
    }

    /**
     * 服务端通知删除群成员的信息
     */
    final void onGroupDelMemberResponse(IMResponse response) {
        // Pushed member removal; the same packet type is used by doQuitGroup and
        // reqRemoveGroupMember for their own replies.
        GroupDeleteMemberPacket.Response memberResponse = (GroupDeleteMemberPacket.Response) response;
        int result = memberResponse.getResult();
        Logger.d(TAG, "##onGroupDelMemberResponse## result:%d", result);
        String groupId = memberResponse.getGroupId();
        ArrayList<String> deletedUidList = memberResponse.getIdList();
        // An empty group id, a non-zero result or an empty id list each end the handler with only
        // a log line; note the list is read before the checks, so it must be non-null.
        if (TextUtils.isEmpty(groupId) || result != 0 || deletedUidList.size() <= 0) {
            Logger.e(TAG, "##onGroupDelMemberResponse## groupId is null Or result!=0");
            return;
        }
        // findGroup also returns null for an empty id, which is already excluded here, so null
        // means the group is not cached.
        GroupContact groupContact = findGroup(groupId);
        if (groupContact == null) {
            Logger.e(TAG, "##onGroupDelMemberResponse## group is not exist");
            return;
        }
        // The removed ids leave both the admin and the normal list, while the owner id is never
        // touched; the group stays cached even if the local user is among the removed ids. The
        // event posted is RECV_GROUP_QUIT for every such push.
        groupContact.getAdminIdList().removeAll(deletedUidList);
        groupContact.getNormalIdList().removeAll(deletedUidList);
        IMDBApi.getInstance().insertOrUpdateGroup(groupContact);
        GroupEvent event = new GroupEvent(GroupEvent.Event.RECV_GROUP_QUIT);
        event.setGroupId(groupId);
        IMMGEvent.getInstance().post(event);
    }

    /**
     * 服务端通知加入群成功的信息
     */
    final void onJoinGroupResponse(IMResponse response) {
        // Pushed join result; the group details are fetched again before any event is posted, so
        // the event only fires after syncDetailGroupMap has refreshed cache and database.
        GroupAddMemberPacket.Response addMemResponse = (GroupAddMemberPacket.Response) response;
        int result = addMemResponse.getResult();
        Logger.d(TAG, "##onJoinGroupResponse##result = %d", result);
        if (result == 0) {
            // 群需要同步到最新
            final String groupId = addMemResponse.getGroupId();
            final String sessionId = addMemResponse.getSessionId();
            // On a failed refetch the callback does nothing, so no RECV_GROUP_JOIN event is posted
            // at all for this push.
            reqGroupInfo(groupId, new IMValueCallback<GroupContact>() {
                @Override
                public void onSuccess(GroupContact value) {
                    GroupEvent event = new GroupEvent(GroupEvent.Event.RECV_GROUP_JOIN);
                    event.setGroupId(groupId);
                    event.setSessionId(sessionId);
                    IMMGEvent.getInstance().post(event);
                }

                @Override
                public void onFailure(int code, String desp) {
                }
            });
        } else if (1001 == result) {
            // Result 1001 takes the same refetch path but posts RECV_GROUP_USER_APPLY instead;
            // every other result is only logged.
            final String groupId = addMemResponse.getGroupId();
            final String sessionId = addMemResponse.getSessionId();
            reqGroupInfo(groupId, new IMValueCallback<GroupContact>() {
                @Override
                public void onSuccess(GroupContact value) {
                    GroupEvent event = new GroupEvent(GroupEvent.Event.RECV_GROUP_USER_APPLY);
                    event.setGroupId(groupId);
                    event.setSessionId(sessionId);
                    IMMGEvent.getInstance().post(event);
                }

                @Override
                public void onFailure(int code, String desp) {
                }
            });

        } else {
            Logger.e(TAG, "##onJoinGroupResponse##error,result = %d", result);
        }
    }

    /**
     * 服务端通知加群申请审批结果
     */
    final void onApplyJoinGroupResponse(IMResponse response) {
        // Pushed approval outcome: non-zero results are ignored without a log line, and among
        // successful ones only status 3 does anything.
        GroupApplyMemberPacket.Response applyResponse = (GroupApplyMemberPacket.Response) response;
        int result = applyResponse.getResult();
        Logger.d(TAG, "##onApplyJoinGroupResponse##result = %d", result);
        if (result == 0) {
            final String groupId = applyResponse.getGroupId();
            int status = applyResponse.getStatus();
            switch (status) {
                case 3:
                    // 刷新群信息
                    reqGroupInfo(groupId, new IMValueCallback<GroupContact>() {
                        @Override
                        public void onFailure(int code, String desp) {

                        }

                        @Override
                        public void onSuccess(GroupContact value) {
                            GroupEvent event = new GroupEvent(GroupEvent.Event.RECV_GROUP_JOIN);
                            event.setGroupId(groupId);
                            IMMGEvent.getInstance().post(event);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestory() {
        // The base teardown runs first, then the cache is emptied and the receiver removed, so
        // later queries return false, null or ERROR until the cache is filled again.
        super.onDestory();
        groupMap.clear();
        IMPacketDispatchApi.getInstance().unregisterReceiver(groupReceiver);
    }

    protected void loadLocalData() {
        // Fills the cache from every stored group keyed by its target id; it does not clear the
        // map first, so entries already cached but missing from the database remain, and
        // duplicates take the database version.
        List<GroupContact> list = IMDBApi.getInstance().loadGroup();
        for (GroupContact groupContact : list) {
            groupMap.put(groupContact.getTargetId(), groupContact);
        }
    }

    /**
     * The empty check also keeps a null key away from the ConcurrentHashMap, which would throw on
     * a null lookup.
     */
    public GroupContact findGroup(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        return groupMap.get(groupId);
    }

    /**
     * Hands out the live cache rather than a copy, so anything a caller puts or removes through it
     * changes what every method here sees.
     */
    public Map<String, GroupContact> getGroupMap() {
        return groupMap;
    }

    /**
     * Merges base info into the cache: an existing GroupContact is updated in place, otherwise a
     * new one is created, and entries with an empty id are skipped. Example: inputs g1 (cached),
     * empty id, g2 (unknown) return [updated g1, new g2]. A null or empty input returns an empty
     * list and touches neither cache nor database.
     */
    protected ArrayList<GroupContact> syncBaseGroupMap(List<PEGroupBaseInfo> baseInfoList) {
        ArrayList<GroupContact> groupBaseList = new ArrayList<GroupContact>();
        if (baseInfoList != null && baseInfoList.size() > 0) {
            for (PEGroupBaseInfo baseInfo : baseInfoList) {
                String groupId = baseInfo.entityId;
                if (TextUtils.isEmpty(groupId)) {
                    Logger.e(TAG, "##GroupManager##syncBaseGroupMap groupId is null");
                    continue;
                }
                GroupContact gContact = groupMap.get(groupId);
                if (gContact == null) {
                    gContact = new GroupContact();
                }
                gContact.updateBaseInfo(baseInfo);
                groupMap.put(groupId, gContact);
                groupBaseList.add(gContact);
            }
            // One batch write for all merged groups rather than one write per group.
            IMDBApi.getInstance().batchInsertOrUpdateGroup(groupBaseList);
        }
        return groupBaseList;
    }

    /**
     * Unlike syncBaseGroupMap, each cached entry is replaced by whatever
     * Protocol2BizEntity.transform returns, so fields held only on an older cached object are not
     * merged. Entries with an empty id are skipped, and a null or empty input returns an empty
     * list without touching cache or database.
     */
    protected ArrayList<GroupContact> syncDetailGroupMap(List<PEGroup> detailInfoList) {
        ArrayList<GroupContact> groupList = new ArrayList<GroupContact>();
        if (detailInfoList != null && detailInfoList.size() > 0) {
            for (PEGroup detailInfo : detailInfoList) {
                String groupId = detailInfo.entityId;
                if (TextUtils.isEmpty(groupId)) {
                    Logger.e(TAG, "##GroupManager##syncDetailGroupMap groupId is null");
                    continue;
                }
                GroupContact groupContact = Protocol2BizEntity.transform(detailInfo);
                groupMap.put(groupId, groupContact);
                groupList.add(groupContact);

            }
            // The whole batch is persisted before returning, so callers of reqBatchGroupInfo get
            // groups that are already in both cache and database.
            IMDBApi.getInstance().batchInsertOrUpdateGroup(groupList);
        }
        return groupList;
    }

    /**
     * 拉取群组的相关信息
     */
    public void reqGroupInfo(final String groupId, final IMValueCallback<GroupContact> callBack) {
        // Single-group fetch built on the batch path: the id is wrapped in a one-element list, and
        // only the first returned group is passed on; an empty result becomes failure code 5.
        final ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add(groupId);
        reqBatchGroupInfo(arrayList, new IMValueCallback<List<GroupContact>>() {
            @Override
            public void onSuccess(List<GroupContact> groupDetailList) {
                Logger.d(TAG, "reqGroupInfo##onSuccess");
                if (groupDetailList != null && groupDetailList.size() > 0) {
                    callBack.onSuccess(groupDetailList.get(0));
                } else {
                    callBack.onFailure(5,
                            "reqGroupInfo#返回的实体为空");
                }
            }

            @Override
            public void onFailure(int code, String desp) {
                callBack.onFailure(code, desp);
            }
        });
    }

    public void reqBatchGroupInfo(ArrayList<String> reqList,
                                  final IMValueCallback<java.util.List<GroupContact>> callBack) {
        if (reqList == null || reqList.size() <= 0) {
            callBack.onFailure(7,
                    "reqBatchGroupInfo## params is null or reqSize ==0");
            return;
        }
        // Every requested id gets version 0 in the version map; repeated ids collapse into one
        // key, so asking for [g1, g1] sends a single entry.
        Map<String, Integer> groupReqMap = new HashMap<String, Integer>();
        for (String groupId : reqList) {
            groupReqMap.put(groupId, 0);
        }
        reqBatchGroupInfo(groupReqMap, callBack);
    }

    /**
     * 批量拉取群组详情，key为群组Id，value为群组版本号
     */
    public void reqBatchGroupInfo(Map<String, Integer> versionMap,
                                  final IMValueCallback<java.util.List<GroupContact>> callBack) {
        // Code 7 is used here for bad input, and the callback fires at once without sending
        // anything.
        if (versionMap == null || versionMap.size() <= 0) {
            callBack.onFailure(7,
                    "reqBatchGroupInfo## params is null or groupVersionMap<=0");
            return;
        }
        GroupBatchDetailPacket.Request request = new GroupBatchDetailPacket.Request(versionMap);
        IMConnApi.getInstance().sendPacket(
                new IMRequestListener<GroupBatchDetailPacket.Response>(request) {

                    @Override
                    public void onSuccess(GroupBatchDetailPacket.Response response) {
                        int result = response.getResult();
                        if (result == 0) {
                            int groupCount = response.getGroupCount();
                            Logger.d(TAG, "reqBatchGroupInfo## 返回的群组数:%d", groupCount);
                            List<PEGroup> groupInfoList = response.getGroupDetailList();
                            // Both the count field and the list must be positive; a successful
                            // reply with zero groups is turned into failure 5 rather than an empty
                            // success.
                            if (groupCount <= 0 || groupInfoList.size() <= 0) {
                                Logger.d(TAG, "##reqBatchGroupInfo## groupInfoList is null");
                                callBack.onFailure(5,
                                        "groupInfoList is null");
                                return;
                            }
                            // Caching and persisting happen before the callback, so code inside
                            // onSuccess already sees the refreshed groups through findGroup.
                            ArrayList<GroupContact> groupContactList = syncDetailGroupMap(groupInfoList);
                            callBack.onSuccess(groupContactList);
                        } else {
                            // Code 6 is used throughout this class for a non-zero server result,
                            // while transport failures pass the connection's own error id through
                            // unchanged.
                            callBack.onFailure(6, "result is:"
                                    + result);
                        }
                    }

                    @Override
                    public void onFailure(int errorId, String errorMsg) {
                        Logger.e(TAG, "##reqBatchGroupInfo##onFailure,errorCode:%d,msg:%s",
                                errorId, errorMsg);
                        callBack.onFailure(errorId, errorMsg);
                    }
                });

    }

    public void reqCreateGroup(GroupCreatePacket.Request request,
                               final IMValueCallback<GroupContact> callBack) {
        Logger.d(TAG, "createGroup##GroupCreatePacket.Request request:%s", request);
        IMConnApi.getInstance().sendPacket(
                new IMRequestListener<GroupCreatePacket.Response>(request) {
                    @Override
                    public void onSuccess(GroupCreatePacket.Response response) {
                        int result = response.getResult();
                        Logger.d(TAG, "reqCreateGroup#onSuccess result:%d", result);
                        if (result == 0) {
                            // For result 0 the created group is converted, written to the
                            // database, cached under its target id and handed to IMSessionManager
                            // with the new session id, all before the caller's callback runs.
                            PECreateGroup peCreateGroup = response.getGroup();
                            Logger.d(TAG, "reqCreateGroup#onSuccess peCreateGroup = %s", peCreateGroup.toString());
                            GroupContact groupContact = Protocol2BizEntity.transform(peCreateGroup);
                            IMDBApi.getInstance().insertOrUpdateGroup(groupContact);
                            groupMap.put(groupContact.getTargetId(), groupContact);
                            IMSessionManager.getInstance().updateSessionByCreateGroup(
                                    peCreateGroup.getSessionId(), groupContact);
                            callBack.onSuccess(groupContact);
                        } else {
                            callBack.onFailure(6, "返回的result:"
                                    + result);
                        }
                    }

                    @Override
                    public void onFailure(int errorId, String errorMsg) {
                        Logger.e(TAG, "##reqCreateGroup##onFailure,errorCode:%d,msg:%s",
                                errorId, errorMsg);
                        callBack.onFailure(errorId, errorMsg);
                    }
                });
    }

    /**
     * 请求更新群基本信息，当前是群名称和群描述
     */
    public void reqUpdateGroupBaseInfo(final String groupId, final String newGroupName,
                                       final String newGroupDesc, final IMCallBack callBack) {
        Logger.d(TAG, "IMGroupManager##updateGroupBaseInfo");
        // Only the id and the new name must be non-empty; the description may be empty.
        if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(newGroupName)) {
            callBack.onFailure(7,
                    "updateGroupBaseInfo## 参数为空");
            return;
        }
        // The group must be cached both before sending and again when the reply arrives, because a
        // push such as a group deletion can remove it while the request is in flight.
        GroupContact localGroup = findGroup(groupId);
        if(localGroup == null){
            callBack.onFailure(7,"该群组的信息不存在");
            return;
        }
        GroupUpdatePacket.Request request = new GroupUpdatePacket.Request(groupId, newGroupName,newGroupDesc);
        IMConnApi.getInstance().sendPacket(
                new IMRequestListener<GroupUpdatePacket.Response>(request) {

                    @Override
                    public void onSuccess(GroupUpdatePacket.Response response) {
                        int result = response.getResult();
                        Logger.d(TAG, "##updateGroupBaseInfo##onSuccess result = %d", result);
                        if (result == 0) {
                            GroupContact localGroup = findGroup(groupId);
                            if (localGroup == null) {
                                Logger.e(TAG, "##updateGroupBaseInfo##onSuccess localGroup is deleted");
                                callBack.onFailure(6,"该群组已经被删除");
                                return;
                            }
                            // The stored name and description come from the server reply, not from
                            // the values the caller asked for.
                            String groupName = response.getGroupName();
                            String groupDesc = response.getGroupDesc();
                            int modifyType = response.getType();
                            localGroup.setName(groupName);
                            localGroup.setDesc(groupDesc);
                            IMDBApi.getInstance().insertOrUpdateGroup(localGroup);
                            groupMap.put(groupId, localGroup);
                            callBack.onSuccess();
                        } else {
                            callBack.onFailure(6,
                                    "updateGroupBaseInfo##result:" + result);
                        }
                    }

                    @Override
                    public void onFailure(int errorId, String errorMsg) {
                        Logger.e(TAG, "##updateGroupBaseInfo##onFailure,errorCode:%d,msg:%s",
                                errorId, errorMsg);
                        callBack.onFailure(errorId, errorMsg);
                    }
                });
    }

    /**
     * 用户主动退群/群主删除群
     */
    protected void quitOrDelGroup(final String groupId, final IMCallBack callBack) {
        Logger.d(TAG, "quitOrDelGroup##groupId:%s", groupId);
        // Whether the user disbands or leaves is decided by comparing the login user id with the
        // cached owner id, so both must be known first.
        String loginUserId = IMConnApi.getInstance().getLoginUserId();
        GroupContact groupContact = groupMap.get(groupId);
        if (groupContact == null || TextUtils.isEmpty(loginUserId)) {
            Logger.e(TAG, "quitOrDelGroup##error cause by groupContact is null,groupId:%s",
                    groupId);
            callBack.onFailure(7,
                    "quitOrDelGroup# 参数为空,loginId" + loginUserId);
            return;
        }
        // With no owner id cached the method refuses with code 7, since it cannot choose between
        // disbanding and leaving.
        if (TextUtils.isEmpty(groupContact.getOwnerId())) {
            callBack.onFailure(7,
                    "quitOrDelGroup# 群组的群主没有获取到,groupId:" + groupId);
            return;
        }
        // Owner goes to doDelGroup and disbands the group; anyone else goes to doQuitGroup and
        // removes only themselves.
        if (loginUserId.equals(groupContact.getOwnerId())) {
            // 登录用户是群主，群被解散了
            doDelGroup(groupId, callBack);
        } else {
            doQuitGroup(loginUserId, groupId, callBack);
        }
    }

    /**
     * 删除群组
     */
    @Deprecated
    private void doDelGroup(final String groupId, final IMCallBack callBack) {
        // Disbands the group; on result 0 it drops the group from cache and database using the id
        // from the reply, and, unlike the push path in onDelGroup, posts no GroupEvent.
        Logger.d(TAG, "doDelGroup,groupId:%s", groupId);
        GroupDelPacket.Request delRequest = new GroupDelPacket.Request(groupId);
        IMConnApi.getInstance().sendPacket(
                new IMRequestListener<GroupDelPacket.Response>(delRequest) {

                    @Override
                    public void onSuccess(GroupDelPacket.Response response) {
                        int result = response.getResult();
                        Logger.d(TAG, "onRecGroupDeleted## imResponse result code:%d", result);
                        if (result == 0) {
                            String groupId = response.getGroupId();
                            groupMap.remove(groupId);
                            IMDBApi.getInstance().deleteGroup(groupId);
                            callBack.onSuccess();
                        } else {
                            callBack.onFailure(6, "返回的result:"
                                    + result);
                        }
                    }

                    @Override
                    public void onFailure(int errorId, String errorMsg) {
                        Logger.e(TAG, "##doDelGroup##onFailure,errorCode:%d,msg:%s", errorId,
                                errorMsg);
                        callBack.onFailure(errorId, errorMsg);
                    }
                });
    }

    /**
     * 退出群组
     */
    private void doQuitGroup(final String userId, final String groupId, final IMCallBack callBack) {
        Logger.d(TAG, "doQuitGroup,groupId:%s", groupId);
        // The leaving user is both the sponsor and the single removed id in the request.
        ArrayList<String> removeUserList = new ArrayList<String>(1);
        removeUserList.add(userId);
        GroupDeleteMemberPacket.Request removeRequest = new GroupDeleteMemberPacket.Request(
                0, userId, groupId, removeUserList);
        IMConnApi.getInstance().sendPacket(
                new IMRequestListener<GroupDeleteMemberPacket.Response>(removeRequest) {
                    @Override
                    public void onSuccess(GroupDeleteMemberPacket.Response response) {
                        int result = response.getResult();
                        String groupId = response.getGroupId();
                        ArrayList<String> deletedUidList = response.getIdList();
                        // Only the group id and result are checked here; the returned id list is
                        // not consulted, because on success the whole group is dropped locally
                        // rather than one member.
                        if (TextUtils.isEmpty(groupId) || result != 0) {
                            Logger.e(TAG, "doQuitGroup## groupId is null Or result!=0");
                            callBack.onFailure(6, "result:"
                                    + result);
                            return;
                        }
                        // The group is removed from cache and database because the local user is
                        // no longer a member.
                        groupMap.remove(groupId);
                        IMDBApi.getInstance().deleteGroup(groupId);
                        callBack.onSuccess();
                    }

                    @Override
                    public void onFailure(int errorId, String errorMsg) {
                        Logger.e(TAG, "##doQuitGroup##onFailure,errorCode:%d,msg:%s", errorId,
                                errorMsg);
                        callBack.onFailure(errorId, errorMsg);
                    }
                });
    }

    /**
     * 群主/管理员 踢人 群成员
     *
     * @param sponsorId 发起人Id
     * @param groupId   群的Id
     * @param deletedId 被删除id
     */
    public void reqRemoveGroupMember(String sponsorId, final String groupId,
                                     final String deletedId, final IMCallBack callBack) {
        // Sponsor and removed user are logged before any check, so a rejected call still leaves a
        // trace.
        Logger.d(TAG, "reqRemoveGroupMember,sponsorId:%s,groupId:%s,userId:%s", sponsorId,
                groupId, deletedId);
        // A group that is not cached is refused with code 7 before anything is sent.
        GroupContact localGroup = groupMap.get(groupId);
        if (localGroup == null) {
            callBack.onFailure(7,"该群组已经被删除");
            return;
        }
        // 群主不能把自己移出群
        if (sponsorId.equals(deletedId) && deletedId.equals(localGroup.getOwnerId())) {
            // Throws an unchecked exception instead of calling back only when sponsor and removed
            // user are the same id and that id is the owner; an owner removing someone else, or a
            // non-owner removing themselves, passes this check.
            throw new RuntimeException("reqRemoveGroupMember##发起人身份错误，或者删除的用户是群组");
        }

        ArrayList<String> deletedList = new ArrayList<String>(1);
        deletedList.add(deletedId);
        GroupDeleteMemberPacket.Request removeRequest = new GroupDeleteMemberPacket.Request(
                0, sponsorId, groupId, deletedList);
        IMConnApi.getInstance().sendPacket(
                new IMRequestListener<GroupDeleteMemberPacket.Response>(removeRequest) {

                    @Override
                    public void onSuccess(GroupDeleteMemberPacket.Response response) {
                        int result = response.getResult();

                        Logger.d(TAG, "onRecRemoveMember## result:%d", result);
                        String groupId = response.getGroupId();
                        ArrayList<String> deletedUidList = response.getIdList();
                        // An empty group id, a non-zero result or an empty returned id list all
                        // fail with code 6.
                        if (TextUtils.isEmpty(groupId) || result != 0 || deletedUidList.size() <= 0) {
                            Logger.e(TAG, "onRecRemoveMember## groupId is null Or result!=0");
                            callBack.onFailure(6,
                                    "群删除成员异常,result:" + result);
                            return;
                        }
                        GroupContact groupContact = findGroup(groupId);
                        if (groupContact == null) {
                            Logger.e(TAG, "onRecRemoveMember## group is not exist");
                            callBack.onFailure(6,"本地不存在该群的信息");
                            return;
                        }
                        // 移除成员
                        groupContact.getAdminIdList().removeAll(deletedUidList);
                        groupContact.getNormalIdList().removeAll(deletedUidList);
                        // The returned ids, not the requested one, are removed from the admin and
                        // normal lists of the cached object, which is then persisted; no
                        // GroupEvent is posted on this caller path.
                        IMDBApi.getInstance().insertOrUpdateGroup(groupContact);
                        callBack.onSuccess();
                    }

                    @Override
                    public void onFailure(int errorId, String errorMsg) {
                        Logger.e(TAG, "##reqRemoveGroupMember##onFailure,errorCode:%d,msg:%s",
                                errorId, errorMsg);
                        callBack.onFailure(errorId, errorMsg);
                    }
                });
    }

    /**
     * 加入指定群
     */
    public void reqJoinGroup(final String applyId, String adminId, final String groupId,
                             int inviteType, final IMCallBack callBack) {
        Logger.d(TAG, "reqJoinGroup## applyId:%s,groupId:%s,adminId:%s", applyId, groupId,
                adminId);
        // The admin id goes in as the sponsor, and the numeric result of the add is turned into a
        // plain success or failure for the caller.
        reqAddGroupMember(adminId, groupId, applyId, inviteType, new IMValueCallback<Integer>() {
            @Override
            public void onFailure(int code, String desp) {
                callBack.onFailure(code, desp);
            }

            @Override
            public void onSuccess(Integer result) {
                // Only 0 counts as success here. 1001, which reqAddGroupMember passes as success,
                // is reported as failure 6; 9009 is reported with 9009 itself as the code; any
                // other value becomes code 6. Example: a reply of 42 yields onFailure(6,
                // "...result:42").
                if (result == 0) {
                    callBack.onSuccess();
                } else if (result == 1001) {
                    callBack.onFailure(6,
                            "reqJoinGroup##返回的结果是1001,不可能出现");
                } else if (result == 9009) {
                    Logger.e(TAG, "reqJoinGroup##群组已经失效");
                    callBack.onFailure(result,
                            "reqJoinGroup##,返回结果异常，群组已经失效");
                } else {
                    Logger.e(TAG, "reqJoinGroup##,返回结果异常，result:%d", result);
                    callBack.onFailure(6,
                            "reqJoinGroup##,返回结果异常，result:" + result);
                }
            }
        });
    }

    /**
     * 发起者申请加入群
     */
    public void reqApplyJoinGroup(final String applyId, final String groupId,int inviteType,final IMValueCallback<Integer> callBack) {
        Logger.d(TAG, "reqApplyJoinGroup## applyId:%s,groupId:%s", applyId, groupId);
        // With no admin id as sponsor, the caller's callback is handed through unchanged, so both
        // 0 and 1001 arrive at onSuccess with the value for the caller to tell apart.
        reqAddGroupMember(null,groupId,applyId,inviteType,callBack);
    }

    /**
     * 加入指定群
     */
    protected void reqAddGroupMember(String adminId,final String groupId, final String applyId,int inviteType, final IMValueCallback<Integer> callBack) {
       Logger.d(TAG, "reqAddGroupMember## sponsorId:%s,groupId:%s,useId:%s",adminId, groupId, applyId);
        // A one-element list carrying the applicant; inviteType is passed to the packet as given.
        ArrayList<String> addUserList = new ArrayList<String>(1);
        addUserList.add(applyId);
        GroupAddMemberPacket.Request request = new GroupAddMemberPacket.Request(inviteType,adminId,groupId,addUserList);
        IMConnApi.getInstance().sendPacket(
                new IMRequestListener<GroupAddMemberPacket.Response>(request) {
                    @Override
                    public void onSuccess(GroupAddMemberPacket.Response response) {
                        final int result = response.getResult();
                        Logger.e(TAG, "##reqAddGroupMember##onSuccess,result:%d",result);
                        // 先拉取会话信息，再回调结果
                        final String sessionId = response.getSessionId();
                        IMSessionManager.getInstance().reqSessionInfo(sessionId,new IMCallBack() {
                            @Override
                            public void onSuccess() {
                                // 0 and 1001 both go to onSuccess with the result value, 9009
                                // fails with code 9009 and every other value fails with code 6.
                                if (result == 0 || result == 1001) {
                                    callBack.onSuccess(result);
                                } else if (result == 9009) {
                                    Logger.e(TAG, "reqAddGroupMember##群组已经失效");
                                    callBack.onFailure(result,
                                            "reqAddGroupMember##,返回结果异常，群组已经失效");
                                } else {
                                    Logger.e(TAG, "reqAddGroupMember##,返回结果异常，result:%d", result);
                                    callBack.onFailure(6,
                                            "reqAddGroupMember##,返回结果异常，result:" + result);
                                }
                            }

                            @Override
                            public void onFailure(int code, String desp) {
                                // A failed session fetch still reports the add result by running
                                // the same branch as a successful fetch.
                                onSuccess();
                            }
                        });
                    }

                    @Override
                    public void onFailure(int errorId, String errorMsg) {
                        // A transport failure skips the session fetch and passes the connection's
                        // error straight through.
                        Logger.e(TAG, "##reqAddGroupMember##onFailure,errorCode:%d,msg:%s",
                                errorId, errorMsg);
                        callBack.onFailure(errorId, errorMsg);
                    }
                });

    }

    /**
     * 群组标签设置
     */
    public void reqGroupTagSetting(final String groupId, int operaType, final ArrayList<String> groupTagList, final IMCallBack callBack) {
        Logger.d(TAG, "reqGroupTagSetting## groupId:%s,operType:%d,groupTagList:%s",
                groupId, operaType, groupTagList);
        // Empty id or empty tag list fails with code 7 before the cache is consulted.
        if (TextUtils.isEmpty(groupId) || groupTagList == null || groupTagList.size() <= 0) {
            Logger.d(TAG, "##reqGroupTagSetting## params is null");
            callBack.onFailure(7,
                    "reqGroupTagSetting##请求的参数为空");
            return;
        }
        // The group must be cached before sending, because the reply is applied to the cached tag
        // list.
        if (!groupMap.containsKey(groupId)) {
            // 本地不存在该群组
            callBack.onFailure(7, "本地已经不存在该群组的信息");
            return;
        }
        GroupTagPacket.Request groupTagRequest = new GroupTagPacket.Request(groupId, operaType,
                groupTagList);
        IMConnApi.getInstance().sendPacket(
                new IMRequestListener<GroupTagPacket.Response>(groupTagRequest) {
                    @Override
                    public void onSuccess(GroupTagPacket.Response response) {
                        int result = response.getResult();
                        if (result == 0) {
                            // The operation type and group id are taken from the reply, but the
                            // tags applied are the ones the caller sent.
                            int operationType = response.getOperationType();
                            String groupId = response.getGroupId();
                            GroupContact groupContact = groupMap.get(groupId);
                            if (groupContact == null) {
                                // 本地已经不存在该群组
                                callBack.onFailure(6,
                                        "本地已经不存在该群组的信息");
                                return;
                            }
                            ArrayList<String> localGroupTagList = groupContact
                                    .getGroupTagList();
                            // Types 0 and 2 both append the sent tags and type 1 removes them;
                            // other types leave the list alone but still persist and succeed.
                            // Example: local [x], type 0 with [x, y] gives [x, x, y], since addAll
                            // does not skip duplicates.
                            switch (operationType) {
                                case 0:
                                    localGroupTagList.addAll(groupTagList);
                                    break;
                                case 1:
                                    localGroupTagList.removeAll(groupTagList);
                                    break;
                                case 2:
                                    localGroupTagList.addAll(groupTagList);
                                    break;
                                default:
                                    break;
                            }
                            // The list set here is the same object that was just changed, so this
                            // only stores the reference again.
                            groupContact.setGroupTagList(localGroupTagList);
                            groupMap.put(groupId, groupContact);
                            IMDBApi.getInstance().insertOrUpdateGroup(groupContact);
                            callBack.onSuccess();
                        } else {
                            callBack.onFailure(6,
                                    "返回的result值:" + result);
                        }
                    }

                    @Override
                    public void onFailure(int errorId, String errorMsg) {
                        Logger.e(TAG, "##reqGroupTagSetting##onFailure,errorCode:%d,msg:%s",
                                errorId, errorMsg);
                        callBack.onFailure(errorId, errorMsg);
                    }
                });
    }

    /**
     * 群组管理员设置和取消
     */
    public void reqGroupManagerSetting(final String groupId, int operType,
                                       final ArrayList<String> adminUserList, final IMCallBack callBack) {
        Logger.d(TAG, "reqGroupManagerSetting## groupId:%s,operType:%d,adminUserList:%s",
                groupId, operType, adminUserList);
        // Empty id or an empty admin list fails with code 7 before anything is sent.
        if (TextUtils.isEmpty(groupId) || adminUserList == null || adminUserList.size() == 0) {
            Logger.d(TAG, "##reqGroupManagerSetting## params is null");
            callBack.onFailure(7,
                    "reqGroupManagerSetting##请求的参数为空");
            return;
        }
        // As in the tag setting, the group must be cached, because the reply is applied to the
        // cached member lists.
        if (!groupMap.containsKey(groupId)) {
            // 本地已经不存在该群组
            callBack.onFailure(7, "本地已经不存在该群组的信息");
            return;
        }
        GroupAdminOperatorPacket.Request adminRequest = new GroupAdminOperatorPacket.Request(groupId,
                operType, adminUserList);
        IMConnApi.getInstance().sendPacket(
                new IMRequestListener<GroupAdminOperatorPacket.Response>(adminRequest) {
                    @Override
                    public void onSuccess(GroupAdminOperatorPacket.Response response) {
                        int result = response.getResult();
                        Logger.d(TAG, "##reqGroupManagerSetting##onSuccess,result：%d", result);
                        if (result == 0) {
                            // Looked up again in the reply because the group may have been removed
                            // while the request was pending; that case fails with code 7.
                            GroupContact localGroup = findGroup(groupId);
                            if (localGroup == null) {
                                Logger.e(TAG, "##reqGroupManagerSetting##onSuccess localGroup is null");
                                callBack.onFailure(7,
                                        "本地已经不存在该群组的信息");
                                return;
                            }
                            // Same promote and demote rules as onSetAdminResponse: type 0 moves
                            // ids to admins, type 1 back to normal members; both places need to
                            // change together.
                            int operationType = response.getOpeartionType();
                            ArrayList<String> userIdList = response.getAdminList();
                            switch (operationType) {
                                case 0:
                                    localGroup.getNormalIdList().removeAll(userIdList);
                                    localGroup.getAdminIdList().addAll(userIdList);
                                    break;
                                case 1:
                                    localGroup.getNormalIdList().addAll(userIdList);
                                    localGroup.getAdminIdList().removeAll(userIdList);
                                    break;
                                default:
                                    break;
                            }

                            // The change is persisted and reported through the callback only; no
                            // GroupEvent is posted on this caller path.
                            groupMap.put(groupId, localGroup);
                            IMDBApi.getInstance().insertOrUpdateGroup(localGroup);
                            callBack.onSuccess();
                        } else {
                            callBack.onFailure(6,
                                    "返回的result值:" + result);
                        }
                    }

                    @Override
                    public void onFailure(int errorId, String errorMsg) {
                        Logger.e(TAG, "##reqGroupManagerSetting##onFailure,errorCode:%d,msg:%s",
                                errorId, errorMsg);
                        callBack.onFailure(errorId, errorMsg);
                    }
                });
    }

    /**
     * 查看群的申请列表
     */
    public void reqGroupApplyList(final String groupId,
                                  final IMValueCallback<ArrayList<PEGroupNewMember>> callBack) {
        Logger.d(TAG, "reqGroupApplyList## groupId:%s", groupId);
        // An empty id fails with code 7 before the cache is checked.
        if (TextUtils.isEmpty(groupId)) {
            Logger.d(TAG, "##reqGroupApplyList## groupId is null");
            callBack.onFailure(7,
                    "reqGroupManagerSetting##请求的参数为空");
            return;
        }
        // Only groups that are cached may be queried, even though the reply is not stored.
        if (!groupMap.containsKey(groupId)) {
            callBack.onFailure(7, "本地已经不存在该群组的信息");
            return;
        }
        GroupApplyMemberListPacket.Request applyListRequest = new GroupApplyMemberListPacket.Request(
                groupId);
        IMConnApi.getInstance().sendPacket(
                new IMRequestListener<GroupApplyMemberListPacket.Response>(applyListRequest) {
                    @Override
                    public void onSuccess(GroupApplyMemberListPacket.Response response) {
                        int result = response.getResult();
                        if (result == 0) {
                            // The applicant list is handed to the caller as received; nothing from
                            // it is cached or persisted.
                            ArrayList<PEGroupNewMember> newMemberList = response.getGroupNewMemberList();
                            callBack.onSuccess(newMemberList);
                        } else {
                            callBack.onFailure(6,
                                    "返回的result值:" + result);
                        }
                    }

                    @Override
                    public void onFailure(int errorId, String errorMsg) {
                        Logger.e(TAG, "##reqGroupApplyList##onFailure,errorCode:%d,msg:%s",
                                errorId, errorMsg);
                        callBack.onFailure(errorId, errorMsg);
                    }
                });
    }

    /**
     * 群主/管理员 群组申请列表的审批/拒绝
     */
    public void reqApplyGroup(int status, final String groupId, String userId,
                              final IMCallBack callBack) {
        Logger.d(TAG, "applyGroup");
        // Only the user id is checked for emptiness; the group id is checked only through its
        // presence in the cache.
        if (TextUtils.isEmpty(userId)) {
            Logger.d(TAG, "##applyGroup## userIdList is null");
            callBack.onFailure(7,
                    "请求的参数存在问题，userId为空");
            return;
        }
        if (!groupMap.containsKey(groupId)) {
            callBack.onFailure(7, "本地已经不存在该群组的信息");
            return;
        }
        // The decision applies to a single applicant, wrapped in a one-element list; status is
        // passed to the packet as given.
        ArrayList<String> applyList = new ArrayList<String>(1);
        applyList.add(userId);
        GroupApplyMemberPacket.Request request = new GroupApplyMemberPacket.Request(status,
                groupId, applyList);
        IMConnApi.getInstance().sendPacket(
                new IMRequestListener<GroupApplyMemberPacket.Response>(request) {
                    @Override
                    public void onSuccess(GroupApplyMemberPacket.Response response) {
                        int result = response.getResult();
                        if (result == 0) {
                            int status = response.getStatus();
                            // 更新本地
                            GroupContact localGroup = groupMap.get(groupId);
                            if (localGroup == null) {
                                callBack.onFailure(6, "本地已经不存在该群组的信息");
                                return;
                            }
                            // Every successful decision, approval or rejection alike, lowers the
                            // cached applicant count by one. Example: 3 pending applicants become
                            // 2 after any reply with result 0.
                            localGroup.setApplierNum(localGroup.getApplierNum() - 1);
                            groupMap.put(groupId, localGroup);
                            // The count change is written to the database, so the lower value also
                            // holds after the next loadLocalData.
                            IMDBApi.getInstance().insertOrUpdateGroup(localGroup);
                            callBack.onSuccess();
                        } else {
                            callBack.onFailure(6,
                                    "返回的result值:" + result);
                        }
                    }

                    @Override
                    public void onFailure(int errorId, String errorMsg) {
                        Logger.e(TAG, "##applyGroup##onFailure,errorCode:%d,msg:%s",
                                errorId, errorMsg);
                        callBack.onFailure(errorId, errorMsg);
                    }
                });
    }

    /**
     * 判断用户是不是在群组里面，包括群主/管理员/普通用户
     */
    public boolean isInGroup(String userId, String groupId) {
        // Owner, normal members and admins all count; an empty argument or an uncached group gives
        // false.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId)) {
            return false;
        }
        GroupContact groupContact = groupMap.get(groupId);
        if (groupContact == null) {
            Logger.e(TAG, "#######isInGroup#群组信息不存在#######,groupId:%s", groupId);
            return false;
        }
        String ownId = groupContact.getOwnerId();
        ArrayList<String> normalIdList = groupContact.getNormalIdList();
        ArrayList<String> adminIdList = groupContact.getAdminIdList();
        // The owner is matched by id, separately from the two member lists, so an owner listed in
        // neither list still counts as a member.
        boolean isInGroup = userId.equals(ownId) || normalIdList.contains(userId)
                || adminIdList.contains(userId);
        return isInGroup;
    }

    public boolean updateLocalGroup(GroupContact groupContact) {
        Logger.d(TAG, "updateLocalGroup##直接更新本地群组信息，不是通过网络请求的");
        // Swaps a whole GroupContact into cache and database without any server request; it
        // returns false for null, an empty target id or a group that is not cached yet, so it
        // never adds groups.
        if (groupContact == null || TextUtils.isEmpty(groupContact.getTargetId())) {
            return false;
        }
        String groupId = groupContact.getTargetId();
        GroupContact localGroup = findGroup(groupId);
        if (localGroup == null) {
            return false;
        }
        // The passed object replaces the cached one, so earlier references obtained through
        // findGroup no longer point at the cached entry.
        groupMap.put(groupId, groupContact);
        // No GroupEvent is posted, so listeners only learn of this change if the caller tells
        // them.
        IMDBApi.getInstance().insertOrUpdateGroup(groupContact);
        return true;
    }

    public boolean isGroupOwner(String userId, String groupId) {
        // Empty arguments or an uncached group give false rather than an error.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId)) {
            return false;
        }
        GroupContact groupContact = groupMap.get(groupId);
        if (groupContact == null) {
            Logger.e(TAG, "#######isGroupOwner#群组信息不存在#######,groupId:%s", groupId);
            return false;
        }
        // Only the cached owner id is compared; being in the admin list does not make a user
        // owner.
        boolean isGroupOwer = userId.equals(groupContact.getOwnerId());
        return isGroupOwer;
    }

    public boolean isGroupAdmin(String userId, String groupId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId)) {
            return false;
        }
        // An uncached group gives false and a log line, not an error.
        GroupContact groupContact = groupMap.get(groupId);
        if (groupContact == null) {
            Logger.e(TAG, " #######isGroupAdmin#群组信息不存在######,groupId:%s", groupId);
            return false;
        }
        ArrayList<String> adminIdList = groupContact.getAdminIdList();
        // Only the admin list is checked, so the owner counts as admin only if also listed there.
        boolean isGroupAdmin = adminIdList.contains(userId);
        return isGroupAdmin;
    }

    /**
     * Picks one role with the precedence owner, then admin, then normal member; empty arguments,
     * an uncached group, or a user found nowhere all give ERROR. Example: a user who is owner and
     * also in the admin list gets OWNER.
     */
    public GroupUserType getIdentity(String userId, String groupId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId)) {
            return GroupUserType.ERROR;
        }
        GroupUserType userType = GroupUserType.ERROR;
        GroupContact groupContact = groupMap.get(groupId);
        if (groupContact == null) {
            Logger.e(TAG, "#######getIdentity#群组信息不存在#######,groupId:%s", groupId);
            userType = GroupUserType.ERROR;
        } else {
            ArrayList<String> adminIdList = groupContact.getAdminIdList();
            ArrayList<String> normalIdList = groupContact.getNormalIdList();
            if (userId.equals(groupContact.getOwnerId())) {
                userType = GroupUserType.OWNER;
            } else if (adminIdList.contains(userId)) {
                userType = GroupUserType.ADMIN;
            } else if (normalIdList.contains(userId)) {
                userType = GroupUserType.NORMAL_MEMBER;
            }
        }
        return userType;
    }
}
