/*
 * Opening pipeline step that starts the total timer, registers cancellation with the callback,
 * remembers the caller's default queue and then moves on, on a global queue for "async" calls or
 * inline otherwise. DefaultBasicValve later reads the queue saved under "pipeline_current_queue"
 * to deliver the result back, so this valve has to run before it.
 */
package com.brivazo.mwpsdk.valve;

import com.brivazo.android.dispatchqueue.DispatchUtil;
import com.brivazo.android.dispatchqueue.Queue;
import com.brivazo.android.dispatchqueue.queue.GlobalQueuePriority;
import com.brivazo.mwpsdk.MWPContext;
import com.brivazo.mwpsdk.common.BaseCallbackProxy;
import com.brivazo.mwpsdk.common.SdkConfig;
import com.brivazo.mwpsdk.util.SupportCompat;
import com.brivazo.wtpipeline.Cancelable;
import com.brivazo.wtpipeline.PipelineContext;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DispatchQueueValve extends AbstractValve {

    private static final Logger LOGGER = LoggerFactory.getLogger(DispatchQueueValve.class);

    @Override
    public void invoke(@NotNull final PipelineContext context) {
        final MWPContext outerContext = (MWPContext) context.getOuterContext();
        final BaseCallbackProxy callback = (BaseCallbackProxy) outerContext.getCallback();

        outerContext.getStatEvent().onTotalStart();

        // Only cancelable callbacks get a hook, and cancelling the pipeline then reports
        // onCanceled to that callback with the outer context.
        if (callback.isCancelable()) {
            context.addCancelable(new Cancelable() {
                @Override
                public void cancel() {
                    callback.onCanceled(outerContext);
                }
            });
        }

        // When results go to the main queue the saved queue is never read, so it is captured only
        // in the other case; a null default queue leaves the attribute unset.
        if (!SdkConfig.instance().isDispatchMainQueue()) {
            Queue currentDefaultQueue = SupportCompat.getDefaultQueue();
            if (currentDefaultQueue != null) {
                context.getAttributeMap().put("pipeline_current_queue", currentDefaultQueue);
            }
        }

        String contextCallType = (String) outerContext.getAttributes().get("context_call_type");
        if ("async".equals(contextCallType)) {
            Queue queue = DispatchUtil.getGlobalQueue(GlobalQueuePriority.DEFAULT);
            queue.async(new Runnable() {
                @Override
                public void run() {
                    context.invokeNext();
                }
            });
        } else {
            context.invokeNext();
        }
    }
}
