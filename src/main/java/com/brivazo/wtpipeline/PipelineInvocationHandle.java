package com.brivazo.wtpipeline;

/**
 * The caller's side of one pipeline invocation.
 */
public interface PipelineInvocationHandle {

    /**
     * Attaches the caller's object, which valves read through getOuterContext().
     */
    void setOuterContext(Object outerContext);

    /**
     * Starts the run at the first valve.
     */
    void invoke();

    /**
     * Ends the invocation and cancels every registered cancelable; no valve runs after this.
     */
    void cancel();

    /**
     * Blocks until the closing valve has completed the invocation; interrupts do not end the wait.
     */
    void awaitUninterruptibly();
}
