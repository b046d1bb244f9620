/*
 * Update response: rst carries title, content, updateStatus, appUrl and newest_vid, each held as a
 * string with a plain getter and setter. Because updateStatus is a string, callers compare its
 * text rather than a number.
 */
package com.belvitix.customer.api.resp;

public class UpdateResp extends BaseResp {

    public Rst rst;
    
    public Rst getRst() {
        return rst;
    }
    
    public void setRst(Rst rst) {
        this.rst = rst;
    }

    
    /**
     * Every field is public as well as having accessors, so values can be read or set either way.
     */
    public class Rst {
        public String title;
        public String content;
        public String updateStatus;
        public String appUrl;
        public String newest_vid;//最新版本号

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

        public void setNewest_vid(String newest_vid) {
            this.newest_vid = newest_vid;
        }
        public String getNewest_vid(){
            return newest_vid;
        }
    }
    
}
