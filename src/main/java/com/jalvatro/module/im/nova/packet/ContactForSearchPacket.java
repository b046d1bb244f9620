/*
 * Defines a paged contact-search exchange. The request carries a single int offset. The response
 * decodes a page of contacts: an end flag, an offset and a count, then one five-string record per
 * contact. Only the first three strings of each record are kept, as target id, name and avatar.
 */
package com.jalvatro.module.im.nova.packet;

import com.brivazo.improtocol.IMAnnRequest;
import com.brivazo.improtocol.annotation.PacketSerialized;
import com.brivazo.improtocol.base.IMResponse;
import com.brivazo.improtocol.codec.IMByteRecStream;
import com.brivazo.imsdk.data.entity.UserContact;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联系人接口
 */
public class ContactForSearchPacket {

    /**
     * 请求
     */
    public static class Request extends IMAnnRequest

    {

        /**
         * Carries serialId 1 for IMAnnRequest's annotation-based encoding, since this class has no
         * encode method of its own.
         */
        @PacketSerialized(serialId = 1)
        private int contactOffset;

        public Request(int contactOffset) {
            this.contactOffset = contactOffset;
        }

        public int getContactOffset() {
            return contactOffset;
        }

        public void setContactOffset(int contactOffset) {
            this.contactOffset = contactOffset;
        }
    }

    /**
     * 响应
     */
    public static class Response extends IMResponse {

        private boolean isEnd;
        private int contactOffset;
        private int count;
        /**
         * Starts empty so decode can append straight away. decode adds to it without clearing it
         * first.
         */
        private List<UserContact> contactList = new ArrayList<UserContact>();

        public boolean isEnd() {
            return isEnd;
        }

        public void setIsEnd(boolean isEnd) {
            this.isEnd = isEnd;
        }

        public int getContactOffset() {
            return contactOffset;
        }

        public void setContactOffset(int contactOffset) {
            this.contactOffset = contactOffset;
        }

        public int getCount() {
            return count;
        }


        public void setCount(int count) {
            this.count = count;
        }

        public List<UserContact> getContactList() {
            return contactList;
        }

        public void setContactList(List<UserContact> contactList) {
            this.contactList = contactList;
        }

        @Override
        public void decode(IMByteRecStream rs) {
            // The flag arrives as an int, and any nonzero value counts as true. For example, 1
            // gives true and 0 gives false.
            int end = rs.readInt();
            isEnd = end != 0;
            contactOffset = rs.readInt();
            // The count read here bounds the loop. A count of zero or less leaves contactList
            // empty.
            count = rs.readInt();

            for (int i = 0; i < count; i++) {
                UserContact contact = new UserContact();
                // Each string is preceded by its int length. The inner readInt runs first, so the
                // length is consumed and then that many bytes are read.
                String targetId = rs.readString(rs.readInt());
                String name = rs.readString(rs.readInt());
                String avatar = rs.readString(rs.readInt());
                // 跳过两个未使用的字段
                rs.readString(rs.readInt());
                // Both reads must stay even though their values are dropped. Without them, the
                // next record's target id would be read from these bytes.
                rs.readString(rs.readInt());

                contact.setTargetId(targetId);
                contact.setName(name);
                contact.setAvatar(avatar);
                contactList.add(contact);
            }
        }


    }
}
