/*
 * Splits text content that mixes plain text with marker-wrapped image links into parts, and groups
 * two or more parts into one message with display type 4. analyzeText decodes the content through
 * textDecode, builds a text or image message per fragment, and returns either the single part or a
 * new IMMixMessage holding all parts. For a stored mix message, parseFromDb turns the JSON list in
 * msgContent into entities with Gson and converts each through MessageEntityFatory. A mix message
 * has no send form.
 */
package com.brivazo.imsdk.data.domain;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imsdk.data.factory.MessageEntityFatory;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 文本消息中（加载图片）混合消息展示类型：图文消息 从java层进行判断显示类型，把数据库返回的内容拆分出混合消息（文本、图片消息） 聊天界面说显示类型统一为图文显示
 */

public class IMMixMessage extends IMMessageEntity {

    private static final String TAG = IMMixMessage.class.getName();

    // 类型混杂的消息集合
    protected List<IMMessageEntity> mMixMsgList;

    public IMMixMessage() {
        super();
    }

    public IMMixMessage(IMMessageEntity message) {
        super(message);
    }

    // 转换自分析text,content包含了其余类型的消息
    public IMMixMessage(List<IMMessageEntity> msgList) {
        // A null, empty or one-item list throws; analyzeText returns a single part directly
        // instead of building a mix message.
        if (msgList == null || msgList.size() <= 1) {
            throw new RuntimeException("MixMessage# type is error!");
        }
        // Id, message id, sender, session, type, status and time come from the first part; the
        // list itself is kept by reference, not copied.
        IMMessageEntity model = msgList.get(0);
        // 存取基类属性
        this.id = model.getId();
        this.msgId = model.getMsgId();
        this.fromId = model.getFromId();
        this.sessionId = model.getSessionId();
        this.msgType = model.getMsgType();
        this.status = model.getStatus();
        this.createTime = model.getCreateTime();
        // 记录组合的消息
        mMixMsgList = msgList;
        displayType = 4;

        // 设置组合消息的id
        long id = -1;
        for (IMMessageEntity entity : msgList) {
            entity.setId(id--);
        }
    }

    @Override
    public void parseFromNet(byte[] body) {
    }

