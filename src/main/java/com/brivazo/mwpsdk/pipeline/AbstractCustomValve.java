/*
 * Base for caller-written valves. invoke logs the subclass name at debug level and delegates to
 * aInvoke, and the label is the subclass's simple name, so two instances of one subclass carry the
 * same label.
 */
package com.brivazo.mwpsdk.pipeline;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.wtpipeline.PipelineContext;
import com.brivazo.wtpipeline.Valve;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractCustomValve implements Valve {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractCustomValve.class);

    public AbstractCustomValve() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void invoke(@NotNull PipelineContext context) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("CustomValve invoke {}", this.getClass().getSimpleName());
        }
        aInvoke(context);
    }

    @Nullable
    @Override
    public String label() {
        // Retry targets in DefaultPlumber are given as simple class names, the same form this
        // label returns.
        return this.getClass().getSimpleName();
    }

    /**
     * 真正的扩展业务逻辑处理，一般需要看情况执行 <code>context.next()<code/>或者
     * <code>context.terminate()<code/>
     *
     * @param context
     */
    protected abstract void aInvoke(PipelineContext context);
}
