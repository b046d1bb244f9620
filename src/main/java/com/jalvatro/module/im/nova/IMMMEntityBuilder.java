/*
 * Assembles outgoing chat messages and local prompt items. Each typed builder creates an SDK
 * message object and passes it to buildIMMessageEntity, which stamps session, sender, time,
 * sending state and a message id. The builder then sets its own type, display type and content,
 * often a JSON string from a matching helper. Message ids are chained through DataModel's sending
 * id and sending-ok flag, so every call to buildIMMessageEntity with a session changes that shared
 * state. Other helpers produce JSON payloads for group-join, location, goods and trade cards, and
 * prompt objects for time lines, send errors and sensitive words.
 */
package com.jalvatro.module.im.nova;

import android.content.Context;
import android.text.TextUtils;

import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imsdk.constants.IMMessageConstant;
import com.brivazo.imsdk.data.domain.IMAudioMessage;
import com.brivazo.imsdk.data.domain.IMEmotionMessage;
import com.brivazo.imsdk.data.domain.IMImageMessage;
import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.domain.IMTextMessage;
import com.brivazo.imsdk.data.entity.GroupContact;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.data.support.MessageType;
import com.brivazo.imsdk.manager.IMMessageManager;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.data.DataModel;
import com.jalvatro.module.im.biz.entity.prompt.SendErrorTipsMessage;
import com.jalvatro.module.im.biz.entity.prompt.SensitiveMessage;
import com.jalvatro.module.im.biz.entity.prompt.TimeLineMessage;
import com.jalvatro.module.im.sdk.APPEntrance;
import com.jalvatro.module.im.ui.view.widget.message.MessageViewType;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMMMEntityBuilder {
    private static IMMMEntityBuilder instance = new IMMMEntityBuilder();

    private IMMMEntityBuilder() {
    }

    public static IMMMEntityBuilder getInstance() {
        return instance;
    }

    /**
     * Keeps the entity returned by buildIMMessageEntity, so a null session gives null. Otherwise
     * the text is set and handed to IMMMManager.parseTextMsgHttp with the application context.
     */
    public IMTextMessage buildTextMessageEntity(SessionInfo sessionEntity, String text){
        IMTextMessage textMessage = new IMTextMessage();
        textMessage = (IMTextMessage) buildIMMessageEntity(sessionEntity,textMessage);
        if (textMessage != null) {
            textMessage.setMsgContent(text);
            IMMMManager.getInstance().parseTextMsgHttp(APPEntrance.getInstance().getContext(), textMessage);
        }else {
            textMessage = null;
        }
        return textMessage;
    }


    /**
     * The local path and remote url are stored both in their own fields and inside the JSON
     * content, with load status 1.
     */
    public IMImageMessage buildImageMessageEntity(SessionInfo sessionEntity, String path, String url){
        IMImageMessage imageMessage = new IMImageMessage();
        buildIMMessageEntity(sessionEntity,imageMessage);
        if (imageMessage != null) {
            imageMessage.setPath(path);
            imageMessage.setUrl(url);
            imageMessage.setDisplayType(IMMessageConstant.MsgDisplayType.IMAGE);
            imageMessage.setMsgContent(buildImageMessageJsonContent(path,url, 1));
        } else {
            imageMessage = null;
        }
        return imageMessage;
    }

    /**
     * Writes the keys path, url and loadStatus. On JSONException the stack trace is printed and an
     * empty string is returned.
     */
    public String buildImageMessageJsonContent(String path, String url, int loadStatus){
        String jsonContent = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("path", path);
            jsonObject.put("url", url);
            jsonObject.put("loadStatus", loadStatus);
            jsonContent = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonContent;
    }

    /**
     * Replaces the base text type with AUDIO and records path and length both in fields and in the
     * JSON content.
     */
    public IMAudioMessage buildAudioMessageEntity(SessionInfo sessionEntity, String audioPath, int audioLength){
        IMAudioMessage audioMessage = new IMAudioMessage();
        buildIMMessageEntity(sessionEntity,audioMessage);
        if (audioMessage != null){
            audioMessage.setAudioPath(audioPath);
            audioMessage.setAudiolength(audioLength);
            audioMessage.setMsgType(MessageType.AUDIO.getNetVal());
            audioMessage.setDisplayType(IMMessageConstant.MsgDisplayType.AUDIO);
            audioMessage.setMsgContent(buildAudioMessageJsonContent(audioPath, audioLength));
        } else{
            audioMessage = null;
        }
        return audioMessage;
    }

    /**
     * readStatus is always written as 1, whatever the caller passes.
     */
    public String buildAudioMessageJsonContent(String path, int length){
        String jsonContent = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("audioPath", path);
            jsonObject.put("audiolength", length);
            jsonObject.put("readStatus", 1);
            jsonContent = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonContent;
    }

    /**
     * The payload's integer type field becomes the jsonType. An empty payload, malformed JSON or a
     * missing or non-numeric type leaves jsonType unset, and the raw string is still kept as
     * content.
     */
    public IMJsonMessage buildJsonMessageEntity(SessionInfo sessionEntity, String jsonMessage){
        IMJsonMessage targetMessage = new IMJsonMessage();
        buildIMMessageEntity(sessionEntity,targetMessage);
        if (targetMessage != null) {
            targetMessage.setMsgContent(jsonMessage);
            targetMessage.setMsgType(MessageType.JSON.getNetVal());
            targetMessage.setDisplayType(IMMessageConstant.MsgDisplayType.JSON);
            if (!TextUtils.isEmpty(jsonMessage)) {
                try {
                    JSONObject json = new JSONObject(jsonMessage);
                    int jsonType = json.getInt("type");
                    targetMessage.setJsonType(jsonType);
                } catch (JSONException e) {
                }
            }
        }else{
            targetMessage = null;
        }
        return targetMessage;
    }

    public IMEmotionMessage buildEmotionMessageEntity(SessionInfo sessionEntity, String emotionMessage){
        IMEmotionMessage targetMessage = new IMEmotionMessage();
        buildIMMessageEntity(sessionEntity,targetMessage);
        if (targetMessage != null) {
            targetMessage.setMsgContent(emotionMessage);
            targetMessage.setMsgType(MessageType.EMOTION.getNetVal());
            targetMessage.setDisplayType(IMMessageConstant.MsgDisplayType.EMOTION);
        }else{
            targetMessage = null;
        }
        return targetMessage;
    }

    /**
     * Mutates and returns the given entity. With a null session it returns null and leaves the
     * passed object untouched. Defaults are text type and display, empty content and push name,
     * MSG_SENDING status, a null id and createTime in seconds from the device clock; callers
     * overwrite type and content afterwards.
     */
    public IMMessageEntity buildIMMessageEntity(SessionInfo sessionEntity, IMMessageEntity textMessage){
        if (sessionEntity == null){
            textMessage = null;
        } else{
            textMessage.setSessionId(sessionEntity.getSessionId());
            textMessage.setFromId(IMConnApi.getInstance().getLoginUserId());
            textMessage.setCreateTime(System.currentTimeMillis() / 1000);
            textMessage.setDisplayType(IMMessageConstant.MsgDisplayType.TEXT);
            textMessage.setMsgType(MessageType.TEXT.getNetVal());
            textMessage.setMsgContent("");
            textMessage.setStatus(IMMessageConstant.State.MSG_SENDING);
            textMessage.setRenderType((byte)0);
            textMessage.setPushName("");
            textMessage.setId(null);
            // The id starts from the SDK's failed-message position for this session. Once the
            // sending-ok flag is set, it is instead the last sending id plus one. For example,
            // after a build stored 57 with the flag true, the next build gets 58 whatever
            // queryFailMsgIdPos returns.
            int failMsgId = IMMessageManager.getInstance().queryFailMsgIdPos(sessionEntity.getSessionId());
            if(DataModel.getInstance().isSendingMsgIsOk()){
                failMsgId = DataModel.getInstance().getSendingMsgId() + 1;
            }
            textMessage.setMsgId(failMsgId);
            // Recording this id and raising the flag makes the next build continue the sequence
            // from it.
            DataModel.getInstance().setSendingMsgId(failMsgId);
            DataModel.getInstance().setSendingMsgIsOk(true);
        }
        return textMessage;
    }

    public TimeLineMessage buildTimeLineMessage(long create_time){
        TimeLineMessage timeLineMessage = new TimeLineMessage();
        // create_time is in seconds; Date needs milliseconds, hence the multiplication by 1000.
        timeLineMessage.setTime(new Date(create_time * 1000L));
        timeLineMessage.setDisplayType(MessageViewType.PromptType.TIME_LINE);
        return timeLineMessage;
    }

    public SendErrorTipsMessage buildSendErrorTipsMessage(Context ctx){
        // A null context falls back to the application context from APPEntrance to resolve the
        // forbid-send string resource.
        Context tempCtx = ctx == null ? APPEntrance.getInstance().getContext() : ctx;
        SendErrorTipsMessage sendErrorTipsMessage = new SendErrorTipsMessage();
        sendErrorTipsMessage.setTipMsgContent(tempCtx.getString(R.string.im_message_forbid_user_send_str));
        sendErrorTipsMessage.setDisplayType(MessageViewType.PromptType.SEND_ERROR_TIPS);
        return sendErrorTipsMessage;
    }

    public SensitiveMessage buildSensitiveMessage(String name){
        SensitiveMessage sensitiveMessage = new SensitiveMessage();
        sensitiveMessage.setDescription(name);
        sensitiveMessage.setDisplayType(MessageViewType.PromptType.SENSITIVE);
        return sensitiveMessage;
    }

    /**
     * Type 6 card with group id and name, plus a member list of the owner first, then admins, then
     * normal members, cut to the first 9. For example, an owner, 2 admins and 10 members (13 ids)
     * yield the owner, both admins and the first 6 members.
     */
    public String buildJoinGroupJson(GroupContact groupEntity){
        String jsonMessage = "";
        try {
            JSONObject json = new JSONObject();
            json.put("type", 6);
            json.put("groupid", groupEntity.getTargetId());
            json.put("groupname", groupEntity.getName());
            if (groupEntity != null) {
                ArrayList<String> tempList = new ArrayList();
                tempList.add(groupEntity.getOwnerId());
                tempList.addAll(groupEntity.getAdminIdList());
                tempList.addAll(groupEntity.getNormalIdList());
                int sMemberCount = tempList.size() > 9 ? 9 : tempList.size();
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < sMemberCount; ++i) {
                    jsonArray.put(tempList.get(i));
                }
                json.put("groupmember", jsonArray);
            }
            jsonMessage = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonMessage;
    }

    /**
     * Location card of type 33. A NaN or infinite coordinate makes put throw, so the result is an
     * empty string.
     */
    public String buildLocationJson(String address, double lat, double lng){
        String jsonMessage = "";
        try {
            JSONObject json = new JSONObject();
            json.put("type", 33);
            json.put("addr", address);
            json.put("lat", lat);
            json.put("lng", lng);
            jsonMessage = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonMessage;
    }

    /**
     * Goods card of type 34; every field, the price included, is passed and stored as a string.
     */
    public String buildGoodsJson(String goodsPrice, String goodsTitle, String goodsUrl, String targetUrl){
        String jsonMessage = "";
        try {
            JSONObject json = new JSONObject();
            json.put("type", 34);
            json.put("jumpURL", targetUrl);
            json.put("goodTitle", goodsTitle);
            json.put("goodUrl", goodsUrl);
            json.put("goodPrice", goodsPrice);
            jsonMessage = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonMessage;
    }

    /**
     * Trade card of type 35; its price uses the same goodPrice key as the goods card.
     */
    public String buildTradeJson(String trade_title, String tradeImageUrl, String orderId, String targetUrl, String price){
        String jsonMessage = "";
        try {
            JSONObject json = new JSONObject();
            json.put("type", 35);
            json.put("jumpURL", targetUrl);
            json.put("trade_title", trade_title);
            json.put("stock_imageUrl", tradeImageUrl);
            json.put("order_id", orderId);
            json.put("goodPrice", price);
            jsonMessage = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonMessage;
    }


}
