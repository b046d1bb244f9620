/*
 * Wraps the pipeline invocation handle returned for one remote call, so callers can reach the
 * handle or cancel the call, and cancel simply forwards to the handle.
 */
package com.brivazo.mwpsdk;

import com.brivazo.mwpsdk.api.ICall;
import com.brivazo.wtpipeline.PipelineInvocationHandle;

public class Call implements ICall {
    private PipelineInvocationHandle invocationHandler;


    public Call(PipelineInvocationHandle invocationHandler) {
        this.invocationHandler = invocationHandler;
    }

    @Override
    public PipelineInvocationHandle getPipelineInvocationHandle() {
        return invocationHandler;
    }

    @Override
    public void cancel() {
        invocationHandler.cancel();
    }
}
