package com.brivazo.mgjpaysdk.data;

import com.bellano.model.MGBaseData;

/**
 * Answer to a direct (balance, fund, Maibei) payment; its status tells whether it went through.
 */
public class MoguPayResult extends MGBaseData {
}
