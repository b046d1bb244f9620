/*
 * Update-check result: title, newest version id, content, update status and app URL. The fields
 * are public, yet each also has a getter and setter that read or replace that field directly, so
 * both ways of access see the same values.
 */
package com.jalvatro.init.api.resp;

import com.brivazo.hotpatch.BreakPreverified;

public class UpdateResp$Rst{
    
 public String  title;
 public String  newest_vid;
 public String  content;
 public String  updateStatus;
 public String  appUrl;
 /**
  * Fixed at construction to the UpdateResp passed in.
  */
 final UpdateResp outer;

 public UpdateResp$Rst(UpdateResp resp)
 {
     outer = resp;
     // keeps the class from being pre-verified (hot patch)
     try {
         Class<BreakPreverified> c = BreakPreverified.class;
     } catch (Throwable e) {
     }
 } 
 
 public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    /**
     * Overwrites the public newest_vid field; there is no check on the value, so null is kept as
     * null.
     */
    public void setNewest_vid(String newest_vid) {
        this.newest_vid = newest_vid;
    }

    public String getNewest_vid() {
        return newest_vid;
    }

}
