/*
 * Serializable bean for one hot tag, with its id, image, link, tag name and a list of share
 * strings, all held in public fields.
 */
package com.belvitix.customer.biz.social.share.api.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HotTagModel implements Serializable {
    public String id;
    public String img;
    public String url;
    public ArrayList<String> shareList;
    public String tag_name;
}
