/*
 * Pass-through valve that does no work of its own and hands control straight to the next valve.
 */
package com.brivazo.mwpsdk.valve;

import com.brivazo.wtpipeline.PipelineContext;

import org.jetbrains.annotations.NotNull;

public class RequestMarkerValve extends AbstractValve {
    @Override
    public void invoke(@NotNull PipelineContext context) {
        context.invokeNext();
    }
}
