package com.brivazo.mgjpaysdk.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The Maibei protocols the user must agree to before paying: isShow asks to show them; enable
 * tells that nothing needs agreeing.
 */
public class MaibeiProtocolData implements Serializable {
    public boolean isShow;
    public boolean enable;
    private String subject;
    private List<ProtocolItem> list;

    public String getSubject() {
        return subject;
    }

    public List<ProtocolItem> getList() {
        if (list == null) {
            list = new ArrayList<ProtocolItem>();
        }
        return list;
    }

    public static class ProtocolItem implements Serializable {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
