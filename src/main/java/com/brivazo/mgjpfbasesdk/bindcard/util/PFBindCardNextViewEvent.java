package com.brivazo.mgjpfbasesdk.bindcard.util;

/**
 * Posted by a bind card step when it is done, to move on to the next step.
 */
public class PFBindCardNextViewEvent {
}
