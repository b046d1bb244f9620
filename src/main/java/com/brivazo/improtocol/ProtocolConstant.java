/*
 * Numeric codes for packet headers: a service id (SID) per feature area and, in nested classes,
 * the command ids (CID) within each service, plus a debug switch and a log tag. A command id is
 * unique only inside its service; the same number, such as 1, appears in several nested classes,
 * so ProtocolHub keys its lookup on sid and cid together. Most services number a request and its
 * response as consecutive values, request first.
 */
package com.brivazo.improtocol;

public class ProtocolConstant {
    /**
     * Read into the isOpenPacketDebug field of each IMAnnRequest and IMAnnResponse when it is
     * built; as a compile-time constant it is inlined, so a change needs the readers recompiled.
     */
    public static final boolean PACKET_DEBUG_STATUS = false;
    public static final String PACKET_LOG_TAG = "IMProtocol";

    /**
     * 沟通工具类型
     */

    public static final int CLIENT_TYPE = 4;

    /**
     * Header : sid cid
     */
    public final static class SID {

        /**
         * SID -> 1
         */
        public static final int SID_SERVER = 1;

        /**
         * SID -> 2
         */
        public static final int SID_LOGIN = 2;

        /**
         * SID -> 3
         */
        public static final int SID_BUDDY = 3;

        /**
         * SID -> 4
         */
        public static final int SID_MSG = 4;

        /**
         * SID -> 5
         */
        public static final int SID_GROUP = 5;

        /**
         * SID -> 6
         */
        public static final int SID_CINFO = 6;

        /**
         * SID -> 7 常用基础sid
         */
        public static final int SID_GENERAL = 7;

        /**
         * SID -> 8
         */
        public static final int SID_STATUS = 8;

        /**
         * SID -> 9
         */
        public static final int SID_MONITOR = 9;

        /**
         * SID -> 10
         */
        public static final int SID_IPSERVICE = 10;

        /**
         * SID -> 11
         */
        public static final int SID_CRYPT = 11;

        /**
         * SID -> 12
         */
        public static final int SID_SESSION = 12;

    }

    /**
     * Constant HeatBeat
     */
    public final static class CID_GENERAL {
        /**
         * The only command in this class; value 1 also appears in other services and is told apart
         * by sid.
         */
        public static final int CID_HEART_BEAT = 1;
    }

    /**
     * Constant Login
     */
    public final static class CID_LOGIN {
        /**
         * Login commands run from 1 to 7: each request has an odd id and its response the next
         * even id.
         */
        public static final int CID_LOGIN_ACCESS_SERV_REQ   = 1;
        public static final int CID_LOGIN_ACCESS_SERV_RESP  = 2;
        public static final int CID_LOGIN_USER_LOGIN_REQ    = 3;
        public static final int CID_LOGIN_USER_LOGIN_RESP   = 4;
        public static final int CID_LOGIN_USER_LOGOUT_REQ   = 5;
        public static final int CID_LOGIN_USER_LOGOUT_RESP  = 6;
        /**
         * Kick has no paired response id in this class.
         */
        public static final int CID_LOGIN_KICK_USER         = 7;
    }

    /**
     * Constant BUDDY
     */
    public final static class CID_BUDDY {
        /**
         * Buddy ids are not contiguous: 1/2, then 118/119, then hex 0x0080/0x0081, which are
         * 128/129.
         */
        public static final int CID_BUDDY_SHOP_MEMBER_REQ           = 1;
        public static final int CID_BUDDY_SHOP_MEMBER_RESP          = 2;
        public static final int CID_BUDDY_USERS_INFO_V2_REQ          = 118;
        public static final int CID_BUDDY_USERS_INFO_V2_RESP           = 119;
        public static final int CID_BUDDY_SHOPS_INFO_V2_REQ         = 0x0080;
        public static final int CID_BUDDY_SHOPS_INFO_V2_RESP        = 0x0081;

    }

    /**
     * Constant CINFO
     */
    public final static class CID_CINFO {
        /**
         * The count request and response are 1 and 2, while notify (3) has no request partner.
         */
        public static final int CID_CINFO_CNT_REQ     = 1;
        public static final int CID_CINFO_CNT_RESP    = 2;
        public static final int CID_CINFO_CNT_NOTIFY  = 3;
    }

    /**
     * Constant GROUP
     */
    public final static class CID_GROUP {

