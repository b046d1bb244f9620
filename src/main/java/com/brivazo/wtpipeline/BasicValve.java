package com.brivazo.wtpipeline;

/**
 * The closing valve of a pipeline: it runs after the last valve, or at once when a valve breaks
 * the pipeline. Its {@link BasicPipelineContext#invokeNext()} completes the invocation.
 */
public interface BasicValve {

    void invoke(BasicPipelineContext context);

    String label();
}
