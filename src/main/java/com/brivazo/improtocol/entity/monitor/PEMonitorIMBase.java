/*
 * Adds the transaction id and a timestamp that subclasses divide by 1000 before writing.
 */
package com.brivazo.improtocol.entity.monitor;

public abstract class PEMonitorIMBase extends PEBaseMonitor {
    public int trans_id;

    public long timestamp;
}
