/*
 * Response envelope whose result is a short link string; getResult can return null.
 */
package com.brivazo.base.data.share;

import com.bellano.model.MGBaseData;

public class ShortLinkData extends MGBaseData {

    private String result;

    public ShortLinkData() {
    }

    public String getResult() {
        return this.result;
    }

}
