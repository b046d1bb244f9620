/*
 * Keeps an in-memory cache of shop contacts keyed by targetId and keeps it in step with the
 * database. loadLocalData fills the cache from the database, and IMSessionSyncManager calls it
 * during its local-data load. The reqShopInfo overloads narrow from one id to a list and then to
 * an id-to-version map, and only the last one sends ShopInfoPacket. A successful reply goes
 * through syncShopMap, which updates the cache, writes the batch to the database and returns the
 * contacts to the caller. reqShopMember is a separate request whose results are passed through
 * without caching.
 */
package com.brivazo.imsdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.brivazo.imbase.conn.IMBaseManager;
import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imbase.conn.callback.IMRequestListener;
import com.brivazo.improtocol.entity.PEShop;
import com.brivazo.improtocol.entity.PEShopMember;
import com.brivazo.improtocol.packet.buddy.ShopInfoPacket;
import com.brivazo.improtocol.packet.buddy.ShopMemberPacket;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.IMDBApi;
import com.brivazo.imsdk.data.entity.ShopContact;
import com.brivazo.imsdk.data.support.Protocol2BizEntity;
import com.brivazo.imutils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 整个sdk中只有一个,key为targetId,保存shopMap,提供查询方法和请求方法,并同步数据库
 */

public class IMShopManager extends IMBaseManager {


    static final String TAG = IMShopManager.class.getName();
    /**
     * A ConcurrentHashMap rejects null keys and values, so every write uses a non-empty targetId.
     */
    private Map<String, ShopContact> shopMap;
    private static volatile IMShopManager mInstance;

    public static IMShopManager getInstance() {
        if (mInstance == null) {
            synchronized (IMShopManager.class) {
                if (mInstance == null) {
                    mInstance = new IMShopManager();
                }
            }
        }
        return mInstance;
    }

    public IMShopManager() {
        shopMap = new ConcurrentHashMap<String, ShopContact>();
    }

    @Override
    protected void onStart(Context context) {
        super.onStart(context);

    }

    @Override
    protected void onDestory() {
        super.onDestory();
    }

    /**
     * Entries already in the cache under the same targetId are overwritten by the database copy.
     */
    protected void loadLocalData() {
        List<ShopContact> shopList = IMDBApi.getInstance().loadShop();
        for (ShopContact contact : shopList) {
            shopMap.put(contact.getTargetId(), contact);
        }
    }

    /**
     * Converts the protocol shops, skips any with an empty targetId, then caches and persists the
     * rest. A null or empty input returns an empty list without touching the database; if every
     * entry is skipped, an empty batch is still passed to the database.
     */
    protected ArrayList<ShopContact> syncShopMap(final List<PEShop> shopList) {
        ArrayList<ShopContact> contacts = new ArrayList<ShopContact>();
        if (shopList == null || shopList.size() <= 0) {
            return contacts;
        }
        for (PEShop entity : shopList) {
            ShopContact shop = Protocol2BizEntity.transform(entity);
            String targetId = shop.getTargetId();
            if (TextUtils.isEmpty(targetId)) {
                Logger.e(TAG, "##ShopManager##syncShopMap targetId is null");
                continue;
            }
            shopMap.put(targetId, shop);
            contacts.add(shop);
        }
        //批量更新数据库
        IMDBApi.getInstance().batchInsertOrUpdateShop(contacts);
        return contacts;
    }

    /**
     * The cache itself is returned, not a copy, so changes made by the caller change the cache.
     */
    public Map<String, ShopContact> getShopMap() {
        return shopMap;
    }

    public ShopContact findContact(String shopId) {
        // An empty id returns null before the lookup, and a null id would otherwise throw in
        // ConcurrentHashMap.get.
        if (TextUtils.isEmpty(shopId)) {
            return null;
        }
        return shopMap.get(shopId);
    }

