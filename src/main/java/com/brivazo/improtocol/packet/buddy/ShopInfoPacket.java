/*
 * Pairs a request that sends a map of shop IDs to version numbers with a response that decodes a
 * status code and, when it is 0, a counted list of shop records. The request hands its whole map
 * to the send stream's map writer. The response reads an int result first, then an int count, then
 * that many records, each parsed from the same stream by the shop entity's own decoder.
 */
package com.brivazo.improtocol.packet.buddy;

import com.brivazo.improtocol.base.IMRequest;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.codec.IMByteSendStream;
import com.brivazo.improtocol.entity.PEShop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopInfoPacket {

    public static class Request extends IMRequest {
        private Map<String, Integer> shopMap;

        public Request(Map<String, Integer> shopMap) {
            this.shopMap = shopMap;
        }

        /**
         * Single-shop form that builds a one-entry map, e.g. ("s1", 3) becomes {s1=3}, so encode
         * writes it exactly as the map constructor would.
         */
        public Request(String shopId, int ver) {
            shopMap = new HashMap<>(1);
            shopMap.put(shopId, ver);
        }

        public Map<String,Integer> getShopMap() {
            return shopMap;
        }

        @Override
        public IMByteSendStream encode() {
            IMByteSendStream buff = new IMByteSendStream();
            buff.writeMap(shopMap);
            return buff;
        }
    }

    public static class Response extends IMResponse {
        private int result;
        private List<PEShop> shopList;

        public Response() {
            shopList = new ArrayList<>();
        }

        @Override
        public void decode(IMByteRecStream buff) {
            result = buff.readInt();
            // Any non-zero result stops decoding here, so no count or records are read and
            // shopList stays empty.
            if (result == 0) {
                // The count comes straight from the stream, and a count of zero or less adds no
                // records.
                int count = buff.readInt();
                for (int i = 0; i < count; i++) {
                    // Each record is read in sequence, so every call must consume exactly one
                    // shop's bytes or the records after it are misread.
                    PEShop shop = PEShop.decode(buff);
                    shopList.add(shop);
                }
            }
        }

        public int getResult() {
            return result;
        }

        public List<PEShop> getShopList() {
            return shopList;
        }
    }
}
