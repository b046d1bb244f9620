package com.brivazo.mgjpfbasesdk.bindcard.util;

/**
 * Posted when the bind id of a newly bound card is known (empty when it is not).
 */
public class PFBindCardQueryBindIdDone {
    public final String bindId;

    public PFBindCardQueryBindIdDone(String bindId) {
        this.bindId = bindId;
    }
}
