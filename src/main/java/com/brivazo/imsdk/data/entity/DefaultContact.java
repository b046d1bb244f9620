/*
 * Concrete contact reporting type 404; its constructors assign no fields, so inherited values stay
 * null or zero.
 */
package com.brivazo.imsdk.data.entity;

import com.brivazo.improtocol.entity.PEMessage;

public class DefaultContact extends ContactEntity {

    public DefaultContact() {
    }

    public DefaultContact(String targetId) {
        
    }
    
    public DefaultContact(PEMessage peMessage) {
        
    }

    @Override
    public int getContactType() {
        return 404;
    }
}
