/*
 * Asks the server to place goods into a group. The request writes a group id, a goods number and
 * each goods id. When it has nothing to send, it returns a stream built with 0 and no fields. The
 * response reads a result int and, only when that result is 0, reads the group id, a total and a
 * list of ids, each id preceded by its length.
 */
package com.jalvatro.module.im.nova.packet;

import android.text.TextUtils;

import com.brivazo.improtocol.base.IMRequest;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.codec.IMByteSendStream;

import java.util.ArrayList;
import java.util.List;

/**
 * 放置商品
 */
public class ReleaseGroupGoodsPacket {

    /**
     * Request
     */
    static public class Request extends IMRequest {
        private String groupId;
        /**
         * Kept separately from goodsIdList. encode sends this number as given and then writes
         * every list entry, so the two are not checked against each other.
         */
        private int goodsNum;
        private List<String> goodsIdList;

        public Request() {

        }

        public Request(String groupId, int goodsNum, List<String> goodsIdList) {
            this.groupId = groupId;
            this.goodsNum = goodsNum;
            this.goodsIdList = goodsIdList;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public List<String> getGoodsIdList() {
            return goodsIdList;
        }

        public void setGoodsIdList(ArrayList<String> goodsIdList) {
            this.goodsIdList = goodsIdList;
        }

        @Override
        public IMByteSendStream encode() {
            IMByteSendStream wrapStream;
            // An empty group id, or a null or empty id list, short-circuits to the field-less
            // stream built with 0.
            if (TextUtils.isEmpty(groupId) || goodsIdList == null || goodsIdList.size() == 0) {
                wrapStream = new IMByteSendStream(0);
                return wrapStream;
            }
            wrapStream = new IMByteSendStream();
            wrapStream.writeString(groupId);
            wrapStream.writeInt(goodsNum);
            // No count is written right before the ids; goodsNum is the only number that precedes
            // them.
            for (int i = 0; i < goodsIdList.size(); i++) {
                wrapStream.writeString(goodsIdList.get(i));
            }
            return wrapStream;
        }
    }

    /**
     * Response
     */
    static public class Response extends IMResponse {
        /**
         * Package-private, unlike the other fields. Code in the same package can read it directly
         * as well as through getResult.
         */
        int result;
        private String groupId;
        private int goodsSumNum;
        private ArrayList<String> idList = new ArrayList<String>();

        @Override
        public void decode(IMByteRecStream stream) {
            // This variable is reused: first for the group id length, then for each goods id
            // length.
            int goodsIdLength;
            result = stream.readInt();
            // A nonzero result stops decoding. groupId stays null, goodsSumNum stays 0 and idList
            // stays empty.
            if (result == 0) {
                goodsIdLength = stream.readInt();
                groupId = stream.readString(goodsIdLength);
                goodsSumNum = stream.readInt();
                // The loop length comes from this wire value, not from goodsSumNum. For example,
                // goodsSumNum 10 with goodsSize 2 reads only two ids.
                int goodsSize = stream.readInt();
                for (int i = 0; i < goodsSize; i++) {
                    goodsIdLength = stream.readInt();
                    String goodsId = stream.readString(goodsIdLength);
                    idList.add(goodsId);
                }
            }
        }

        public int getResult() {
            return result;
        }

        public String getGroupId() {
            return groupId;
        }

        public int getGoodsSumNum() {
            return goodsSumNum;
        }

        public ArrayList<String> getIdList() {
            return idList;
        }
    }
}
