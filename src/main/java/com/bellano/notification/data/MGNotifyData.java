package com.bellano.notification.data;

import com.bellano.model.MGBaseData;

/**
 * A push message as the server sends it (Gson): status, then result.data with the message.
 */
public class MGNotifyData extends MGBaseData {

    private Result result;

    /** Never null: an empty result when the message had none. */
    public Result getResult() {
        if (result == null) {
            result = new Result();
        }
        return result;
    }

    public static class Result {
        private Data data;

        /** Never null: an empty data when the result had none. */
        public Data getData() {
            if (data == null) {
                data = new Data();
            }
            return data;
        }
    }

    /**
     * The message. pushType 3 is a floating banner (show, uri, imageUrl); other types are
     * notifications with title, content, pic and the uri opened on tap. pushid orders messages.
     */
    public static class Data {
        private int pushType;
        private String pushid = "";
        private String title = "";
        private String content = "";
        private String uri = "";
        private String pic = "";
        private String imageUrl = "";
        private String show = "";

        public int getPushType() {
            return pushType;
        }

        public String getPushid() {
            return pushid == null ? "" : pushid;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUri() {
            return uri == null ? "" : uri;
        }

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public String getImageUrl() {
            return imageUrl == null ? "" : imageUrl;
        }

        public String getShow() {
            return show == null ? "" : show;
        }
    }
}
