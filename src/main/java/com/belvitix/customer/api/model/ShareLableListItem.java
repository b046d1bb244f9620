/*
 * Wraps a list of ShareLable tags in one serializable holder.
 */
package com.belvitix.customer.api.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareLableListItem implements Serializable {

    public ArrayList<ShareLable> tags;

}
