/*
 * Decodes a shop's member roster: a length-prefixed shop ID, an int member count, then that many
 * member records read in order by the member entity's decoder. The request carries no fields of
 * its own and relies on the empty-request base.
 */
package com.brivazo.improtocol.packet.buddy;

import com.brivazo.improtocol.IMEmptyRequest;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.improtocol.entity.PEShopMember;

import java.util.ArrayList;
import java.util.List;

public class ShopMemberPacket {

    public static class Request extends IMEmptyRequest {
    }

    public static class Response extends IMResponse {

        private String shopId;

        private int memberCount;

        private List<PEShopMember> shopMemberInfos;

        public Response() {
            shopMemberInfos = new ArrayList<>();
        }

        @Override
        public void decode(IMByteRecStream buff) {
            // The shop ID is length-prefixed: an int length is read first and passed to
            // readString.
            int len = buff.readInt();
            shopId = buff.readString(len);

            memberCount = buff.readInt();

            // memberCount is stored as read and then drives the loop, so a count of zero or less
            // leaves the member list empty.
            for (int i = 0; i < memberCount; i++) {
                PEShopMember pesm = PEShopMember.decode(buff);
                shopMemberInfos.add(pesm);
            }
        }

        public String getShopId() {
            return shopId;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public List<PEShopMember> getShopMemberInfos() {
            return shopMemberInfos;
        }
    }
}
