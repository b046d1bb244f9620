/*
 * Turns a crash report into a crash event carrying the stack trace and the current URL, and hands
 * it to the event tracker for immediate dispatch. The constructor sets a flag that the first send
 * clears, so each instance forwards at most one report.
 */
package com.jalvatro.init.crash;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.manager.MGStatisticsManager;
import com.brivazo.utils.MGVegetaGlass;
import com.brivazo.vegetaglass.Event;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.acra.ReportField;
import org.acra.collector.CrashReportData;

public class CrashSender implements org.acra.sender.ReportSender{

    private boolean reported = false;

    public CrashSender(){
        // Hotpatch needs.
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
        reported = true;
    }

    @Override
    public void send(Context context, CrashReportData report) {
        if(!reported){
            return;
        }
        String crash=report.get(ReportField.STACK_TRACE);
        Map<String,Object> params = new HashMap<>();
        params.put("stack_track",crash);
        params.put("currentURL",MGStatisticsManager.getInstance().get("current_url"));
        Event event=Event.buildCrash(params,true);
        event.immediately();
        try{
            // An InternalError from the tracker is swallowed, so send still completes and clears
            // the flag.
            MGVegetaGlass.instance().onEvent(event);
        }catch (InternalError e){}

        reported=false;
    }
}
