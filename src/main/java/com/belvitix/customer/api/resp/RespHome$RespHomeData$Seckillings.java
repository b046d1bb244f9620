package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.ModelSeckilling;

import java.io.Serializable;
import java.util.List;

/**
 * The home page's three flash-sale slots as the old home read them (biz.live.adapter.AdapterHomeSeckill):
 * the stocks of each slot, and the slots' start hours in ascending order.
 */
public class RespHome$RespHomeData$Seckillings implements Serializable {
    public Slot one;
    public Slot two;
    public Slot three;
    int[] seckingTimes;

    /** Start hours of slots one, two and three, as the server sent them. */
    public int[] getSeckingTimes() {
        return seckingTimes;
    }

    /** One slot's stocks. */
    public static class Slot implements Serializable {
        public List<ModelSeckilling> list;
    }
}
