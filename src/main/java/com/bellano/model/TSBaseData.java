package com.bellano.model;

import java.io.Serializable;

/**
 * Base of the app api's response bodies ({"errno":0,"err":"...","rst":...}); errno 0 is success.
 */
public class TSBaseData implements Serializable {
    public int errno;
    public String err;
}
