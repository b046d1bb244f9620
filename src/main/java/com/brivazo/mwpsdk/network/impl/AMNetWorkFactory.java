/*
 * Factory that returns a new AMNetwork on every createNetWork call; all returned instances share
 * the one static executor that AMNetwork holds.
 */
package com.brivazo.mwpsdk.network.impl;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.network.INetWorkFactory;

public class AMNetWorkFactory implements INetWorkFactory {

    public AMNetWorkFactory() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public INetWorkFactory.INetWork createNetWork() {
        return new AMNetwork();
    }
}
