package com.brivazo.wtpipeline.exception;

/**
 * No valve of the pipeline carries the requested label.
 */
public class NoLabelFindedException extends Exception {

    public NoLabelFindedException(String message) {
        super(message);
    }
}
