/*
 * Messages are sorted newest first, then each is added under its formatted day in a LinkedHashMap.
 * Its insertion order makes the buckets run from the newest day to the oldest. groups copies the
 * entries into a list so adapters can reach a bucket by index.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SystemMessageData {

    HashMap<String, ArrayList<SysMessage>> groupMap = new LinkedHashMap<>();
    ArrayList<Map.Entry<String, ArrayList<SysMessage>>> groups;

    public static SystemMessageData fromMessages(List<SysMessage> messages) {

        // Returns null, not an empty object, for null or empty input.
        if (messages == null || messages.isEmpty()) {
            return null;
        } else {
            // The key includes the year, so the same month and day in different years stay apart.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            SystemMessageData result = new SystemMessageData();
            Collections.sort(messages, new SystemMessageData$1());
            // For send times 300, 100 and 200 within one day, the sort gives 300, 200, 100, and
            // one bucket holds all three in that order.
            for (SysMessage message : messages) {
                // send_time is multiplied by 1000 for Date's milliseconds, and the long literal
                // keeps the product in long arithmetic. Day boundaries follow the device's default
                // time zone.
                String dateGroup = format.format(new Date(message.getSend_time() * 1000l));
                if (result.groupMap.containsKey(dateGroup)) {
                    ArrayList<SysMessage> subList = result.groupMap.get(dateGroup);
                    if (subList == null) {
                        subList = new ArrayList<SysMessage>();
                    }
                    subList.add(message);
                } else {
                    ArrayList<SysMessage> subList = new ArrayList<SysMessage>();
                    subList.add(message);
                    result.groupMap.put(dateGroup, subList);
                }
            }
            result.groups = new ArrayList<Map.Entry<String, ArrayList<SysMessage>>>(
                    result.groupMap.entrySet());

            return result;
        }

    }
}
