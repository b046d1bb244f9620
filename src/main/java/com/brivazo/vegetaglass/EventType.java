package com.brivazo.vegetaglass;

/**
 * Kind of a statistics event; type is the code written into the type column of its log line.
 */
public enum EventType {
    Page("page"),
    Custom("event"),
    NetWork("net"),
    SocketNet("socketnet"),
    Crash("crash"),
    WebCrash("webcrash"),
    Invalid("invalid");

    public final String type;

    EventType(String type) {
        this.type = type;
    }
}
