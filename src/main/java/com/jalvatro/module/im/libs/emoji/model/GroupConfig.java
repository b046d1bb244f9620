package com.jalvatro.module.im.libs.emoji.model;

import java.util.List;

/**
 * Contents of one emoji group's group.json.
 */
public class GroupConfig {

    public int groupId;
    public int version;
    public int type;
    public String icon;
    public String title;
    public List<ItemConfig> emotions;
}
