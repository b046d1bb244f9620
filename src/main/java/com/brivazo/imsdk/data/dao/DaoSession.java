/*
 * Per-session holder of the five IM DAOs. For each table the constructor copies the config from
 * the DaoMaster map and gives the copy its own identity scope of the chosen type. It then builds
 * the DAO on that copy and registers it under its entity class. The getters hand out those DAOs,
 * and clear empties their caches.
 */
package com.brivazo.imsdk.data.dao;

import android.database.sqlite.SQLiteDatabase;

import com.brivazo.imsdk.data.entity.GroupContact;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.data.entity.ShopContact;
import com.brivazo.imsdk.data.entity.UserContact;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * One session on the IM database, holding a DAO per table and their entity caches.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig sessionDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig shopDaoConfig;
    private final DaoConfig groupDaoConfig;
    private final DaoConfig messageDaoConfig;

    private final SessionDao sessionDao;
    private final UserDao userDao;
    private final ShopDao shopDao;
    private final GroupDao groupDao;
    private final MessageDao messageDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The clone keeps this session's identity scope apart from the shared map and from other
        // sessions. A class missing from daoConfigMap makes get return null, and the clone call
        // then throws.
        sessionDaoConfig = daoConfigMap.get(SessionDao.class).clone();
        sessionDaoConfig.initIdentityScope(type);
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);
        shopDaoConfig = daoConfigMap.get(ShopDao.class).clone();
        shopDaoConfig.initIdentityScope(type);
        groupDaoConfig = daoConfigMap.get(GroupDao.class).clone();
        groupDaoConfig.initIdentityScope(type);
        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        sessionDao = new SessionDao(sessionDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        shopDao = new ShopDao(shopDaoConfig, this);
        groupDao = new GroupDao(groupDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);

        // Registering by entity class lets the session's generic insert, update and load calls
        // find the right DAO.
        registerDao(SessionInfo.class, sessionDao);
        registerDao(UserContact.class, userDao);
        registerDao(ShopContact.class, shopDao);
        registerDao(GroupContact.class, groupDao);
        registerDao(IMMessageEntity.class, messageDao);
    }

    /** Empties the entity caches of every DAO. */
    public void clear() {
        // Only the in-memory caches are emptied; rows in the database stay, and later loads read
        // them afresh.
        sessionDaoConfig.getIdentityScope().clear();
        userDaoConfig.getIdentityScope().clear();
        shopDaoConfig.getIdentityScope().clear();
        groupDaoConfig.getIdentityScope().clear();
        messageDaoConfig.getIdentityScope().clear();
    }

    public SessionDao getSessionDao() {
        return sessionDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public ShopDao getShopDao() {
        return shopDao;
    }

    public GroupDao getGroupDao() {
        return groupDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }
}
