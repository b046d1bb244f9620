package com.brivazo.wtpipeline;

import com.brivazo.wtpipeline.exception.NoLabelFindedException;

/**
 * What a valve sees of one pipeline invocation.
 */
public interface PipelineContext extends BasicPipelineContext {

    /**
     * Skips the remaining valves and runs the closing valve.
     */
    void breakPipeline();

    /**
     * Runs the pipeline again from the valve with the given label.
     */
    void gotoLabelAndInvoke(String label) throws NoLabelFindedException;

    /**
     * Registers work to undo when the invocation is canceled.
     */
    void addCancelable(Cancelable cancelable);

    /**
     * Drops a registered cancelable (matched by equals).
     */
    void removeCancelable(Cancelable cancelable);
}
