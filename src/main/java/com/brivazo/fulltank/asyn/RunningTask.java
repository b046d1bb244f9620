package com.brivazo.fulltank.asyn;

import java.util.List;

/**
 * A task TaskManager started and has not yet reported: its id and name, its request, whether its
 * result is kept, the parameters it was called with and the callbacks waiting for it.
 */
public class RunningTask {
    public String id;
    public String taskName;
    public Request request;
    public boolean cacheResult;
    public Object[] requestParams;
    public List<Callback> callbacks;

    public RunningTask(String id, String taskName, Request request, boolean cacheResult, Object[] requestParams,
                       List<Callback> callbacks) {
        this.id = id;
        this.taskName = taskName;
        this.request = request;
        this.cacheResult = cacheResult;
        this.requestParams = requestParams;
        this.callbacks = callbacks;
    }
}
