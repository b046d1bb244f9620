/*
 * Start-up activity data: a jump URL, a show flag, an end time and a list of picture URLs. Unlike
 * the config body, this class does not implement Serializable.
 */
package com.jalvatro.init.api.resp;

import com.brivazo.hotpatch.BreakPreverified;

import java.util.ArrayList;

public class StartUpImageResp$Rst{
    
 public String  activityJumpUrl;
 public int activityShow;
 public long activityEndTime;
 public ArrayList<String>  activityPicUrl;
 /**
  * The owning StartUpImageResp passed to the constructor and never reassigned.
  */
 final StartUpImageResp outer;

 public StartUpImageResp$Rst(StartUpImageResp resp)
 {
     outer = resp;
     // keeps the class from being pre-verified (hot patch)
     try {
         Class<BreakPreverified> c = BreakPreverified.class;
     } catch (Throwable e) {
     }
 } 
 
}
