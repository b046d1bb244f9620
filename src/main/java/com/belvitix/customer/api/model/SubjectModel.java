/*
 * A subject entry with id, name, image, follow state, tag id and value. It also holds a list of
 * SubStock entries, each carrying an id, an image and a like count as strings.
 */
package com.belvitix.customer.api.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SubjectModel implements Serializable {
    public String id;
    public String name;
    public String image;
    public int follow;
    public ArrayList<SubStock> tags;
    public String tagid;
    public String value;

    /**
     * SubStock is a non-static inner class, so each entry keeps a reference to its enclosing
     * SubjectModel.
     */
    public class SubStock implements Serializable {
        public String id;
        public String image;
        public String likeCount;
    }
}
