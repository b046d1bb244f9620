/*
 * Drives the chat login service by hand. TS2Act records a login or logout start request, started
 * picks that intent out of every service start the app recorded, and the test passes it to a
 * service that Robolectric built, then reads the chat SDK's logged-in flag. The one service
 * instance gets both requests, with start ids 1 and 2, so the logout acts on the state the login
 * left. The @After logs out in any case, so a failed assertion does not leave a signed-in session
 * for later tests.
 */
package com.belvitix.customer.biz.hx.connect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.belvitix.customer.TS2Act;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** After the app login, the chat login service signs the user in to the chat service, and out again on logout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HXLoginServiceTest {

    @After
    public void signOut() {
        EMChatManager.getInstance().logout(null);
    }

    @Test
    public void theLoginRequestSignsInToChatAndTheLogoutRequestSignsOut() {
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toHxLogin(app, "1001", "hx_1001", "secret", true);
        Intent login = started(app);
        assertNotNull(login);
        HXLoginService service = Robolectric.buildService(HXLoginService.class, login).create().startCommand(0, 1).get();
        // Lets the login's posted work finish before the flag is read.
        ShadowLooper.idleMainLooper();
        assertTrue(EMChat.getInstance().isLoggedIn());

        TS2Act.toHxLogout(app, "1001", "hx_1001", "secret");
        // The earlier call emptied the recorded starts, so only requests made since the login are
        // found here.
        service.onStartCommand(started(app), 0, 2);
        ShadowLooper.idleMainLooper();
        assertFalse(EMChat.getInstance().isLoggedIn());
    }

    /** The last request the app sent to the chat login service (the app starts other services too). */
    private static Intent started(Application app) {
        Intent found = null;
        // getNextStartedService removes each intent it returns, so the loop drains the record;
        // keeping the last match makes the newest request win.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            // Intents without an explicit component cannot be matched by class name and are
            // skipped.
            if (i.getComponent() != null && HXLoginService.class.getName().equals(i.getComponent().getClassName())) found = i;
        }
        // null when no start targeted the service; the first caller asserts against that.
        return found;
    }
}
