package com.brivazo.wtpipeline;

import java.util.Map;

/**
 * What the closing valve sees of one pipeline invocation.
 */
public interface BasicPipelineContext {

    /**
     * The object the caller attached with {@link PipelineInvocationHandle#setOuterContext(Object)}.
     */
    Object getOuterContext();

    /**
     * Values shared by the valves of this invocation only.
     */
    Map<String, Object> getAttributeMap();

    /**
     * Runs the next valve; after the closing valve it completes the invocation.
     */
    void invokeNext();
}
