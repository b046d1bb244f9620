package com.ixronex.net;

/**
 * Picks requests by their tag, e.g. for cancelling.
 */
public interface AMRequestFilter {
    boolean apply(Object tag);
}
