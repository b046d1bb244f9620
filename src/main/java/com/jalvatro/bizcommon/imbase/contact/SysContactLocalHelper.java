package com.jalvatro.bizcommon.imbase.contact;

import android.content.Context;
import android.text.TextUtils;

import com.jalvatro.bizcommon.constant.SysContactType;
import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.taltedex.amutil.ArrayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * im 系统消息内存处理
 *
 */
public class SysContactLocalHelper {

    // 是否已从服务器刷新GT数据
    public static boolean hasGTRefreshFromServer = false;
    // 是否已从服务器刷新IM数据
    public static boolean hasIMRefreshFromServer = false;
    private static SysContactLocalHelper sInstance;

    public SysContactLocalHelper() {
        mUserInfos = new HashMap<String, Contact>();
        sysContacts = null;
    }

    /**
     * Created on the first call and reused by every later call.
     */
    public static SysContactLocalHelper getInstance() {
        if (null == sInstance) {
            sInstance = new SysContactLocalHelper();
        }
        return sInstance;
    }

    /**
     * Cache of user profiles. It is only emptied here, in clearUserContacts.
     */
    Map<String, Contact> mUserInfos; // 缓存用户资料信息
    private List<Contact> sysContacts;

    public List<Contact> getSysContacts() {
        return sysContacts;
    }

    /**
     * Refills the existing list rather than replacing it, so a list already returned by
     * getSysContacts sees the new entries. The argument must not be null, because addAll would
     * throw.
     */
    public void setSysContacts(List<Contact> sysContact) {
        if (this.sysContacts != null) {
            this.sysContacts.clear();
        } else {
            this.sysContacts = new ArrayList<Contact>();
        }
        this.sysContacts.addAll(sysContact);
    }

    /**
     * Matches on name, not uid, and returns the first match's count. Returns 0 when there is no
     * list or no match. uid must be non-null once the list has entries.
     */
    public int getSysContactUnReadNumber(String uid) {
        if (sysContacts != null && sysContacts.size() > 0) {
            for (Contact c : sysContacts) {
                if (uid.equals(c.getName())) {
                    return c.getUnReadCount();
                }
            }
        }
        return 0;
    }

    /**
     * Merges by name. Unread counts add up (3 stored plus 2 pushed gives 5), and head, nick and
     * last message are overwritten. Entries with an empty name never match, so they are always
     * appended.
     */
    public void receivePushContact(Contact sysContact) {
        if (sysContact != null) {
            if (sysContacts == null) {
                sysContacts = new ArrayList<Contact>();
                this.sysContacts.add(sysContact);
            } else {
                boolean isDuplicate = false;
                for (Contact c : sysContacts) {
                    if (!TextUtils.isEmpty(c.getName())
                            && c.getName().equals(sysContact.getName())) {
                        isDuplicate = true;
                        // 替换内容
                        c.setHead(sysContact.getHead());
                        c.setUnReadCount(c.getUnReadCount()
                                + sysContact.getUnReadCount());
                        c.setLastMsgContent(sysContact.getLastMsgContent());
                        c.setLastMsgTime(sysContact.getLastMsgTime());
                        c.setNick(sysContact.getNick());
                    }
                }
                if (!isDuplicate) {
                    sysContacts.add(sysContact);
                }
            }
        }
    }

    /**
     * Removes only the first entry with this name.
     */
    public void removeSysContact(String name) {
        if (TextUtils.isEmpty(name) || ArrayUtils.isListEmpty(sysContacts)) {
            return;
        }
        int index = -1;
        for (int i = 0; i < sysContacts.size(); i++) {
            if (name.equals(sysContacts.get(i).getName())) {
                index = i;
                break;
            }
        }
        if (-1 != index) {
            sysContacts.remove(index);
        }
    }

    public void clearUserContacts(Context context) {
        mUserInfos.clear();
        if (sysContacts != null) {
            sysContacts.clear();
        }
    }

    /**
     * 是否为系统信息
     */
    public boolean isSystemContact(String uid) {
        // A null or empty uid is never a system contact.
        if (!TextUtils.isEmpty(uid)) {
            String type[] = {SysContactType.SysmsgType.Notify.mType,
                    SysContactType.SysmsgType.Event.mType,
                    SysContactType.SysmsgType.StarBall.mType,
                    SysContactType.SysmsgType.Logistic.mType,
                    SysContactType.SysmsgType.Dynamic.mType,
                    SysContactType.SysmsgType.Trade.mType,
                    SysContactType.SysmsgType.ShareComment.mType,
                    SysContactType.SysmsgType.ShareFollow.mType,
                    SysContactType.SysmsgType.ShareLike.mType, };
            for (String string : type) {
                if (string.equals(uid)) {
                    return true;
                }
            }
        }
        return false;
    }

}
