/*
 * Picks the view class that renders one chat message. make sorts the message's display type into
 * base, business or prompt groups. The matching helper then checks the message's class and maps
 * viewType, used as an MsgViewType ordinal, to a concrete view; mine/other variants pass true or
 * false for the sender side. A helper returns null when the message class does not fit or the view
 * type belongs to another group, and make then falls back to MessageUnSupportView. One instance is
 * created eagerly and shared through getInstance.
 */
package com.jalvatro.module.im.ui.view.widget.message;

import android.content.Context;

import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imsdk.constants.IMMessageConstant;
import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.jalvatro.module.im.biz.entity.prompt.PromptMessageEntity;
import com.jalvatro.module.im.ui.view.widget.message.base.MessageAudioView;
import com.jalvatro.module.im.ui.view.widget.message.base.MessageEmotionImageView;
import com.jalvatro.module.im.ui.view.widget.message.base.MessageGifImageView;
import com.jalvatro.module.im.ui.view.widget.message.base.MessageImageView;
import com.jalvatro.module.im.ui.view.widget.message.base.MessageTextView;
import com.jalvatro.module.im.ui.view.widget.message.base.MessageUnSupportView;
import com.jalvatro.module.im.ui.view.widget.message.biz.MessageCSPromptView;
import com.jalvatro.module.im.ui.view.widget.message.biz.MessageCSTransferView;
import com.jalvatro.module.im.ui.view.widget.message.biz.MessageCloseSeesionView;
import com.jalvatro.module.im.ui.view.widget.message.biz.MessageEvaluationView;
import com.jalvatro.module.im.ui.view.widget.message.biz.MessageGoodsView;
import com.jalvatro.module.im.ui.view.widget.message.biz.MessageLocationView;
import com.jalvatro.module.im.ui.view.widget.message.biz.MessageTradesView;
import com.jalvatro.module.im.ui.view.widget.message.prompt.MessageForbidenUserTipView;
import com.jalvatro.module.im.ui.view.widget.message.prompt.MessageSenstiveView;
import com.jalvatro.module.im.ui.view.widget.message.prompt.MessageTimeLineView;

public class MessageViewFactory {

    /**
     * Created when the class loads; the private constructor keeps this the only instance.
     */
    private static MessageViewFactory factory = new MessageViewFactory();

    private MessageViewFactory() {}

    public static MessageViewFactory getInstance() {
        return factory;
    }

    public MessageBaseView make(Context context, int msgType, int viewType,
            IMBaseMessage message, int position) {
        MessageBaseView view = null;
        switch (getMessageType(message.getDisplayType())) {
            case 1:
                view = dealWithBaseTypeView(context, msgType, viewType, message);
                break;
            case 2:
                view = dealWithBizTypeView(context, msgType, viewType, message);
                break;
            case 3:
                view = dealWithPromptTypeView(context, msgType, viewType, message, position);
                break;
            default: break;
        }
        // Reached on a group/class mismatch or a viewType outside the group. The sender side is
        // true only for an IMMessageEntity whose isSend matches the logged-in user id; every other
        // message class is shown as coming from the other side.
        if (view == null) {
            boolean isMine = message instanceof IMMessageEntity
                    && ((IMMessageEntity)message).isSend(
                            IMConnApi.getInstance().getLoginUserId());
            view = new MessageUnSupportView(context, isMine, msgType, message);
        }

        return view;
    }

    // 1: base message, 2: business message, 3: prompt message
    private int getMessageType(int displayType) {
        // Base is checked first, then JSON. Everything else lands in group 3, including non-JSON
        // values that are zero or below, or at or above UNSUPPORT.
        return isBaseMessageType(displayType) ? 1
                : isMgjBizMessageType(displayType) ? 2
                : 3;
    }

    private boolean isBaseMessageType(int displayType) {
        return displayType != IMMessageConstant.MsgDisplayType.JSON && displayType > 0 && displayType < IMMessageConstant.MsgDisplayType.UNSUPPORT;
    }

    private boolean isMgjBizMessageType(int displayType) {
        return displayType == IMMessageConstant.MsgDisplayType.JSON;
    }

