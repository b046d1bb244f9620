// Stand-in for the Easemob chat SDK (com.easemob.EMNotifierEvent): one event of the in-memory
// chat and the data it is about (a message, or the list of messages that came while logged out).
package com.easemob;

public class EMNotifierEvent {

    public enum Event {
        /** data: the received EMMessage */
        EventNewMessage,
        /** data: the sent EMMessage whose receiver has read it */
        EventReadAck,
        /** data: the List of EMMessage that arrived while the user was logged out */
        EventOfflineMessage
    }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
