/*
 * Turns protocol-layer messages, either live or from history, into business-layer message
 * entities. It picks the concrete entity class from the type code, and each single and group
 * variant of a kind shares one branch, so both are built the same way. The history overload takes
 * the session id as a separate argument and hands it to every builder.
 */
package com.brivazo.imsdk.data.support;

import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.imsdk.data.domain.IMAudioMessage;
import com.brivazo.imsdk.data.domain.IMEmotionMessage;
import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.domain.IMMixMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imutils.Logger;

/**
 * 协议层消息和业务层消息转换引擎
 */
public class MsgAnalyzeEngine {
    private static final String TAG = "TransformEngine";

    /**
     * Unknown codes never reach the switch, because valueOfNet throws first. PUSH (code 4) passes
     * that check but has no branch, so it falls to default, which only logs and returns null.
     */
    public static IMMessageEntity transform(PEMessage message) {

        IMMessageEntity result = null;
        MessageType messageType = MessageType.valueOfNet(message.msgType);
        switch (messageType) {
            case TEXT:
            case GROUP_TEXT:
                // Text goes through the static analyzeText factory rather than a constructor, and
                // the factory's return value is the result.
                result = IMMixMessage.analyzeText(message);
                break;
            case AUDIO:
            case GROUP_AUDIO:
                result = new IMAudioMessage(message);
                break;
            case JSON:
            case GROUP_JSON:
                // The JSON entity is built and then passed through dealWithSpecial, and the value
                // that call returns, not the constructed object, becomes the result.
                result = new IMJsonMessage(message).dealWithSpecial();
                break;
            case EMOTION:
            case GROUP_EMOTION:
                result = new IMEmotionMessage(message);
                break;
            default:
                Logger.e(TAG, "transform#ProtocolMessage ERROR messageType:%s", messageType);
                break;
        }

        return result;
    }

    /**
     * Mirrors the live-message overload branch for branch, passing sessionId into every builder;
     * PUSH likewise yields null here.
     */
    public static IMMessageEntity transform(PEMsgHistory message, String sessionId) {

        IMMessageEntity result = null;
        MessageType messageType = MessageType.valueOfNet(message.msgType);
        switch (messageType) {
            case TEXT:
            case GROUP_TEXT:
                result = IMMixMessage.analyzeText(message, sessionId);
                break;
            case AUDIO:
            case GROUP_AUDIO:
                result = new IMAudioMessage(message, sessionId);
                break;
            case JSON:
            case GROUP_JSON:
                result = new IMJsonMessage(message, sessionId).dealWithSpecial();
                break;
            case EMOTION:
            case GROUP_EMOTION:
                result = new IMEmotionMessage(message, sessionId);
                break;
            default:
                Logger.e(TAG, "transform#ProtocolMsgHistory ERROR messageType:%s", messageType);
                break;
        }
        return result;
    }

}
