/*
 * Keeps an in-memory cache of user contacts keyed by target id, backed by the local database and
 * refreshed from server replies. loadLocalData copies every stored user into the map; findContact
 * reads the map first, falls back to the database and caches a hit. The reqUserInfo overloads
 * narrow step by step: a single id becomes a one-element list, a list becomes a map with version 0
 * per id, and the map form sends a UsersInfoPacket request. A good reply goes through syncUserMap,
 * which converts each user, updates the cache, writes the batch to the database and returns the
 * list to the callback. onDestory empties the cache.
 */
package com.brivazo.imsdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.brivazo.imbase.conn.IMBaseManager;
import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imbase.conn.callback.IMRequestListener;
import com.brivazo.improtocol.entity.PEUser;
import com.brivazo.improtocol.packet.buddy.UsersInfoPacket;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.IMDBApi;
import com.brivazo.imsdk.data.entity.UserContact;
import com.brivazo.imsdk.data.support.Protocol2BizEntity;
import com.brivazo.imutils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IMUserManager extends IMBaseManager {
    static final String TAG = IMUserManager.class.getName();

    /**
     * ConcurrentHashMap rejects null keys and values, which is why syncUserMap and findContact
     * check the target id before putting.
     */
    private Map<String, UserContact> userMap;
    private static volatile IMUserManager mInstance;

    /**
     * The constructor is public, so instances besides the one from getInstance can be built, each
     * with its own empty map.
     */
    public IMUserManager() {
        userMap = new ConcurrentHashMap<String, UserContact>();
    }

    public static IMUserManager getInstance() {
        if (mInstance == null) {
            synchronized (IMUserManager.class) {
                if (mInstance == null) {
                    mInstance = new IMUserManager();
                }
            }
        }
        return mInstance;
    }

    @Override
    protected void onStart(Context ctx) {
        super.onStart(ctx);
    }

    @Override
    protected void onDestory() {
        super.onDestory();
        // Only the cache is cleared; the database keeps its rows, so findContact can reload them
        // one by one later.
        userMap.clear();
    }

    protected void loadLocalData() {
    /*
     *  1 加载本地数据,加载全量本地数据
     * */
        List<UserContact> userList = IMDBApi.getInstance().loadUser();
        for (UserContact userContact : userList) {
            // Rows sharing a target id overwrite each other, and the last one loaded wins.
            userMap.put(userContact.getTargetId(), userContact);
        }
    }

    protected Map<String, UserContact> getUserMap() {
        // Returns the live map rather than a copy, so changes made by the caller alter the cache
        // itself.
        return userMap;
    }

    protected ArrayList<UserContact> syncUserMap(List<PEUser> userList) {
        ArrayList<UserContact> returnList = new ArrayList<>();
        // Null or empty input returns an empty list and skips the database write.
        if (userList == null || userList.size() <= 0) {
            return returnList;
        }

        for (PEUser pbUser : userList) {
            UserContact userContact = Protocol2BizEntity.transform(pbUser);
            // Users that fail conversion or lack a target id are logged and left out of both the
            // cache and the result, so the result can be shorter than the input.
            if (userContact != null && !TextUtils.isEmpty(userContact.getTargetId())) {
                userMap.put(userContact.getTargetId(), userContact);
                returnList.add(userContact);
            } else {
                Logger.e(TAG, "##UserManager##syncUserMap targetId is null");
            }
        }
        // Persists only the users accepted above; this runs even when filtering left the list
        // empty.
        IMDBApi.getInstance().batchInsertOrUpdateUser(returnList);
        return returnList;
    }

    /**
     * 加载单个用户信息
     *
     * @param userId
     * @param callback
     */
    public void reqUserInfo(String userId, final IMValueCallback<UserContact> callback) {
        if (TextUtils.isEmpty(userId)) {
            // Code 7 marks an empty argument here and in both batch overloads.
            callback.onFailure(7, "userId参数为空");
            return;
        }
        ArrayList<String> userIdList = new ArrayList<>();
        userIdList.add(userId);
        reqUserInfo(userIdList, new IMValueCallback<List<UserContact>>() {
            @Override
            public void onSuccess(List<UserContact> userList) {
                // Example: the server returns one user with no target id, so syncUserMap filters
                // it out and the empty list ends here as code 5.
                if (userList == null || userList.isEmpty()) {
                    callback.onFailure(5, "请求用户信息imResponse为空");
                    return;
                }
                // Only the first converted user is passed on; any further entries are still cached
                // by syncUserMap.
                callback.onSuccess(userList.get(0));
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }


    /**
     * 批量加载用户信息
     *
     * @param userIdList 用户ID列表,请传入值
     */
    public void reqUserInfo(ArrayList<String> userIdList, final IMValueCallback<List<UserContact>> callback) {
        if (userIdList != null && userIdList.size() > 0) {
            // This local map shadows the cache field. Each id gets version 0, and duplicate ids
            // collapse: ["a","a","b"] yields two keys.
            Map<String, Integer> userMap = new HashMap<>();
            for (String userId : userIdList) {
                userMap.put(userId, 0);
            }
            reqUserInfo(userMap, callback);
        } else {
            Logger.e(TAG, "sendTaskForUserInfo## params is illega，cause by userIdList");
            callback.onFailure(7, "userIdList列表为空,无法请求用户信息");
        }
    }

    /**
     * 批量加载用户信息
     *
     * @param userVersionMap
     */
    protected void reqUserInfo(Map<String, Integer> userVersionMap, final IMValueCallback<List<UserContact>> callback) {
        if (userVersionMap == null || userVersionMap.size() <= 0) {
            Logger.e(TAG, "reqUserInfo## params is illega，cause by userIdList");
            callback.onFailure(7, "userVersionMap列表为空,无法请求用户信息");
            return;
        }

        final UsersInfoPacket.Request imRequest = new UsersInfoPacket.Request(userVersionMap);
        IMRequestListener<UsersInfoPacket.Response> requestListener = new IMRequestListener<UsersInfoPacket.Response>(imRequest) {

            @Override
            public void onSuccess(UsersInfoPacket.Response userInfoResponse) {
                // The empty-list check comes before the result check, so a nonzero result with no
                // users reports code 5, not 6.
                if (userInfoResponse == null || userInfoResponse.getUserList() == null || userInfoResponse.getUserList().size() <= 0) {
                    Logger.e(TAG, "onGetUserInfo##Response is null");
                    callback.onFailure(5, "请求用户信息imResponse为空");
                    return;
                }

                // A nonzero result fails with code 6 even if users came back, and nothing is
                // cached in that case.
                if (userInfoResponse.getResult() != 0) {
                    callback.onFailure(6, "返回的result不为0");
                    return;
                }

                List<PEUser> userList = userInfoResponse.getUserList();
                int userCnt = userList.size();
                Logger.d(TAG, "onGetUserInfo##userCnt is %d", userCnt);
                // The cache and database are updated before the callback runs, so the callback can
                // already find these users through findContact.
                List<UserContact> resultList = syncUserMap(userList);
                callback.onSuccess(resultList);
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.e(TAG, "sendTaskForUserInfo##onFailure,errorCode:%d,reason:%s", code,
                        msg);
                callback.onFailure(code, msg);
            }
        };
        IMConnApi.getInstance().sendPacket(requestListener);
    }

    public UserContact findContact(String targetId) {
        UserContact userContact = null;
        try {
            // A null or empty id returns null without a database lookup.
            if (TextUtils.isEmpty(targetId)) {
                return null;
            }

            boolean mapContainKey = userMap.containsKey(targetId);
            // On a cache miss the database is queried; a row without a target id counts as not
            // found and is not cached.
            if (!mapContainKey) {
                Logger.d(TAG, "findContact##cache不存在,从DB中获取");
                userContact = IMDBApi.getInstance().getUser(targetId);
                if (userContact != null && !TextUtils.isEmpty(userContact.getTargetId())) {
                    userMap.put(userContact.getTargetId(), userContact);
                } else {
                    userContact = null;
                }
            } else {
                userContact = userMap.get(targetId);
            }
        } catch (Exception e) {
            // Any exception from the lookup becomes null, so callers cannot tell an error from a
            // missing user.
            e.printStackTrace();
            userContact = null;
        }
        return userContact;
    }
}
