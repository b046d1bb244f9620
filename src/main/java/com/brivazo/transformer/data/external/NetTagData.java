/*
 * Parsed response wrapper exposing one TagData result.
 */
package com.brivazo.transformer.data.external;

import com.brivazo.transformersdk.data.TagData;

public class NetTagData {

    private TagData result;

    public TagData getResult() {
        return result;
    }
}
