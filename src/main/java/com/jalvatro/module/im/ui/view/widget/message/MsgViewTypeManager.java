/*
 * Maps a chat message to an integer view type for its row. getViewType first sorts the displayType
 * into the base, business or local-prompt category, then a per-category method checks the entity's
 * class and picks a MsgViewType. Most kinds split into a mine and an other variant by comparing
 * the sender with the logged-in user from IMConnApi. The result is the constant's ordinal, so the
 * numbers follow MsgViewType's declaration order and shift if that enum is reordered, and every
 * unmatched case yields INVALID's ordinal.
 */
package com.jalvatro.module.im.ui.view.widget.message;

import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imsdk.constants.IMMessageConstant;
import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.jalvatro.module.im.biz.entity.prompt.PromptMessageEntity;
import com.jalvatro.module.im.libs.emoji.utils.EmojiParser;
import com.jalvatro.module.im.ui.view.widget.message.MessageViewType.BizJsonType;
import com.jalvatro.module.im.ui.view.widget.message.MessageViewType.PromptType;

/**
 * 获取当前消息的ViewType
 */
public class MsgViewTypeManager {

    /**
     * Created eagerly when the class loads; the manager keeps no other state, so one shared
     * instance serves all callers.
     */
    private static MsgViewTypeManager instance = new MsgViewTypeManager();
    private MsgViewTypeManager(){};

    public static MsgViewTypeManager getInstance(){
        return instance;
    }

    /**
     * Example: displayType 3 falls in the base range and goes to dealWithBaseTypeView; displayType
     * 9 is neither base nor 5, so it is treated as a prompt and yields TIME_LINE's ordinal.
     */
    public int getViewType(IMBaseMessage entity){
        int viewType = MsgViewType.INVALID.ordinal();
        switch (getMessageType(entity.getDisplayType())){
            case MessageViewType.MESSAGE_TYPE_BASE:
                viewType = dealWithBaseTypeView(entity);
                break;
            case MessageViewType.MESSAGE_TYPE_BIZ:
                viewType = dealWithBizTypeView(entity);
                break;

            case MessageViewType.MESSAGE_TYPE_PROMPT:
                viewType = dealWithPromptTypeView(entity);
                break;

            default:
                viewType = MsgViewType.INVALID.ordinal();
                break;
        }

        return viewType;
    }

    private int dealWithPromptTypeView(IMBaseMessage entity){
        // The prompt category receives every displayType outside the base range that is not 5,
        // including 0 and negatives, so a non-prompt entity or a code other than 8, 9 or 10 ends
        // as INVALID.
        if (!(entity instanceof PromptMessageEntity)){
            return MsgViewType.INVALID.ordinal();
        }
        
        if(entity.getDisplayType() == PromptType.TIME_LINE){
        	return MsgViewType.TIME_LINE.ordinal();
        }else if(entity.getDisplayType() == PromptType.SENSITIVE){
        	return MsgViewType.SENSITIVE.ordinal();
        } else if (entity.getDisplayType() == PromptType.SEND_ERROR_TIPS) {
        	return MsgViewType.SEND_ERROR_TIPS.ordinal();
        }
        
        return MsgViewType.INVALID.ordinal();
    }

