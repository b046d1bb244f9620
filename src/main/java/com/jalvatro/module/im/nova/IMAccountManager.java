/*
 * Classifies chat accounts. An int user id maps to a role object by a fixed value or by high-bit
 * flags. String head ids are matched against fixed values to detect official and customer-service
 * accounts. A set of sids registered as system accounts is kept in the one eagerly created
 * instance shared through getInstance, and lasts until clearSysAccountList is called.
 */
package com.jalvatro.module.im.nova;

import android.text.TextUtils;

import com.jalvatro.module.im.biz.config.SysConstant;
import com.jalvatro.module.im.biz.entity.role.BaseRole;
import com.jalvatro.module.im.biz.entity.role.MgjBoy;
import com.jalvatro.module.im.biz.entity.role.MgjGirl;
import com.jalvatro.module.im.biz.entity.role.SysRole;

import java.util.HashSet;

public class IMAccountManager {

    private static IMAccountManager imAccountManager = new IMAccountManager();

    /**
     * Sids added by setSysAccount; being a HashSet, adding the same sid twice keeps one entry.
     */
    private HashSet<String> mSysAccountList = null;
    private IMAccountManager() {
        mSysAccountList = new HashSet<String>();
    }

    public static IMAccountManager getInstance() {
        return imAccountManager;
    }

    private BaseRole role = null;

    /**
     * Checks run in the order system, girl, boy, and the first match wins. An id of 4 gives
     * SysRole. An id with both high bits set, such as 0xC0000000, gives MgjGirl because that test
     * comes first. An id with neither gives null. The result is also stored in the role field,
     * which is reset on each call.
     */
    public BaseRole checkMatchRole(int userId) {
        role = null;
        if (IMAccountManager.getInstance().isSystemAccount(userId)) {
            role = new SysRole();
        } else if (IMAccountManager.getInstance().isBrivazoGirl(userId)) {
            role = new MgjGirl();
        } else if (IMAccountManager.getInstance().isBrivazoBoy(userId)) {
            role = new MgjBoy();
        }
        return role;
    }

    /**
     * 是不是系统帐号
     */
    public boolean isSystemAccount(int accountId) {
        return accountId == 4;
    }

    /**
     * 是不是女性用户
     */
    public boolean isBrivazoGirl(int userId) {
        // 0x80000000 is the int sign bit, so every negative id passes this test.
        return (userId & 0x80000000) == 0x80000000;
    }

    /**
     * 是不是男性用户
     */
    public boolean isBrivazoBoy(int userId) {
        return (userId & 0x40000000) == 0x40000000;
    }

    /**
     * 是不是官方帐号
     */
    public boolean isOffical(String officalHeadId) {
        return !TextUtils.isEmpty(officalHeadId) && ("123mhci".equals(officalHeadId) || "124wuoe".equals(officalHeadId));
    }

    /**
     * 是不是客服帐号
     */
    public boolean isJalvaTroCustomerService(String officalHeadId) {
        return !TextUtils.isEmpty(officalHeadId) && SysConstant.OfficeUserId.BRIVAZO_CUSTOM_SHOP_ID.equals(officalHeadId);
    }

    /**
     * 是不是客服帐号（含另一个客服帐号）
     */
    public boolean isBrivazoCustomerService(String officalHeadId) {
        return !TextUtils.isEmpty(officalHeadId) && (SysConstant.OfficeUserId.BRIVAZO_CUSTOM_SHOP_ID.equals(officalHeadId) || "1516u".equals(officalHeadId));
    }

    public boolean isOfficialOperatorAccount(int chatType, String officalHeadId) {
        // Chat type 1 checks the official ids, chat type 2 the wider customer-service ids, and any
        // other type returns false.
        return ((chatType == 1 && (this.isOffical(officalHeadId))) || (chatType == 2 && (this.isBrivazoCustomerService(officalHeadId))));
    }

    /**
     * 设置运营用户的sid
     */
    public void setSysAccount(String sid) {
        this.mSysAccountList.add(sid);
    }

    public void clearSysAccountList() {
        this.mSysAccountList.clear();
    }

    public boolean isSysAccountBySid(String sid) {
        return this.mSysAccountList.contains(sid);
    }


}
