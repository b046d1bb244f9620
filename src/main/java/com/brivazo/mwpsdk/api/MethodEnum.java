/*
 * HTTP method of an MWP request; MWPRequestManager sends ApiRequest method 1 as POST.
 */
package com.brivazo.mwpsdk.api;

public enum MethodEnum {
    GET,
    POST
}
