/*
 * Wraps the SDK message manager as an eagerly created singleton that sends text, JSON, emotion,
 * audio and image messages and tells the UI through MessageUIEvent or MessageEvent posts on the
 * IMMGEvent bus. Images go through a two-step path: doSendImageMessage hands the SDK a callback,
 * and its onUpLoadImage calls uploadImage, which compresses the file to WebP, posts it
 * base64-encoded, then sends the message with the returned URL. History is read either from the
 * server through a caller callback or from the local DB, where non-empty pages are also posted to
 * the UI. Session and text parsing turn message text into link or emoji CharSequences. The only
 * shared state is mContext, which handleSessionInfo needs before it does anything.
 */
package com.jalvatro.module.im.nova;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.brivazo.imsdk.callback.IMImageCallback;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.constants.IMMessageConstant;
import com.brivazo.imsdk.data.IMDBApi;
import com.brivazo.imsdk.data.domain.IMAudioMessage;
import com.brivazo.imsdk.data.domain.IMEmotionMessage;
import com.brivazo.imsdk.data.domain.IMImageMessage;
import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.domain.IMTextMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.data.entity.UserContact;
import com.brivazo.imsdk.data.support.MessageType;
import com.brivazo.imsdk.event.MessageEvent;
import com.brivazo.imsdk.manager.IMMessageManager;
import com.brivazo.imsdk.manager.IMSessionManager;
import com.brivazo.imsdk.manager.IMUserManager;
import com.brivazo.imsdk.utils.ImageHelper;
import com.brivazo.imutils.Logger;
import com.brivazo.imutils.otto.IMMGEvent;
import com.jalvatro.module.im.biz.config.URLConstant;
import com.jalvatro.module.im.biz.data.DataModel;
import com.jalvatro.module.im.libs.bitmap.BitmapConfig;
import com.jalvatro.module.im.libs.emoji.utils.EmojiParser;
import com.jalvatro.module.im.nova.entity.RespIMUploadImg;
import com.jalvatro.module.im.nova.event.MessageUIEvent;
import com.jalvatro.module.im.ui.tools.BitmapCache;
import com.jalvatro.module.im.ui.tools.MessageImageManager;
import com.jalvatro.module.im.ui.utils.StringUtil;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the session listener so handleSessionInfo can be called for each session it receives.
 */
public class IMMMManager implements IMSessionManager.onIMSessionListener  {

    private static final String TAG = "IMMMManager";
    /**
     * Set in the static block when the class loads, so getInstance never returns null.
     */
    private static IMMMManager instance;

    public static final int MAX_ID = -1;
    /**
     * Stays null until setContext is called; until then handleSessionInfo skips parsing.
     */
    private Context mContext = null;

    static {
        instance = new IMMMManager();
    }

    private IMMMManager() {
    }

    public static IMMMManager getInstance() {
        return instance;
    }

    /**
     * Sends without posting any UI event, unlike the typed send methods below.
     */
    public void sendMessage(IMMessageEntity messageEntity) {
        IMMessageManager.getInstance().sendMessage(messageEntity);
    }

    /*
     * 发送文本消息
     */
    public void sendTextMessage(SessionInfo targetSessionInfo, String content) {
        // Builds the entity from the session and text, then reuses the overload that sends and
        // notifies the UI.
        IMTextMessage messageEntity = IMMMEntityBuilder.getInstance().buildTextMessageEntity(targetSessionInfo, content);

        sendTextMessage(messageEntity);
    }

    public void sendTextMessage(IMTextMessage messageEntity) {
        // The SDK send comes first, then the same entity object is posted to the UI.
        IMMessageManager.getInstance().sendMessage(messageEntity);
        IMMGEvent.getInstance().post(new MessageUIEvent(MessageUIEvent.Event.SEND_MESSAGE_TO_UI, messageEntity));
    }

    /*
	 * 发送图片
	 */
    public void sendImageListMessage(List<IMMessageEntity> imageMsgList) {
        long netTime = System.currentTimeMillis();

        // Only posts the list to the UI together with the current target session from DataModel;
        // nothing is uploaded here, doSendImageMessageList does that.
        MessageUIEvent updateSessionEvent = new MessageUIEvent(MessageUIEvent.Event.SEND_IMAGE_MSG_LIST_TO_UI);
        updateSessionEvent.setMsgList(imageMsgList);
        updateSessionEvent.setSessionInfo(DataModel.getInstance().getNovaTargetSession());
        IMMGEvent.getInstance().post(updateSessionEvent);

        Log.e("@debug", "sendImageListMessage:" + (System.currentTimeMillis() - netTime));
    }

