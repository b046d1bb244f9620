/*
 * Builds the picker and publish addresses once, at class initialization, from the app scheme.
 */
package com.brivazo.base.comservice.api;

import com.bellano.app.MGApp;
import com.brivazo.hotpatch.BreakPreverified;

public class ITransformerService$PageUrl {
    public static final String IMAGE_PICKER_GOODS;
    public static final String IMAGE_PICKER_LIFESTYLE;
    public static final String TRANSFORMER_PUBLISH_GOODS;
    public static final String TRANSFORMER_PUBLISH_LIFESTYLE;

    static {
        IMAGE_PICKER_GOODS = MGApp.sApp.getAppScheme() + "://post/goods";
        IMAGE_PICKER_LIFESTYLE = MGApp.sApp.getAppScheme() + "://post/lifestyle";
        TRANSFORMER_PUBLISH_GOODS = MGApp.sApp.getAppScheme() + "://publish";
        TRANSFORMER_PUBLISH_LIFESTYLE = MGApp.sApp.getAppScheme() + "://publishlifestyle";
    }

    public ITransformerService$PageUrl() {
        // touch the hotpatch marker class
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }
}