        /**
         * Group ids start at 16 and pair request then response, with gaps such as 22 to 29 and 40.
         */
        public static final int CID_GROUP_JOIN_GROUP_REQ            = 16;
        public static final int CID_GROUP_JOIN_GROUP_RESP           = 17;
        public static final int CID_GROUP_QUIT_GROUP_REQ            = 18;
        public static final int CID_GROUP_QUIT_GROUP_RESP           = 19;
        public static final int CID_GROUP_MODIFY_GROUP_REQ          = 20;
        public static final int CID_GROUP_MODIFY_GROUP_RESP         = 21;
        public static final int CID_GROUP_APPLICANT_LIST_INFO_REQ   = 30;
        public static final int CID_GROUP_APPLICANT_LIST_INFO_RESP  = 31;
        public static final int CID_GROUP_GOODS_LIST_INFO_REQ       = 32;
        public static final int CID_GROUP_GOODS_LIST_INFO_RESP      = 33;
        public static final int CID_GROUP_DEL_GROUP_REQ             = 34;
        public static final int CID_GROUP_DEL_GROUP_RESP            = 35;
        public static final int CID_GROUP_APPLY_LIST_OP_REQ         = 36;
        public static final int CID_GROUP_APPLY_LIST_OP_RESP        = 37;
        public static final int CID_GROUP_ADD_GOODS_REQ             = 38;
        public static final int CID_GROUP_ADD_GOODS_RESP            = 39;
        public static final int CID_GROUP_OPER_LABELS_REQ           = 41;
        public static final int CID_GROUP_OPER_LABELS_RESP          = 42;
        /**
         * Hex 0x002f and 0x0030 are 47 and 48.
         */
        public static final int CID_GROUP_OPER_ADMINS_REQ           = 0x002f;
        public static final int CID_GROUP_OPER_ADMINS_RESP          = 0x0030;

        /**
         * 124 has no request constant alongside it here.
         */
        public static final int CID_GROUP_JOIN_GROUP_V2_RESP        = 124;
        /**
         * 0x0070 is 112.
         */
        public static final int CID_GROUP_MODIFY_V2_RESP        = 0x0070;

        /**
         * 0x006D and 0x006E are 109 and 110.
         */
        public static final int CID_GROUP_CREATE_GROUP_LIST_V2_REQ     = 0x006D;
        public static final int CID_GROUP_CREATE_GROUP_LIST_V2_RESP    = 0x006E;

        /**
         * 0x006b and 0x006c are 107 and 108, just below the create ids.
         */
        public static final int CID_GROUP_LIST_INFO_V2_REQ = 0x006b;
        public static final int CID_GROUP_LIST_INFO_V2_RESP = 0x006c;
    }

    public static final class CID_MSG{
        /**
         * 0x001b is 27, so the message ids run from 27 through 31 and then 0x0020 (32) without
         * gaps.
         */
        public static final int CID_MSG_DATA_V2 = 0x001b;
        public static final int CID_MSG_DATA_ACK_V2 = 28;
        public static final int CID_MSG_SESSION_MSG_READ_ACK_V2 = 29;
        /**
         * These reuse CID_GROUP's 30 and 31; only the sid keeps them apart.
         */
        public static final int CID_MSG_SESSION_HISTORY_MSG_V2_REQ = 30;
        public static final int CID_MSG_SESSION_HISTORY_MSG_V2_RESP = 31;

        public static final int CID_MSG_P2P_CMD_MSG_V2 = 0x0020;

    }

    public final static class CID_SESSION{
        /**
         * Session ids 1 to 8 form four request/response pairs.
         */
        public static final int CID_SESSION_CREATE_REQ = 1;
        public static final int CID_SESSION_CREATE_RESP = 2;
        public static final int CID_SESSION_FETCH_REQ = 3;
        public static final int CID_SESSION_FETCH_RESP = 4;
        public static final int CID_SESSION_OPERATION_REQ = 5;
        public static final int CID_SESSION_OPERATION_RESP = 6;
        public static final int CID_SESSION_GET_REQ = 7;
        public static final int CID_SESSION_GET_RESP = 8;
    }

    /**
     * Monitor defines only 3 and 6, with no response ids here.
     */
    public final static class CID_MONITOR{
        public static final int CID_MONITOR_UPLOAD_DATA = 3;
        public static final int CID_MONITOR_DO_ACTION = 6;
    }

}
