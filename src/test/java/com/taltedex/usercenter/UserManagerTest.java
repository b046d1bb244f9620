package com.taltedex.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belvitix.customer.biz.sdk.user.Accounts;
import com.taltedex.usercenter.modle.AMUserInfo;
import com.taltedex.usercenter.userdata.dao.UserDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/**
 * The login session: the user the server returns is kept in the user database with the password
 * enciphered (AESCryptor over the native aimeiEncryption library), read back deciphered on the
 * next start, and dropped by logout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class UserManagerTest {

    private static String storedPassword(String uid) {
        UserDao dao = UserDao.getInstance();
        SQLiteDatabase db = dao.openDatabase();
        try (Cursor c = db.query(UserDao.ACCOUNT_TABLE, new String[]{UserDao.ACCOUNT_PASSWORD_COLUMN},
                UserDao.ACCOUNT_UID_COLUMN + "=?", new String[]{uid}, null, null, null)) {
            assertTrue("no account row", c.moveToFirst());
            return c.getString(0);
        } finally {
            dao.closeDatabase();
        }
    }

    @Test
    public void loginKeepsTheUserWithAnEncipheredPasswordUntilLogout() {
        Accounts.forgetUserStores(); // bound to this test's Application, not an earlier test's
        Application app = RuntimeEnvironment.getApplication();
        UserManager.logout(app);
        AMUserInfo user = new AMUserInfo();
        user.id = "10086";
        user.phone = "13800000000";
        user.password = "pa55-word";
        user.urlId = "im10086";
        user.mgj_uid = "m10086";
        user.mgj_sign = "sign";

        UserManager.login(app, user);
        assertTrue(UserManager.isLogin(app));

        String stored = storedPassword("10086");
        assertNotEquals("pa55-word", stored);
        assertFalse(stored.contains("pa55"));

        // the next start: nothing in memory, the user comes back from the database
        UserManager.currentUser = null;
        AMUserInfo again = UserManager.loadCurrentUser(app);
        assertEquals("10086", again.id);
        assertEquals("13800000000", again.phone);
        assertEquals("pa55-word", again.password);
        assertEquals("10086", UserManager.getUserId(app));

        UserManager.logout(app);
        assertFalse(UserManager.isLogin(app));
        assertEquals(null, UserManager.getUserId(app));
    }

    @Test
    public void closeIfOpenWhileAMethodHoldsTheDatabaseLeavesItToOpenAgain() throws Exception {
        Accounts.forgetUserStores();
        UserDao dao = UserDao.getInstance();
        Thread closer = new Thread(dao::closeIfOpen);
        synchronized (dao) { // as a DAO method holds it, from its open to its close
            dao.openDatabase();
            closer.start();
            while (closer.getState() != Thread.State.BLOCKED && closer.isAlive()) {
                Thread.sleep(5);
            }
            dao.closeDatabase();
        }
        closer.join();
        SQLiteDatabase db = dao.openDatabase();
        try {
            assertTrue(db.isOpen());
        } finally {
            dao.closeDatabase();
        }
    }
}
