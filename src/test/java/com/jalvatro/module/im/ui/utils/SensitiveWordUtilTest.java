package com.jalvatro.module.im.ui.utils;

import static org.junit.Assert.assertEquals;

import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Chat text is checked against the sensitive words the start stored; a new list replaces the old. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class SensitiveWordUtilTest {

    @Test
    public void aMessageWithAStoredWordGetsItsRule() {
        // stored as InitService stores the server's list
        TSPreferenceManager.getInstance().putString2("preference_sensitive_word", "{\"weixin\":\"No outside contacts\"}");
        SensitiveWordUtil util = SensitiveWordUtil.getInstance();
        assertEquals("No outside contacts", util.isContainSensitive("add my weixin 123"));
        assertEquals("", util.isContainSensitive("is it in stock?"));

        TSPreferenceManager.getInstance().putString2("preference_sensitive_word", "{\"qq\":\"No QQ\"}");
        assertEquals("", util.isContainSensitive("add my weixin 123"));
        assertEquals("No QQ", util.isContainSensitive("my qq is 5"));

        TSPreferenceManager.getInstance().putString2("preference_sensitive_word", "not json");
        assertEquals("", util.isContainSensitive("my qq is 5"));
        TSPreferenceManager.getInstance().remove2("preference_sensitive_word");
    }
}
