package com.brivazo.improtocol.support;

/**
 * Marks a class of its own whose PacketSerialized fields are written into (and read from) the
 * packet stream in place of a single value.
 */
public interface PacketCustomType {
}
