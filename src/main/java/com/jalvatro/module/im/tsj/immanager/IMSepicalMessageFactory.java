/*
 * Builds a local prompt message for a customer-service session. It turns a title and text into a
 * JSON string with a fixed type of 31, wraps it in a JSON message entity for the given session,
 * and posts it on the event bus as a SEND_MESSAGE_TO_UI event.
 */
package com.jalvatro.module.im.tsj.immanager;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imutils.otto.IMMGEvent;
import com.jalvatro.module.im.nova.IMMMEntityBuilder;
import com.jalvatro.module.im.nova.event.MessageUIEvent;

import org.json.JSONObject;

/**
 * 功能描述:用于构建一些特殊的消息
 */

public class IMSepicalMessageFactory {

    public IMSepicalMessageFactory() {
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e){}
    }

    /**
     * 功能描述:发送一条给自己看的消息
     *
     * @param sessionInfo 特殊消息的会话信息
     */
    public static void sendCSPromptMessageToSelf(SessionInfo sessionInfo, String dataPromptTitle, String dataPrompt) {
        String content = buildCSPromptJson(sessionInfo.getTargetId(), dataPromptTitle, dataPrompt);
        IMJsonMessage promptMessage = IMMMEntityBuilder.getInstance().buildJsonMessageEntity(sessionInfo, content);
        // If the entity builder returns null, nothing is posted and the caller is not told.
        if (promptMessage != null) {
            // 通过Event的方式，进行UI反馈
            IMMGEvent.getInstance().post(new MessageUIEvent(MessageUIEvent.Event.SEND_MESSAGE_TO_UI, promptMessage));
        }
    }

    /**
     * For title "Hi" and prompt "Tip" the result has the keys dataPrompt "Tip", dataPromptTitle
     * "Hi" and type 31. Under org.json, putting a null value removes the key, so a null argument
     * leaves that key out.
     */
    public static String buildCSPromptJson(String targetId, String dataPromptTitle, String dataPrompt) {
        String jsonStr = "";
        try {
            JSONObject json = new JSONObject();
            json.put("dataPrompt", dataPrompt);
            json.put("dataPromptTitle", dataPromptTitle);
            json.put("type", 31);
            jsonStr = json.toString();
        } catch (Exception e) {
            // nothing to do
        }
        // If building the JSON throws, the empty string is returned instead.
        return jsonStr;
    }
}
