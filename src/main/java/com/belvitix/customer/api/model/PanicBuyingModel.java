/*
 * Holds one flash-sale session: times and remaining durations as longs, an int status, and its
 * ModelSeckilling items in stockInfo.
 */
package com.belvitix.customer.api.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PanicBuyingModel implements Serializable{
    public String   activityId;
    public long   startTime;
    public long endTime;
    public int status;//0 抢购中 1 待开抢 2 已结束
    public long   leftTime;
    public int hour;
    public long leftTimeForStart;
    public long leftTimeForEnd;
    public ArrayList<ModelSeckilling> stockInfo;
}
