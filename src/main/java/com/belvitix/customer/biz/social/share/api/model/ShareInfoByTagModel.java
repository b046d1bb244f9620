/*
 * Serializable bean for one share found under a tag, with its id, image list, detail text, like
 * count and a count value.
 */
package com.belvitix.customer.biz.social.share.api.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareInfoByTagModel implements Serializable {
    public int id;
    public ArrayList<String> imgs;
    public String detail;
    public int likeCount;
    public int count;
}
