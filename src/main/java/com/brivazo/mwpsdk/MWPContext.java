/*
 * Concrete call context that holds the request, callback and response and starts execution. Both
 * call styles tag the context_call_type attribute, install a BaseCallbackProxy and then run
 * execute. execute opens a pipeline invocation for the stored pipe name with this context attached
 * and returns it wrapped in a Call. syncCall also waits for that invocation and turns a
 * still-missing response into a timeout error.
 */
package com.brivazo.mwpsdk;

import com.brivazo.mwpsdk.api.CallbackList.IRemoteCompletedCallback;
import com.brivazo.mwpsdk.api.IRemoteCallback;
import com.brivazo.mwpsdk.api.IRemoteContext;
import com.brivazo.mwpsdk.api.IRemoteResponse;
import com.brivazo.mwpsdk.common.BaseCallbackProxy;
import com.brivazo.mwpsdk.domain.MWPRequest;
import com.brivazo.mwpsdk.domain.MWPResponse;
import com.brivazo.mwpsdk.domain.Payload;
import com.brivazo.mwpsdk.pipeline.PipelineExecutor;
import com.brivazo.mwpsdk.util.ErrorCode;
import com.brivazo.wtpipeline.PipelineInvocationHandle;

public class MWPContext extends MWPBaseContext {

    private MWPRequest request;
    private IRemoteCallback callback;

    private MWPResponse response;

    public MWPContext() {
    }

    @Override
    public MWPRequest getRequest() {
        return request;
    }

    @Override
    public void setRequest(MWPRequest request) {
        this.request = request;
    }

    @Override
    public IRemoteCallback getCallback() {
        return callback;
    }

    @Override
    public void setCallback(IRemoteCallback callback) {
        this.callback = callback;
    }

    @Override
    public MWPResponse getResponse() {
        return response;
    }

    @Override
    public void setResponse(MWPResponse response) {
        this.response = response;
    }

    @Override
    public Call asyncCall(IRemoteCallback callback) {
        getAttributes().put("context_call_type", "async");
        // The caller's callback is wrapped and stored before execution starts, so it is already on
        // the context when the invocation begins.
        this.setCallback(new BaseCallbackProxy(callback));
        return execute();
    }

    @Override
    public MWPResponse syncCall() {
        getAttributes().put("context_call_type", "sync");
        // A no-op completion callback, since the synchronous caller takes the result from the
        // response field rather than from a callback.
        this.setCallback(new BaseCallbackProxy(new IRemoteCompletedCallback() {
            @Override
            public void onCompleted(IRemoteContext context, IRemoteResponse response) {
            }
        }));

        // Block until the pipeline invocation completes
        Call call = execute();
        // Waits without reacting to thread interrupts, so an interrupt does not end the wait
        // early.
        call.getPipelineInvocationHandle().awaitUninterruptibly();

        // A response still missing after the wait is reported as FAIL_SDK_TIMEOUT_ERROR with an
        // empty payload. This reads the request's api name and version, so a request must have
        // been set, as MWPBuild.getMWPRequest does.
        if (response == null) {
            response = new MWPResponse(request.getApiName(), request.getVersion(), new Payload<>());
            response.error(ErrorCode.FAIL_SDK_TIMEOUT_ERROR);
        }
        return response;
    }

    protected Call execute() {
        String pipeName = null;
        // With no stored pipe name, null is passed to newInvocation.
        if(getAttributes().containsKey("context_pipe_name")){
            pipeName = (String) getAttributes().get("context_pipe_name");
        }
        PipelineInvocationHandle pipelineInvocationHandle = PipelineExecutor
                .getExecutor().newInvocation(pipeName);
        // The context is attached before invoke so the invocation can reach this request, callback
        // and response.
        pipelineInvocationHandle.setOuterContext(this);
        pipelineInvocationHandle.invoke();
        return new Call(pipelineInvocationHandle);
    }
}
