/*
 * Holds the login request and the server's answer. The caller builds an empty IMLoginRequest and
 * fills it through its setters, in any order, before it is sent; the fields still go out in
 * serialId order, user id first and language last. The answer gives a result code, the server's
 * clock and the user's name, avatar URL and user type.
 */
package com.brivazo.improtocol.packet.login;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.improtocol.IMAnnRequest;
import com.brivazo.improtocol.IMAnnResponse;
import com.brivazo.improtocol.annotation.PacketSerialized;

/**
 * @Description: 登陆服务协议: the login request with the user's token, and the server's answer.
 */
public class IMLoginPacket {
    public IMLoginPacket() {
        try {
            // keeps this class from being pre-verified, so it can be hot patched
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public static class IMLoginRequest extends IMAnnRequest {

        @PacketSerialized(serialId = 0x1)
        private String userId;

        @PacketSerialized(serialId = 0x2)
        private String userToken;

        @PacketSerialized(serialId = 0x3)
        private int onlineStatus;

        @PacketSerialized(serialId = 0x4)
        private int clientType;

        @PacketSerialized(serialId = 0x5)
        private String deviceId;

        @PacketSerialized(serialId = 0x6)
        private int fromSite;

        @PacketSerialized(serialId = 0x7)
        private String langType;

        /**
         * Starts empty: a field left unset goes out as null for Strings and 0 for ints.
         */
        public IMLoginRequest() {
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setFromSite(int fromSite) {
            this.fromSite = fromSite;
        }

        public void setLangType(String langType) {
            this.langType = langType;
        }
    }

    /**
     * Fields are read from the stream in serialId order, result first and userType last.
     */
    public static class IMLoginResponse extends IMAnnResponse {

        /** 0: logged in, 6: token no longer valid, other: server error */
        @PacketSerialized(serialId = 0x1)
        private int result;

        /** the server's clock, in milliseconds */
        @PacketSerialized(serialId = 0x2)
        private long serverTime;

        @PacketSerialized(serialId = 0x3)
        private String name;

        @PacketSerialized(serialId = 0x4)
        private String avatarUrl;

        @PacketSerialized(serialId = 0x5)
        private int userType;

        public IMLoginResponse() {
        }

        public int getResult() {
            return result;
        }

        /**
         * The server's clock in milliseconds, as sent with the login answer.
         */
        public long getServerTime() {
            return serverTime;
        }

        public String getName() {
            return name;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        /**
         * The user type as the login answer gives it.
         */
        public int getUserType() {
            return userType;
        }
    }
}
