/*
 * Holds process-wide mutable state in static fields: a publishing flag, the entry point the flow
 * started from, a tutorial-shown flag and a string key named after that flag.
 */
package com.brivazo.transformer.util;

public class TransformerStateUtil {
    public static boolean mIsPublishing = false;

    public static OriginActType mOriginActType = OriginActType.IndexActPublishButton;

    public static boolean mHasShowTagTotourial = false;

    public static String HAS_SHOW_TAG_TOTOURIAL = "has_show_tag_totourial";

    public enum OriginActType {
        IndexActPublishButton, BuyerShow, Album, Topic, Others, ImageEditAdd
    }

}
