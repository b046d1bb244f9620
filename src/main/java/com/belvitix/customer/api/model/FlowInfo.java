package com.belvitix.customer.api.model;

/**
 * Paging state of a wall list: the id to ask the next page from, and whether one follows.
 */
public class FlowInfo {
    public int lastId;
    public boolean hasNext;
}