    private MessageBaseView dealWithBaseTypeView(Context context, int msgType, int viewType,
            IMBaseMessage message) {
        MessageBaseView view = null;
        // Only an IMMessageEntity gets a base view; any other class returns null here, which make
        // turns into the unsupported view.
        if (!(message instanceof IMMessageEntity)) {
            return view;
        }
        // viewType is read as an ordinal of MsgViewType, so reordering that enum changes which
        // view is built. A value outside its range throws ArrayIndexOutOfBoundsException. A
        // viewType from the business or prompt groups hits default and yields null.
        switch (MsgViewType.values()[viewType]) {
            case TEXT_MINE:
                view = new MessageTextView(context, true, msgType, message);
                break;
            case TEXT_OTHER:
                view = new MessageTextView(context, false, msgType, message);
                break;
            case IMAGE_MINE:
                view = new MessageImageView(context, true, msgType, message);
                break;
            case IMAGE_OTHER:
                view = new MessageImageView(context, false, msgType, message);
                break;
            case AUDIO_MINE:
                view = new MessageAudioView(context, true, msgType, message);
                break;
            case AUDIO_OTHER:
                view = new MessageAudioView(context, false, msgType, message);
                break;
            case EMOTION_MINE:
                view = new MessageEmotionImageView(context, true, msgType, message);
                break;
            case EMOTION_OTHER:
                view = new MessageEmotionImageView(context, false, msgType, message);
                break;
            case GIF_MINE:
                view = new MessageGifImageView(context, true, msgType, message);
                break;
            case GIF_OTHER:
                view = new MessageGifImageView(context, false, msgType, message);
                break;
            default:
                break;
        }
        return view;
    }

    private MessageBaseView dealWithBizTypeView(Context context, int msgType, int viewType,
            IMBaseMessage message) {
        MessageBaseView view = null;
        // Business views are built only for an IMJsonMessage.
        if (!(message instanceof IMJsonMessage)) {
            return view;
        }
        // The evaluation view takes no side flag, and the close, prompt and transfer views are
        // always built with false. Only the location, goods and trade views have mine/other pairs.
        switch (MsgViewType.values()[viewType]) {
            case JSON_EVALUATION:
                view = new MessageEvaluationView(context, msgType, message);
                break;
            case JSON_CS_CLOSE:
                view = new MessageCloseSeesionView(context, false, msgType, message);
                break;
            case JSON_CS_PROMPT:
                view = new MessageCSPromptView(context, false, msgType, message);
                break;
            case JSON_CS_TRANSFER:
                view = new MessageCSTransferView(context, false, msgType, message);
                break;
            case JSON_HX_ADRESS_MINE:
                view = new MessageLocationView(context, true, msgType, message);
                break;
            case JSON_HX_ADRESS_OTHER:
                view = new MessageLocationView(context, false, msgType, message);
                break;
            case JSON_GOODS_STOCK_MINE:
                view = new MessageGoodsView(context, true, msgType, message);
                break;
            case JSON_GOODS_STOCK_OTHER:
                view = new MessageGoodsView(context, false, msgType, message);
                break;
            case JSON_GOODS_TRADE_MINE:
                view = new MessageTradesView(context, true, msgType, message);
                break;
            case JSON_GOODS_TRADE_OTHER:
                view = new MessageTradesView(context, false, msgType, message);
                break;
            default:
                break;
        }
        return view;
    }

    private MessageBaseView dealWithPromptTypeView(Context context, int msgType,
            int viewType, IMBaseMessage message, int position) {
        MessageBaseView view = null;
        // Only a PromptMessageEntity qualifies; any other class falls through to the unsupported
        // view.
        if (!(message instanceof PromptMessageEntity)) {
            return view;
        }
        switch (MsgViewType.values()[viewType]) {
            case TIME_LINE:
                // The only view that also receives the list position passed into make.
                view = new MessageTimeLineView(context, msgType, message, position);
                break;
            case SENSITIVE:
                view = new MessageSenstiveView(context, msgType, message);
                break;
            case SEND_ERROR_TIPS:
                view = new MessageForbidenUserTipView(context, msgType, message);
                break;
            default:
                break;
        }
        return view;
    }
}
