/*
 * Valve whose invoke body is empty, so it does no work and does not call invokeNext, and whose
 * label is null.
 */
package com.brivazo.mwpsdk.valve;

import com.brivazo.wtpipeline.PipelineContext;
import com.brivazo.wtpipeline.Valve;

import org.jetbrains.annotations.Nullable;

public class DnsValve implements Valve {
    @Override
    public void invoke(PipelineContext context) {

    }

    @Override
    @Nullable
    public String label() {
        return null;
    }
}
