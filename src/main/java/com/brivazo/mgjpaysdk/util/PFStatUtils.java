package com.brivazo.mgjpaysdk.util;

import com.brivazo.mgjpaysdk.sys.PayType;
import com.brivazo.utils.MGVegetaGlass;

import java.util.HashMap;
import java.util.Map;

/**
 * Statistics events of the pay SDK; a failing statistics call never reaches the caller.
 */
public class PFStatUtils {

    /** event id of "a payment way was started" */
    static final String EVENT_PAYMENT = "80008";

    private PFStatUtils() {
    }

    public static void event(String eventId) {
        try {
            MGVegetaGlass.instance().event(eventId);
        } catch (Throwable e) {
        }
    }

    public static void event(String eventId, String key, Object value) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(key, value);
        try {
            MGVegetaGlass.instance().event(eventId, params);
        } catch (Throwable e) {
        }
    }

    /**
     * Records that a payment of this type was started (its ordinal, as the cashier desk sends it).
     */
    public static void logPayment(PayType payType) {
        if (payType != null) {
            event(EVENT_PAYMENT, "params", String.valueOf(payType.ordinal()));
        }
    }
}
