package com.brivazo.wtpipeline;

/**
 * A fixed list of valves closed by a basic valve; each request runs through a new invocation.
 */
public interface Pipeline {

    PipelineInvocationHandle newInvocation();
}
