package com.jalvatro.bizcommon.bizhelper.LevelHelper.model;

import java.io.Serializable;

/**
 * The "community" node some responses carry: the user's community level after the action,
 * whether the action raised it, and the points the action earned.
 */
public class CommunityModel implements Serializable {

    private int level;
    private int upgrade;
    private int point;

    public int getLevel() {
        return level;
    }

    public boolean isUpgrade() {
        return upgrade == 1;
    }

    public int getPoint() {
        return point;
    }
}
