package com.brivazo.fulltank.asyn;

/**
 * A unit of work run by Request: it has an id and yields a result or throws.
 */
public interface ITask {
    String getId();

    Object execute() throws Exception;
}
