package com.brivazo.mgjpaysdk.pay.direct.maibei;

/**
 * Posted when the Maibei pre-credit opening finished; isOk tells whether it was opened.
 */
public class MaibeiPreCreditOpenDoneEvent {

    public final boolean isOk;

    public MaibeiPreCreditOpenDoneEvent(boolean isOk) {
        this.isOk = isOk;
    }
}
