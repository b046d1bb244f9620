/*
 * One topic: a title, a link, a pv string and a list of image strings.
 */
package com.belvitix.customer.api.resp;

import java.util.ArrayList;

public class RespHomeTopiclist$TopicModel {
    public String title;
    public String url;
    public String pv;
    public ArrayList<String> imgs;
}
