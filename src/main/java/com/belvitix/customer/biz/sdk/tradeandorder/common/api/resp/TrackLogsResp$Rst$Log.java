/*
 * One tracking entry in a logistics history: IDs, the carrier, the message text, a display time
 * and two millisecond timestamps. The fields are public and also have plain getters and setters,
 * so both ways of access read and write the same values. No conversion is done between show_time
 * and ftime, so the two can disagree if they are set separately. Each entry keeps a final
 * reference to the TrackLogsResp$Rst it belongs to.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp;

import com.brivazo.hotpatch.BreakPreverified;

public class TrackLogsResp$Rst$Log {
    /**
     * Fixed at construction; no setter or getter here exposes it.
     */
    final TrackLogsResp$Rst parent;
    public String id;//唯一ID
    public String logistic_no;// ：物流编号
    public String logistic_provider;// ：物流名称
    public String context;//：快递信息内容
    public String show_time;//物流时间(用于显示)
    /**
     * Held as long because 13-digit millisecond values, around 1,600,000,000,000, exceed the int
     * maximum of about 2,147,483,647.
     */
    public long ftime; //物流时间(13位时间戳)
    public long create_time;//处理时间(13位时间戳)

    public TrackLogsResp$Rst$Log(TrackLogsResp$Rst parent) {
        this.parent = parent;
        try {
            // referencing BreakPreverified keeps the class patchable by hotpatch
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogistic_no() {
        return logistic_no;
    }

    public void setLogistic_no(String logistic_no) {
        this.logistic_no = logistic_no;
    }

    public String getLogistic_provider() {
        return logistic_provider;
    }

    public void setLogistic_provider(String logistic_provider) {
        this.logistic_provider = logistic_provider;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getShow_time() {
        return show_time;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }

    public long getFtime() {
        return ftime;
    }

    public void setFtime(long ftime) {
        this.ftime = ftime;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