    private int dealWithBizTypeView(IMBaseMessage entity){
        if (!(entity instanceof IMJsonMessage)){
            return MsgViewType.INVALID.ordinal();
        }

        IMJsonMessage jsonMsg = (IMJsonMessage)entity;

        // Only the location, stock and trade branches split on this flag; json types not listed
        // below, such as order or refund, reach the final INVALID.
        boolean sendFlag = jsonMsg.isSend(IMConnApi.getInstance().getLoginUserId());
        if (jsonMsg.getJsonType() == BizJsonType.MESSAGE_JSON_TYPE_EVALUATION){
            return MsgViewType.JSON_EVALUATION.ordinal();
        }
        
        if (jsonMsg.getJsonType() == BizJsonType.MESSAGE_JSON_TYPE_CSCLOSE){
            return MsgViewType.JSON_CS_CLOSE.ordinal();
        }
        
        if (jsonMsg.getJsonType() == BizJsonType.MESSAGE_JSON_TYPE_QUESTIONPROMPT){
            return MsgViewType.JSON_CS_PROMPT.ordinal();
        }
        
        if (jsonMsg.getJsonType() == BizJsonType.MESSAGE_JSON_TYPE_CSTRANSFERPROMPT){
            return MsgViewType.JSON_CS_TRANSFER.ordinal();
        }

        if (jsonMsg.getJsonType() == BizJsonType.MESSAGE_JSON_TYPE_LOCATION){
            return sendFlag ? MsgViewType.JSON_HX_ADRESS_MINE.ordinal() : MsgViewType.JSON_HX_ADRESS_OTHER.ordinal();
        }
        
        if (jsonMsg.getJsonType() == BizJsonType.MESSAGE_JSON_TYPE_STOCK){
            return sendFlag ? MsgViewType.JSON_GOODS_STOCK_MINE.ordinal() : MsgViewType.JSON_GOODS_STOCK_OTHER.ordinal();
        }
        
        if (jsonMsg.getJsonType() == BizJsonType.MESSAGE_JSON_TYPE_TRADE){
            return sendFlag ? MsgViewType.JSON_GOODS_TRADE_MINE.ordinal() : MsgViewType.JSON_GOODS_TRADE_OTHER.ordinal();
        }
        
        return MsgViewType.INVALID.ordinal();
    }
    
    private int dealWithBaseTypeView(IMBaseMessage entity){
        if (!(entity instanceof IMMessageEntity)){
            return MsgViewType.INVALID.ordinal();
        }

        IMMessageEntity baseEntity = (IMMessageEntity) entity;
        // True when the logged-in user sent the message, which selects the MINE variant in each
        // branch below.
        boolean sendFlag = baseEntity.isSend(IMConnApi.getInstance().getLoginUserId()); 
        // 文本
        if (baseEntity.getDisplayType() == IMMessageConstant.MsgDisplayType.TEXT){
            return sendFlag ?  MsgViewType.TEXT_MINE.ordinal() : MsgViewType.TEXT_OTHER.ordinal();
        }
       
        // 语音
        if (baseEntity.getDisplayType() == IMMessageConstant.MsgDisplayType.AUDIO){
            return sendFlag ? MsgViewType.AUDIO_MINE.ordinal() : MsgViewType.AUDIO_OTHER.ordinal();
        }

        // 图片
        if (baseEntity.getDisplayType() == IMMessageConstant.MsgDisplayType.IMAGE){
            return sendFlag ? MsgViewType.IMAGE_MINE.ordinal() : MsgViewType.IMAGE_OTHER.ordinal();
        }
        
        // 表情
    	if (baseEntity.getDisplayType() == IMMessageConstant.MsgDisplayType.EMOTION){
            // EmojiParser.isGif checks the emotion content to choose an animated GIF row over a
            // static emotion row.
            if (EmojiParser.isGif(baseEntity.getMsgContent())){// GIF格式
                return sendFlag ?  MsgViewType.GIF_MINE.ordinal() : MsgViewType.GIF_OTHER.ordinal();
            }else{
                return sendFlag ?  MsgViewType.EMOTION_MINE.ordinal() : MsgViewType.EMOTION_OTHER.ordinal();
            }
        }

        return MsgViewType.INVALID.ordinal();
    }

    /**
     * Checks run in order: base first, then business (5 only), and everything else is prompt, so
     * this never returns INVALID.
     */
    private int getMessageType(int type){
       //part.base
        if (isBaseMessageType(type)){
            return MessageViewType.MESSAGE_TYPE_BASE;
        } else
       // 业务消息
        if (isMgjBizMessageType(type)){
            return MessageViewType.MESSAGE_TYPE_BIZ;
        } else
       // 本地提示消息
            return MessageViewType.MESSAGE_TYPE_PROMPT;
    }

    // displayType 5 属于业务消息，不算基础消息
    private boolean isBaseMessageType(int type){
        return type != 5 && type > MessageViewType.MESSAGE_TYPE_INVALID && type < MessageViewType.MESSAGE_TYPE_BASE_LIMIT;
    }

    private boolean isMgjBizMessageType(int type){
        return type == 5;
    }

}
