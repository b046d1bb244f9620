/*
 * Seckill block of the home data: an int status, an activity id, an hour, two int countdown values
 * and the list of items on offer.
 */
package com.belvitix.customer.api.resp;

import java.util.ArrayList;

public class RespHome$SeckKillV5 {
    public int status;
    public String activityId;
    public int hour;
    public int leftTimeForEnd;
    public int leftTimeForStart;
    public ArrayList<RespHome$SeckKillStock> stockInfo;
}
