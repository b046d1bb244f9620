package com.brivazo.mgjpaysdk.pay.direct.maibei;

/**
 * Posted when the user agreed to the new Maibei protocols.
 */
public class MaibeiNewProtocolCheckedEvent {
}
