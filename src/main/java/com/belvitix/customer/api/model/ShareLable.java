/*
 * Holds one share tag and defines value equality on both id and tag_name, with a matching hashCode
 * so that tags can serve as set members or map keys.
 */
package com.belvitix.customer.api.model;

import android.text.TextUtils;

import java.io.Serializable;

public class ShareLable implements Serializable {

    public int id;//标签的id
    public String tag_name;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ShareLable)) {
            return false;
        }
        ShareLable parent = (ShareLable) o;
        if (parent == null || TextUtils.isEmpty(parent.tag_name) || !parent.tag_name.equals(tag_name) || parent.id != id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the name hash with id, e.g. a null tag_name with id 7 hashes to 7.
        return 31 * (tag_name == null ? 0 : tag_name.hashCode()) + id;
    }
}
