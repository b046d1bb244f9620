/*
 * Terminal pipeline step that records the end-of-request statistics and then delivers the response
 * to the request's callback, on a thread picked by call type and configuration. The order of
 * choice is a default-priority global queue for "sync" calls, then the main queue when the SDK is
 * configured for it, then the queue DispatchQueueValve saved under "pipeline_current_queue", and
 * otherwise the calling thread. In every branch finish runs once, notifying the callback before
 * handing on to the next element.
 */
package com.brivazo.mwpsdk.valve;

import com.brivazo.android.dispatchqueue.DispatchUtil;
import com.brivazo.android.dispatchqueue.Queue;
import com.brivazo.android.dispatchqueue.queue.GlobalQueuePriority;
import com.brivazo.mwpsdk.MWPContext;
import com.brivazo.mwpsdk.common.BaseCallbackProxy;
import com.brivazo.mwpsdk.common.SdkConfig;
import com.brivazo.mwpsdk.domain.MWPResponse;
import com.brivazo.mwpsdk.util.SupportCompat;
import com.brivazo.wtpipeline.BasicPipelineContext;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultBasicValve extends AbstractBasicValve {

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultBasicValve.class);

    @Override
    public void invoke(@NotNull final BasicPipelineContext context) {

        LOGGER.debug("Valve invoke {}", this.getClass().getSimpleName());
        final MWPContext outerContext = (MWPContext) context.getOuterContext();

        // Stats are closed here, before the dispatch, so the recorded end does not include time
        // spent waiting for the delivery thread.
        outerContext.getStatEvent().onTotalEnd();
        outerContext.getStatEvent().onSum();

        String contextCallType = (String) outerContext.getAttributes().get("context_call_type");

        if ("sync".equals(contextCallType)) {
            Queue queue = DispatchUtil.getGlobalQueue(GlobalQueuePriority.DEFAULT);
            queue.async(new Runnable() {
                @Override
                public void run() {
                    finish(context);
                }
            });
        } else if (SdkConfig.instance().isDispatchMainQueue()) {
            SupportCompat.dispatchMainQueue(new Runnable() {
                @Override
                public void run() {
                    finish(context);
                }
            });
        } else {
            Object queue = context.getAttributeMap().get("pipeline_current_queue");
            // When no queue was saved, for instance because main-queue dispatch was on or no
            // default queue was found, the result is finished inline on the current thread.
            if (queue == null || !(queue instanceof Queue)) {
                finish(context);
            } else {
                Queue sysQueue = (Queue) queue;
                sysQueue.async(new Runnable() {
                    @Override
                    public void run() {
                        finish(context);
                    }
                });
            }
        }

    }

    /**
     * Reads the response that earlier valves set on the context; the callback must be a
     * BaseCallbackProxy or the cast throws.
     */
    final void finish(@NotNull BasicPipelineContext context) {
        final MWPContext outerContext = (MWPContext) context.getOuterContext();
        final MWPResponse mwpResponse = outerContext.getResponse();
        final BaseCallbackProxy callbackProxy = (BaseCallbackProxy) outerContext.getCallback();
        callbackProxy.onCompleted(outerContext, mwpResponse);

        context.invokeNext();
    }
}
