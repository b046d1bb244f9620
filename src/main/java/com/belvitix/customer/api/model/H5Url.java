package com.belvitix.customer.api.model;

/**
 * A web page the first page shows (its selling list): the page's address.
 */
public class H5Url {
    public String url;
}
