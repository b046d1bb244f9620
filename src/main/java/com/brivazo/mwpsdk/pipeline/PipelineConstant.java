/*
 * String keys for entries in a pipeline context, plus the sync and async values the call-type
 * entry holds; code that reads and code that writes a context must use the same key strings.
 */
package com.brivazo.mwpsdk.pipeline;

import com.brivazo.hotpatch.BreakPreverified;

public class PipelineConstant {

    public static final String KEY_PIPELINE_CURRENT_QUEUE = "pipeline_current_queue";       // 队列线程name
    public static final String KEY_CONTEXT_CALL_TYPE = "context_call_type";                 // 调用 类型:SYNC:同步;   ASYNC:异步
    public static final String KEY_CONTEXT_PIPELINE_NAME = "context_pipe_name";             // 当前Pipeline name

    public static final String VALUE_SYNC = "sync";
    public static final String VALUE_ASYNC = "async";

    public PipelineConstant() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }
}
