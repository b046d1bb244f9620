/*
 * Base for basic valves that supplies a default label, the runtime class's simple name.
 */
package com.brivazo.mwpsdk.valve;

import com.brivazo.wtpipeline.BasicValve;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractBasicValve implements BasicValve {

    @Override
    @Nullable
    public String label() {
        return this.getClass().getSimpleName();
    }

}
