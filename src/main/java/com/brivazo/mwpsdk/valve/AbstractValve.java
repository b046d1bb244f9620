/*
 * Base for pipeline valves that labels each by its runtime class's simple name and offers casts of
 * the pipeline's outer context and of attribute-map entries.
 */
package com.brivazo.mwpsdk.valve;

import com.brivazo.mwpsdk.MWPContext;
import com.brivazo.wtpipeline.PipelineContext;
import com.brivazo.wtpipeline.Valve;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractValve implements Valve {

    public MWPContext getOuterContext(@NotNull PipelineContext outerContext) {
        return (MWPContext) outerContext.getOuterContext();
    }

    @Override
    @Nullable
    public String label() {
        return this.getClass().getSimpleName();
    }

    /**
     * Unchecked cast, so a wrong expected type fails with a ClassCastException where the caller
     * uses the value.
     */
    protected <T> T getAttributeMapValue(@NotNull PipelineContext context, String key) {
        return (T) context.getAttributeMap().get(key);
    }
}
