/*
 * Wraps a system push notification. The constructor fixes only the Event kind. The CinfoEntity and
 * P2PEntity payloads are attached afterwards through their setters, and each stays null until it
 * is set.
 */
package com.brivazo.imsdk.event;

import com.brivazo.imsdk.data.entity.CinfoEntity;
import com.brivazo.imsdk.data.entity.P2PEntity;

public class SysPushEvent {
    private Event event;
    private CinfoEntity cinfoEntity;
    private P2PEntity p2PEntity;

    /**
     * Only the kind is taken here, so the caller sets the matching entity separately.
     */
    public SysPushEvent(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public CinfoEntity getCinfoEntity() {
        return cinfoEntity;
    }

    public void setCinfoEntity(CinfoEntity cinfoEntity) {
        this.cinfoEntity = cinfoEntity;
    }

    public P2PEntity getP2PEntity() {
        return p2PEntity;
    }

    public void setP2PEntity(P2PEntity p2PEntity) {
        this.p2PEntity = p2PEntity;
    }

    public enum Event {
        /**
         * 会话更新
         */
        RECV_CINFO_PUSH,
        /**
         * 消息更新
         */
        RECV_P2P_PUSH
    }
}
