package com.brivazo.configcenter;

import static org.junit.Assert.assertEquals;

import com.ixronex.utils.ApplicationContextGetter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/**
 * The first config the app gets is stored by initMap; a child config's data that came with it is
 * read back by its dotted path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class ConfigCenterHelperTest {

    @Test
    public void childDataStoredByInitMapIsReadByPath() {
        ApplicationContextGetter.instance().setApplicationContext(RuntimeEnvironment.getApplication());
        ConfigCenterHelper helper = ConfigCenterHelper.instance();

        helper.initMap("{\"result\":{\"second_req\":{\"paycfg\":{\"ver\":\"2\","
                + "\"data\":{\"MWPConfig\":{\"mwp.pay.get\":\"true\"}}}}}}");

        assertEquals("2", helper.getValueFromMap("paycfg.ver"));
        Map config = (Map) helper.getValueFromMap("paycfg.MWPConfig");
        assertEquals("true", config.get("mwp.pay.get"));
    }
}