    /*
	 * 发送1个图片
	 */
    public void sendImageMessage(IMImageMessage messageEntity) {
        // Posted before the upload starts, so the UI shows the message while it is still being
        // uploaded.
        IMMGEvent.getInstance().post(new MessageUIEvent(MessageUIEvent.Event.SEND_MESSAGE_TO_UI, messageEntity));

        doSendImageMessage(messageEntity);
    }

    /*
     *  发送很多图片
     */
    public void doSendImageMessageList(List<IMMessageEntity> messageEntities) {
        IMMessageEntity entity = null;
        // Entries that are not IMImageMessage are skipped; each image gets its own callback and
        // its own upload.
        for (IMMessageEntity messageEntity : messageEntities) {
            entity = messageEntity;
            if (entity instanceof IMImageMessage) {
                doSendImageMessage((IMImageMessage) entity);
            }
        }
    }
    /*
     * 发送1个图片
     */
    public void doSendImageMessage(final IMImageMessage messageEntity) {
        // A new callback per message; it captures messageEntity so onUpLoadImage can upload that
        // exact message.
        IMImageCallback imageCallback = new IMImageCallback() {

            /*
             * 上传图片
             */
            @Override
            public void onUpLoadImage() {
                Logger.d(TAG, "onUpLoadImage");
                // Passes this callback on; uploadImage forwards it to the SDK only when the
                // message already has a URL.
                uploadImage(messageEntity, this);
            }

            /*
             * sdk发送图片给服务器成功
             */
            @Override
            public void onSuccess(Object result) {
                // Results of any other type are ignored and no event is posted.
                if (result instanceof IMImageMessage) {
                    IMImageMessage entity = (IMImageMessage) result;
                    IMMGEvent.getInstance().post(new MessageEvent(MessageEvent.Event.SEND_MSG_SUCCESS, entity));
                }
            }

            @Override
            public void onFailure(int failCode, String message) {
                // The failure event carries no entity, so failCode and message do not reach
                // subscribers.
                IMMGEvent.getInstance().post(new MessageEvent(MessageEvent.Event.SEND_MSG_FAILURE));
            }
        };
        IMMessageManager.getInstance().sendImage(messageEntity, imageCallback);
    }

    public void sendJsonMessage(SessionInfo targetSessionInfo, String content) {
        IMJsonMessage messageEntity = IMMMEntityBuilder.getInstance().buildJsonMessageEntity(targetSessionInfo, content);

        sendJsonMessage(messageEntity);
    }

    public void sendJsonMessage(IMJsonMessage messageEntity) {
        IMMessageManager.getInstance().sendMessage(messageEntity);
        IMMGEvent.getInstance().post(new MessageUIEvent(MessageUIEvent.Event.SEND_MESSAGE_TO_UI, messageEntity));
    }

    public void sendEmotionMessage(IMEmotionMessage emotionMessage) {
        IMMessageManager.getInstance().sendMessage(emotionMessage);
        IMMGEvent.getInstance().post(new MessageUIEvent(MessageUIEvent.Event.SEND_MESSAGE_TO_UI, emotionMessage));
    }

    public void sendAudioMessage(IMAudioMessage audioMessage) {
        IMMessageManager.getInstance().sendMessage(audioMessage);
        IMMGEvent.getInstance().post(new MessageUIEvent(MessageUIEvent.Event.SEND_MESSAGE_TO_UI, audioMessage));
    }

    // 查看历史消息

    public void reqHistoryMsgFromServer(SessionInfo sessionEntity, IMMessageEntity earliestMessage) {
        reqHistoryMsgFromServer(sessionEntity, earliestMessage, null);
    }

    public void reqHistoryMsgFromServer(SessionInfo sessionEntity, IMMessageEntity earliestMessage, final IMValueCallback<List<IMMessageEntity>>  iCallback) {

        // Forwards every result, empty or not, to iCallback when one is given; with the
        // two-argument overload the result goes nowhere.
        IMValueCallback<List<IMMessageEntity>>  callback= new IMValueCallback<List<IMMessageEntity>>() {
            @Override
            public void onSuccess(List<IMMessageEntity> value) {
                if (value.size() == 0) {
                    if (iCallback != null) {
                        iCallback.onSuccess(value);
                    }
                } else {
                    if (iCallback != null) {
                        iCallback.onSuccess(value);
                    }
                }
            }

            @Override
            public void onFailure(int failCode, String message) {
                if (iCallback != null) {
                    iCallback.onFailure(failCode, message);
                }
            }

        };

        // earliestMessage is the anchor for the request and 15 is passed as the count argument.
        IMMessageManager.getInstance().reqHistoryMsg(sessionEntity, earliestMessage, 15, callback);
    }

