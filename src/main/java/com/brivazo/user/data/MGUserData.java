package com.brivazo.user.data;

import java.io.Serializable;

/**
 * A user as the community servers send it (the current user's profile, the authors of
 * comments): the user's fields are under "result".
 */
public class MGUserData implements Serializable {

    private Result result;

    public MGUserData() {
    }

    public MGUserData(Result result) {
        this.result = result;
    }

    /**
     * Never null: an empty Result is kept when none was parsed.
     */
    public Result getResult() {
        if (result == null) {
            result = new Result();
        }
        return result;
    }

    public static class Result implements Serializable {
        private String uid;
        private String uname;
        private String avatar;

        public Result() {
        }

        public Result(String uid, String uname, String avatar) {
            this.uid = uid;
            this.uname = uname;
            this.avatar = avatar;
        }

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public String getUname() {
            return uname == null ? "" : uname;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }
    }

    /**
     * A user's level in the community, as a profile carries it.
     */
    public static class Level implements Serializable {
    }
}
