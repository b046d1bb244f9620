/*
 * One recent-conversation entry: a session, then an int type code, then the matching contact, all
 * decoded from one stream.
 */
package com.brivazo.improtocol.entity;

import com.brivazo.improtocol.codec.IMByteRecStream;

/**
 * Recent实体
 *
 */
public class PERecent {

    public PESession session;
    public int entityType;
    public PEContact entity;


    public PERecent() {
    }

    public static PERecent decode(IMByteRecStream recStream) {
        PERecent recent = new PERecent();
        PESession session = PESession.decode(recStream);
        int entityType = recStream.readInt();
        PEContact entity = null;
        // Codes 1 and 4 both decode a PEUser, 2 a PEShop and 3 a PEGroupBaseInfo. Any other code
        // reads nothing more and leaves entity null, so any contact bytes that follow stay unread
        // in the stream.
        switch (entityType) {
            case 1:
                entity = PEUser.decode(recStream);
                break;
            case 2:
                entity = PEShop.decode(recStream);
                break;
            case 3:
                entity = PEGroupBaseInfo.decodeBase(recStream);
                break;
            case 4:
                entity = PEUser.decode(recStream);
                break;
            default:
                break;
        }
        recent.session = session;
        recent.entityType = entityType;
        recent.entity = entity;
        return recent;
    }

    @Override
    public String toString() {
        return "PERecent{" +
                "session=" + session +
                ", entityType=" + entityType +
                ", entity=" + entity +
                '}';
    }
}