    /**
     * Reads the first page from the DB with no anchor; the list is returned whether or not it is
     * empty.
     */
    public List<IMMessageEntity> queryFirstHistoryFromDB(SessionInfo sessionEntity, boolean frommerge) {
        List < IMMessageEntity > msgList = queryHistoryMsgFromDBCore(null, sessionEntity);

        // With frommerge set and nothing stored locally, the UI is told to show the history
        // progress indicator.
        if (frommerge && msgList.size() == 0) { // 需要merge
            MessageUIEvent updateSessionEvent = new MessageUIEvent(MessageUIEvent.Event.CHANGE_PROGRESS_LOAD_HISTORY_MSG);
            updateSessionEvent.setShowHistoryProgress(true);
            IMMGEvent.getInstance().post(updateSessionEvent);
        }

        if (msgList.size() > 0) {
            // Marked as a header merge without a session info update; posted only when rows were
            // found.
            MessageUIEvent updateSessionEvent = new MessageUIEvent(MessageUIEvent.Event.REQ_FIRST_HISOTYR_DATA_FROM_DB);
            updateSessionEvent.setMsgList(msgList);
            updateSessionEvent.setUpdateSessionInfo(false);
            updateSessionEvent.setFromHeaderMerge(true);
            updateSessionEvent.setSessionInfo(sessionEntity);
            IMMGEvent.getInstance().post(updateSessionEvent);
        }

        return msgList;
    }

    /**
     * Same as the first-page query but anchored on earliestMsg and posted with fromHeaderMerge
     * false; an empty page posts nothing.
     */
    public List<IMMessageEntity> queryHistoryFromDB(IMMessageEntity earliestMsg, SessionInfo sessionEntity) {
        List < IMMessageEntity > msgList = queryHistoryMsgFromDBCore(earliestMsg, sessionEntity);

        if (msgList.size() > 0) {
            MessageUIEvent updateSessionEvent = new MessageUIEvent(MessageUIEvent.Event.REQ_HISOTYR_DATA_FROM_DB, msgList);
            updateSessionEvent.setSessionInfo(sessionEntity);
            updateSessionEvent.setFromHeaderMerge(false);
            IMMGEvent.getInstance().post(updateSessionEvent);
        }

        return msgList;
    }

    private List<IMMessageEntity> queryHistoryMsgFromDBCore(IMMessageEntity earliestMsg, SessionInfo sessionEntity) {
        // With no anchor, a synthetic message is built from the session and given the largest int
        // id.
        if (earliestMsg == null) {
            earliestMsg = new IMMessageEntity();
            IMMMEntityBuilder.getInstance().buildIMMessageEntity(sessionEntity, earliestMsg);
            earliestMsg.setMsgId(Integer.MAX_VALUE);
        }

        UserContact userTarget = null;
        List<IMMessageEntity> msgList = null;
        // The contact is looked up by the session target id; a missing contact takes the
        // two-argument query.
        userTarget = IMUserManager.getInstance().findContact(sessionEntity.getTargetId());
        if (userTarget != null && IMAccountManager.getInstance().isSystemAccount(userTarget.getRoleType())) {
            // System accounts get the three-argument overload with the extra value 7.
            msgList = IMMessageManager.getInstance().queryMoreHistoryMsgFromDB(earliestMsg, 15, 7);
        } else {
            msgList = IMMessageManager.getInstance().queryMoreHistoryMsgFromDB(earliestMsg, 15);
        }

        return msgList;
    }


    public void updateMessage(IMMessageEntity ent) {
        IMMessageManager.getInstance().updateMessage(ent);
    }

    public void cancelForbiddenTargetUser(IMMessageEntity ent) {
    }

    /**
     * Does nothing while mContext is null; once set, it parses the session's last message.
     */
    @Override
    public void handleSessionInfo(SessionInfo sessionEntity) { // 耗时
        if (mContext != null) {
            parseSessionMsgHttp(mContext, sessionEntity);
        }

    }