    @Override
    public void parseFromDb() {
        // 判断显示类型的合法性
        if (displayType != 4) {
            throw new RuntimeException("#MixMessage# parseFromDB,not SHOW_MIX_TEXT");
        }

        // content包含组合的消息：例如 文本+图片
        if (!TextUtils.isEmpty(msgContent)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<IMMessageEntity>>() {
                }.getType();
                // A null or empty list returns early and leaves mMixMsgList as it was.
                List<IMMessageEntity> msgList = gson.fromJson(msgContent, type);
                if (msgList == null || msgList.size() == 0) {
                    return;
                }
                // The list is replaced before conversion; an exception during conversion is only
                // printed, so the list may hold just the parts converted so far.
                mMixMsgList = new ArrayList<IMMessageEntity>();
                for (IMMessageEntity entity : msgList) {
                    // 从全部初始化再进行转换
                    IMMessageEntity msg = MessageEntityFatory.getInstance().formatRealMessage(entity);
                    mMixMsgList.add(msg);
                }
            } catch (Exception e) {
                 e.printStackTrace();
            }
        }
    }

    // 历史消息
    public static IMMessageEntity analyzeText(PEMsgHistory msgHistory, String loginUserId) {
        // 判断数据内容
        String content = null;
        try {
            // A null byteContent throws NullPointerException here, which is not caught.
            content = new String(msgHistory.byteContent, "utf-8");
        } catch (UnsupportedEncodingException e) {
             e.printStackTrace();
            throw new RuntimeException("analyzeText##UnsupportedEncodingException,cause by "
                    + msgHistory.msgId);
        }

        IMMessageEntity entity = null;
        // Empty content becomes one plain text message without splitting.
        if (TextUtils.isEmpty(content)) {
            entity = new IMTextMessage(msgHistory, loginUserId);
        } else {
            // 考虑解析类型从文本中获取(文本内包含图片数据解析)
            List<IMMessageEntity> msgList = new ArrayList<IMMessageEntity>();

            List<MsgContentFragment> fragments = textDecode(content);
            // Only each fragment's display type is used: every part is built from the whole
            // history record, and image parts then run parseFromDb on their own content.
            for (int i = 0, len = fragments.size(); i < len; i++) {
                MsgContentFragment msg = fragments.get(i);
                switch (msg.displayType) {
                    case 1:
                        IMTextMessage textModel = new IMTextMessage(msgHistory, loginUserId);
                        textModel.setDisplayType(1);
                        msgList.add(textModel);
                        break;
                    case 2:
                        IMImageMessage imageModel = new IMImageMessage(msgHistory, loginUserId);
                        imageModel.setDisplayType(2);
                        imageModel.parseFromDb();
                        msgList.add(imageModel);
                        break;
                    default:
                        throw new RuntimeException("analyzeText##textDecode displayType:" + msg);
                }
            }
            // One part is returned as itself; two or more are wrapped in a new IMMixMessage, which
            // renumbers their ids.
            int size = msgList.size();
            if (size > 1) {
                entity = new IMMixMessage(msgList);
            } else if (size == 1) {
                entity = msgList.get(0);
            } else {
                throw new RuntimeException("analyzeText##entities size is 0,cause by" + content);
            }
        }

        return entity;
    }

    /**
     * Same flow as the history variant, but parts are built from the live message and the text
     * part's display type is not set here.
     */
    public static IMMessageEntity analyzeText(PEMessage aeMessage) {
        String content = null;
        try {
            content = new String(aeMessage.byteContent, "utf-8");
        } catch (UnsupportedEncodingException e) {
             e.printStackTrace();
            throw new RuntimeException("analyzeText##UnsupportedEncodingException,cause by "
                    + aeMessage.msgId);
        }

        IMMessageEntity entity = null;
        if (TextUtils.isEmpty(content)) {
            entity = new IMTextMessage(aeMessage);
        } else {
            List<IMMessageEntity> msgList = new ArrayList<IMMessageEntity>();

            List<MsgContentFragment> fragments = textDecode(content);
            for (int i = 0, len = fragments.size(); i < len; i++) {
                MsgContentFragment msg = fragments.get(i);
                switch (msg.displayType) {
                    case 1:
                        IMTextMessage textModel = new IMTextMessage(aeMessage);
                        msgList.add(textModel);
                        break;
                    case 2:
                        IMImageMessage imageModel = new IMImageMessage(aeMessage);
                        imageModel.parseFromDb();
                        msgList.add(imageModel);
                        break;
                    default:
                        throw new RuntimeException("analyzeText##textDecode displayType:" + msg);
                }
            }
            int size = msgList.size();
            if (size > 1) {
                entity = new IMMixMessage(msgList);
            } else if (size == 1) {
                entity = msgList.get(0);
            } else {
                throw new RuntimeException("analyzeText##entities size is 0,cause by" + content);
            }
        }

        return entity;
    }

    // 解析文本数据
    private static List<MsgContentFragment> textDecode(String text) {
        List<MsgContentFragment> list = new ArrayList<MsgContentFragment>();
        // Example: "hi" + START + "abc" + END + "yo" gives a text fragment "hi", an image fragment
        // with both markers kept, then a text fragment "yo".
        while (!TextUtils.isEmpty(text)) {
            int start = text.indexOf(IMImageMessage.MESSAGE_IMAGE_LINK_START);
            if (start < 0) {
                MsgContentFragment fragment = new MsgContentFragment(text,
                        1);
                list.add(fragment);
                text = "";
                continue;
            }
            String fromStart = text.substring(start);
            // The end marker is searched only after the start marker, so an end marker that comes
            // earlier is ignored.
            int end = fromStart.indexOf(IMImageMessage.MESSAGE_IMAGE_LINK_END);
            // A start marker with no closing end marker makes the whole remaining text, markers
            // included, one text fragment.
            if (end < 0) {
                MsgContentFragment fragment = new MsgContentFragment(text,
                        1);
                list.add(fragment);
                text = "";
                continue;
            }

            // Text before the marker becomes its own fragment; a marker at index 0 adds none.
            if (start > 0) {
                list.add(new MsgContentFragment(text.substring(0, start), 1));
            }
            String content = fromStart.substring(0, (end + IMImageMessage.MESSAGE_IMAGE_LINK_END.length()));
            MsgContentFragment fragment = new MsgContentFragment(content,
                    2);
            list.add(fragment);

            try {
                // When the image closes the text this substring is empty, which ends the loop.
                text = fromStart.substring(end + IMImageMessage.MESSAGE_IMAGE_LINK_END.length());
            } catch (StringIndexOutOfBoundsException e) {
                text = "";
            }
        }
        return list;
    }

    public List<IMMessageEntity> getMsgList() {
        return mMixMsgList;
    }

    public void setMsgList(List<IMMessageEntity> msgList) {
        this.mMixMsgList = msgList;
    }

    @Override
    public byte[] getSendContent() {
        // There is no wire form for a mix message, so this throws on every call.
        throw new RuntimeException("MixMessage do not support sendContent!");
    }

    /**
     * 消息内容结构
     */
    static class MsgContentFragment {

        /**
         * str is the fragment text, markers kept for images; displayType is 1 for text and 2 for
         * image, the only values analyzeText accepts.
         */
        public String str;
        public int displayType;

        public MsgContentFragment(String string, int type) {
            super();
            this.str = string;
            this.displayType = type;
        }

        @Override
        public String toString() {
            return "MsgContentFragment{" +
                    "str='" + str + '\'' +
                    ", type=" + displayType +
                    '}';
        }
    }
}
