package com.brivazo.mgjpfbasesdk.bindcard.util;

/**
 * Posted when binding a card finished; the bind card pages close on it.
 */
public class PFBindCardDoneEvent {
}