    public void parseSessionMsgHttp(Context context, SessionInfo sessionEntity) {
        // Empty content or content starting with the special marker returns early, leaving the
        // session's httpUrl and CharSequence unchanged.
        int msgType = sessionEntity.getLastMsgType();
        String msgContent = sessionEntity.getLastMsg();

        // 以特殊标记开头的内容不做解析
        if (TextUtils.isEmpty(msgContent) || msgContent.startsWith("&$#@~^@[{:")) {
            return;
        }

        // After the early return the marker checks always pass, so only msgType decides here; with
        // type 0 the session keeps whatever httpUrl it already had.
        if (msgType != 0 && !TextUtils.isEmpty(msgContent)
                && (!msgContent.startsWith("&$#@~^@[{:") || !msgContent.endsWith(":}]&$~@#@"))) {
            sessionEntity.setHttpUrl(StringUtil.getInstance().getUrlFromText(msgContent));
        }

        // Stays empty for audio and group audio sessions without a link, so their CharSequence
        // becomes an empty string.
        CharSequence tempCs = "";

        // A link takes priority over emoji parsing; both flags are false here, while text messages
        // pass true and isMineMessage.
        if (!TextUtils.isEmpty(sessionEntity.getHttpUrl())) { // 含有链接
            tempCs = StringUtil.getInstance().getLinkCharSequence(context, msgContent, sessionEntity.getHttpUrl(), false, false);
        } else if (msgType != MessageType.AUDIO.getNetVal() && msgType != MessageType.GROUP_AUDIO.getNetVal()) {
            SpannableString cs = new SpannableString(msgContent);
            tempCs = EmojiParser.getInstance(context).emoCharsequence(cs);
        }
        sessionEntity.setCharSequence(tempCs);
    }

    /**
     * Parses each session in list order with the same context.
     */
    public void parseSessionMsgHttp(Context context, List<SessionInfo> sessionEntitys) {
        for (SessionInfo entity : sessionEntitys) {
            parseSessionMsgHttp(context, entity);
        }
    }

    public void parseTextMsgHttp(Context context, List<IMMessageEntity> incomingList) {
        // Only text messages are parsed; other message types in the list are left untouched.
        for (IMMessageEntity entity : incomingList) {
            if (entity instanceof IMTextMessage) {
                parseTextMsgHttp(context, (IMTextMessage) entity);
            }
        }
    }

    /**
     * Skipped when the type is 0, the text is empty, or the text both starts with the opening
     * marker and ends with the closing one; text with only the opening marker is still parsed. A
     * skipped entity keeps its httpUrl and CharSequence.
     */
    public void parseTextMsgHttp(Context context, IMTextMessage entity) {
        String textContent = entity.getMsgContent();

        // 被特殊标记包住的内容不做解析
        if (entity.getMsgType() != 0 && !TextUtils.isEmpty(textContent)
                && (!textContent.startsWith("&$#@~^@[{:") || !textContent.endsWith(":}]&$~@#@"))) {
            entity.setHttpUrl(StringUtil.getInstance().getUrlFromText(entity.getMsgContent()));

            CharSequence tempCs = "";
            if (!TextUtils.isEmpty(entity.getHttpUrl())) {
                tempCs = StringUtil.getInstance().getLinkCharSequence(context, entity.getMsgContent(), entity.getHttpUrl(), true, entity.isMineMessage());
            } else if (entity.getMsgType() != MessageType.AUDIO.getNetVal() && entity.getMsgType() != MessageType.GROUP_AUDIO.getNetVal()) {
                SpannableString cs = new SpannableString(entity.getMsgContent());
                tempCs = EmojiParser.getInstance(context).emoCharsequence(cs);
            }
            entity.setCharSequence(tempCs);
        }
    }



