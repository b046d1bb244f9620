/*
 * Two counts, held as strings, for order shares and likes.
 */
package com.belvitix.customer.api.model;

import java.io.Serializable;

public class CountInfo implements Serializable {
    public String orderShareCount;
    public String likeCount;

}
