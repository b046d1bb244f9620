package com.belvitix.customer.api.model;

import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.belvitix.customer.api.resp.BaseResp;

import java.util.List;

/** The user's IM contacts as the server lists them. */
public class ContactModels extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst {
        public List<Contact> contacts;
    }
}
