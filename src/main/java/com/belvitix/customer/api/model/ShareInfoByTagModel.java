/*
 * Holds one share entry with its detail text, a count, a like count and image paths.
 */
package com.belvitix.customer.api.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareInfoByTagModel implements Serializable{
	public int id;
    public String detail;
    public int count;
    public int likeCount;
    public ArrayList<String> imgs;
}
