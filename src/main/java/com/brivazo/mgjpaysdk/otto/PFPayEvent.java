/*
 * Posts any object on the bus exposed by ComponentHolder's component.
 */
package com.brivazo.mgjpaysdk.otto;

import com.brivazo.mgjpaysdk.dagger.ComponentHolder;

public class PFPayEvent {
    public static void post(Object obj) {
        ComponentHolder.getComponent().bus().post(obj);
    }
}
