/*
 * Startup image payload with public fields for the picture URLs, a jump URL, an end time held as a
 * long and a show flag held as an int, linked to its StartUpImageResp.
 */
package com.belvitix.customer.api.resp;

import java.util.ArrayList;

public class StartUpImageResp$Rst {
    final StartUpImageResp resp;

    public ArrayList<String> activityPicUrl;
    public String activityJumpUrl;
    public long activityEndTime;
    public int activityShow;

    public StartUpImageResp$Rst(StartUpImageResp resp) {
        this.resp = resp;
    }
}
