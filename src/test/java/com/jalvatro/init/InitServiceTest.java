package com.jalvatro.init;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvatro.init.api.resp.ConfigResp;
import com.taltedex.amutil.manager.GsonManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import shopserver.ShopServer;

/** The start's config request: the service counts it finished whatever the settings hold. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class InitServiceTest {

    @Test
    public void settingsWithoutTabIconsFinishTheConfigTask() throws Exception {
        InitService service = Robolectric.buildService(InitService.class).get();
        // the stand-in's settings as they are seeded, before it adds the tab list
        JsonObject rst = JsonParser.parseReader(new InputStreamReader(ShopServer.class.getResourceAsStream("start.json"),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("config");
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 0);
        answer.add("rst", rst);
        ConfigResp resp = GsonManager.getGson().fromJson(answer, ConfigResp.class);

        new InitService$3(service).onSuccess(resp);

        assertEquals(1, service.finishedCount);
    }
}