    /**
     * 根据URL定制URL，去上传图片数据到服务器
     * @param imageMessage
     */
    final void uploadImage(final IMImageMessage imageMessage, final IMImageCallback iCallback) {
        // An empty URL means the image has not been uploaded yet; otherwise the message is sent
        // straight away with iCallback.
        if (TextUtils.isEmpty(imageMessage.getUrl())) {
            // Compresses the file at getPath() into WebP bytes using the given limits; a null
            // result is handled like an undecodable bitmap.
            byte[] imageData = ImageHelper.decodeBitmapFromFileWithLQByteArr(imageMessage.getPath(), Bitmap.CompressFormat.WEBP,
                    800, 1000,
                    1048576, 90);

            final Bitmap finalPostBitmap;
            if (imageData != null) {
                // The bytes are decoded back into a Bitmap to get the width and height to send and
                // to write to the cache after upload.
                finalPostBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            } else {
                finalPostBitmap = null;
            }

            // On this failure path the status is set to failure, stored, and posted to the UI;
            // iCallback is never called.
            if (finalPostBitmap == null) {
                TDebug.debug(TAG, "bitmap LOAD FIAL ");
                imageMessage.setStatus(IMMessageConstant.State.MSG_FAILURE);
                IMDBApi.getInstance().insertOrUpdateMessage(imageMessage);
                IMMGEvent.getInstance().post(new MessageUIEvent(MessageUIEvent.Event.UPDATE_MESSAGE, imageMessage));
            } else {
                try {
                    long nCurTime = System.currentTimeMillis();
                    // Base64.DEFAULT wraps lines, so the newlines are removed to keep the data URI
                    // on one line.
                    String dataBase = "data:image/webp;base64," + Base64.encodeToString(imageData, Base64.DEFAULT);
                    dataBase = dataBase.replace("\n", "");
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("im_file", "" + dataBase);
                    params.put("width", "" + finalPostBitmap.getWidth());
                    params.put("height", "" + finalPostBitmap.getHeight());
                    final long encodeEndTime = System.currentTimeMillis();
                    TDebug.debug(TAG, "encode coast_time " + (encodeEndTime - nCurTime));

                    // The form carries the data URI as im_file plus the decoded bitmap's width and
                    // height.
                    APIHelper.getInstance().post3(null, URLConstant.URL.IM_UPLOAD_IMAGE, params, RespIMUploadImg.class, new HttpCallBackBiz<RespIMUploadImg>() {

                        @Override
                        public void onSuccess(RespIMUploadImg result) {
                            TDebug.debug(TAG, "upload coast time" + (System.currentTimeMillis() - encodeEndTime));
                            // The returned picture URL is URL-encoded; the decoded form becomes
                            // the message URL and cache key, and stays empty if decoding throws.
                            String bigPicUrl = result.getRst().getPic();
                            String decode_bigPicUrl = "";
                            try {
                                decode_bigPicUrl = URLDecoder.decode(bigPicUrl, "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            String path = imageMessage.getPath();
                            imageMessage.setUrl(decode_bigPicUrl);
                            imageMessage.setStatus(IMMessageConstant.State.MSG_SUCCESS);
                            imageMessage.setLoadStatus(IMMessageConstant.State.IMAGE_LOADED_SUCCESS);
                            // The content JSON takes the local path and the raw, still-encoded
                            // URL, with 3 as the third argument.
                            String message_content = IMMMEntityBuilder.getInstance().buildImageMessageJsonContent(path, bigPicUrl, 3);
                            imageMessage.setMsgContent(message_content);
                            // The UI gets the updated message before the SDK send, which passes a
                            // null callback, so the IMImageCallback hears nothing from this send.
                            IMMGEvent.getInstance().post(new MessageUIEvent(MessageUIEvent.Event.UPDATE_MESSAGE, imageMessage));

                            IMMessageManager.getInstance().sendMessage(imageMessage, null);

                            try {
                                // Saves the uploaded bitmap under the path derived from the
                                // decoded URL and drops the cached small image keyed by the local
                                // path; an OutOfMemoryError here is caught after the message was
                                // already sent.
                                String cacheKey = MessageImageManager.getInstance().getImagePath(decode_bigPicUrl);
                                BitmapConfig.saveBitmap(finalPostBitmap, cacheKey);
                                String smallKey = MessageImageManager.getInstance().getSmallImageCachePath(path);
                                BitmapCache.getInstance().remove(smallKey);
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            }
                        }

                        /**
                         * 错误请求回调
                         *
                         * @param error
                         */
                        @Override
                        public void onFail(Exception error) {
                            // A failed upload is stored as MSG_FAILURE and pushed to the UI, the
                            // same as a bitmap that fails to load.
                            imageMessage.setStatus(IMMessageConstant.State.MSG_FAILURE);
                            IMDBApi.getInstance().insertOrUpdateMessage(imageMessage);
                            IMMGEvent.getInstance().post(new MessageUIEvent(MessageUIEvent.Event.UPDATE_MESSAGE, imageMessage));
                        }
                    });
                } catch (Exception e) {
                    // Exceptions while building or starting the request are only logged, so the
                    // message status is not changed.
                    TDebug.error("IMMManger", "##IMMManger## error = " + e.toString());
                    e.printStackTrace();
                }
            }

        } else {
            // 已经上传
            IMMessageManager.getInstance().sendMessage(imageMessage, iCallback);
        }
    }


    /**
     * Must be called before handleSessionInfo can parse anything.
     */
    public void setContext(Context context) {
        mContext = context;
    }

}
