package com.bellano.model;

import java.io.Serializable;

/**
 * Base of every api response body: the status block the server sends with each answer
 * ({"status":{"code":1001,"msg":"..."}, "result":...}); 1001 is success.
 */
public class MGBaseData implements Serializable {

    public Status status;

    public static class Status implements Serializable {
        public int code;
        public String msg;
    }
}
