/*
 * Serializable topic record holding its name, description, image, id, tag id, jump URL and
 * content. It also carries follow and is_show as ints.
 */
package com.jalvatro.bizcommon.commonapi.modle;

import java.io.Serializable;

public class TopicModel implements Serializable {

    public String name;
    public String describe;
    public String img;
    public int id;
    public int follow;
    public String tag_id;
    public String jump_url;

    public String content;

    public int is_show;
}