    /**
     * Wraps the id in a one-element list and unwraps the first contact of the reply. Example: "s1"
     * becomes the map {"s1": 0}, and if the server returns one shop, callback.onSuccess gets that
     * single contact.
     */
    public void reqShopInfo(final String shopId, final IMValueCallback<ShopContact> callback) {
        if (TextUtils.isEmpty(shopId)) {
            callback.onFailure(7, "shopId参数为空");
            return;
        }
        ArrayList<String> shopIdList = new ArrayList<String>();
        shopIdList.add(shopId);

        reqShopInfo(shopIdList, new IMValueCallback<List<ShopContact>>() {
            @Override
            public void onSuccess(List<ShopContact> result) {
                if (result == null || result.size() <= 0) {
                    // Code 5 also covers a reply whose only shop was dropped in syncShopMap for an
                    // empty targetId.
                    callback.onFailure(5, "reqShopInfo:%s" + shopId + ",返回的参数为空");
                    return;
                }
                callback.onSuccess(result.get(0));
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                callback.onFailure(errCode, errMsg);
            }
        });
    }

    public void reqShopInfo(ArrayList<String> shopIdList, final IMValueCallback<List<ShopContact>> callback) {
        if (shopIdList == null || shopIdList.size() <= 0) {
            Logger.e(TAG, "reqShopInfo## params is illega，cause by shopIdList");
            callback.onFailure(7, "shopIdList列表为空,无法请求用户信息");
            return;
        }
        Map<String, Integer> shopVersionMap = new HashMap<String, Integer>();
        // Version 0 is sent for every id, so each shop is requested whatever version is cached.
        for (String userId : shopIdList) {
            shopVersionMap.put(userId, 0);
        }
        reqShopInfo(shopVersionMap, callback);
    }

    protected void reqShopInfo(final Map<String, Integer> shopVersionMap, final IMValueCallback<List<ShopContact>> callback) {
        if (shopVersionMap == null || shopVersionMap.size() <= 0) {
            Logger.e(TAG, "reqShopInfo## params is illega，cause by shopVersionMap");
            callback.onFailure(7, "shopVersionMap列表为空,无法请求店铺信息");
            return;
        }
        ShopInfoPacket.Request request = new ShopInfoPacket.Request(shopVersionMap);
        IMConnApi.getInstance().sendPacket(new IMRequestListener<ShopInfoPacket.Response>(request) {
            @Override
            public void onSuccess(ShopInfoPacket.Response imResponse) {
                // The empty-list check comes before the result check, so an empty reply is
                // reported as code 5 even if its result is non-zero.
                if (imResponse == null || imResponse.getShopList() == null || imResponse.getShopList().size() <= 0) {
                    Logger.e(TAG, "onReqShopInfo##Response is null");
                    callback.onFailure(5, "请求用户信息imResponse为空");
                    return;
                }
                if (imResponse.getResult() != 0) {
                    callback.onFailure(6, "返回的result不为0");
                    return;
                }
                List<PEShop> entities = imResponse.getShopList();
                final int shopCnt = entities.size();
                Logger.d(TAG, "reqShopInfo##shopCnt is %d", shopCnt);
                // On success the returned contacts are already in the cache and were handed to the
                // database before the callback runs.
                ArrayList<ShopContact> shopContacts = syncShopMap(entities);
                callback.onSuccess(shopContacts);
            }

            @Override
            public void onFailure(int errorCode, String reason) {
                Logger.e(TAG, "reqShopInfo##onFailure,errorCode:%d,reason:%s", errorCode, reason);
                callback.onFailure(errorCode, reason);
            }
        });
    }


    /**
     * Takes no arguments; the member count from the reply is only logged, and the member list is
     * passed to the callback as is, without caching.
     */
    public void reqShopMember(final IMValueCallback<List<PEShopMember>> callback) {
        Logger.d(TAG, "reqShopMember###请求店铺子账号");
        ShopMemberPacket.Request request = new ShopMemberPacket.Request();
        IMConnApi.getInstance().sendPacket(new IMRequestListener<ShopMemberPacket.Response>(request) {
            @Override
            public void onSuccess(ShopMemberPacket.Response imResponse) {
                // Only a null response counts as a failure; a reply with an empty or null member
                // list still reaches onSuccess.
                if (imResponse == null) {
                    callback.onFailure(5, "店铺的子账号为空");
                    return;
                }
                int subAccountCnt = imResponse.getMemberCount();
                Logger.d(TAG, "reqShopMember###请求店铺子账号数量:%d", subAccountCnt);
                List<PEShopMember> targetList = imResponse.getShopMemberInfos();
                callback.onSuccess(targetList);
            }

            @Override
            public void onFailure(int errorCode, String reason) {
                callback.onFailure(errorCode, reason);
            }
        });
    }
}
