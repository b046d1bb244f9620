/*
 * Shows a close-session message as an ordinary chat text bubble, on the sender's or the receiver's
 * side. createView picks the bubble layout and caches the content view; setMessageInfo then runs
 * the base class's common handling and fills the bubble. For a JSON close-session message it sets
 * the end text, a long-press menu and a touch listener that opens a full-screen text preview on a
 * quick double tap. The tap tracker keeps its counts inside each listener, and a new listener is
 * attached every time the message is bound.
 */
package com.jalvatro.module.im.ui.view.widget.message.biz;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.entity.expands.CloseSessionMessage;
import com.jalvatro.module.im.ui.activity.MessageActivity;
import com.jalvatro.module.im.ui.activity.PreviewTextActivity;
import com.jalvatro.module.im.ui.view.widget.message.MessageBaseView;
import com.jalvatro.module.im.ui.view.widget.message.MessageViewType;

/**
 * 关闭会话消息，以文本形式展示
 */
public class MessageCloseSeesionView extends MessageBaseView {

    private View mContentLayout;
    /**
     * Bound to the main looper in both constructors, so anything posted to it runs on the UI
     * thread.
     */
    private Handler mHandler;

    public MessageCloseSeesionView(Context context, int operationMode, IMBaseMessage messageData) {
        super(context, operationMode, messageData);
        mHandler = new Handler(Looper.getMainLooper());
    }

    public MessageCloseSeesionView(Context context, boolean showTime, int operationMode, IMBaseMessage messageData) {
        super(context, showTime, operationMode, messageData);
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public View createView(LayoutInflater layoutInflater, boolean isMine) {
        // isMine picks one of two bubble layouts; both must contain message_content and
        // content_layout, since both ids are looked up below.
        if (isMine) {
            convertView = layoutInflater.inflate(R.layout.im_mine_text_message_item, null);
        } else {
            convertView = layoutInflater.inflate(R.layout.im_other_text_message_item, null);
        }
        messageContent = (TextView) convertView.findViewById(R.id.message_content);
        mContentLayout = convertView.findViewById(R.id.content_layout);
        setViewContentLayout(mContentLayout);
        return convertView;
    }

    @Override
    public void setMessageInfo(int position, IMBaseMessage messageData, int lastReadPosition) {
        dealWithCommonView(messageData);
        dealWithTextMessage(messageData, isMineMessage());
    }

    /**
     * Set in createView and read when the text is bound, so binding has to follow view creation.
     */
    TextView messageContent;

    private void dealWithTextMessage(final IMBaseMessage messageData, final boolean isMine) {
        final IMJsonMessage data = messageData instanceof IMJsonMessage ? (IMJsonMessage) messageData : null;
        // json type 30: close session message
        if (data != null && data.getJsonType() == MessageViewType.BizJsonType.MESSAGE_JSON_TYPE_CSCLOSE) {
            final CloseSessionMessage datajson = new CloseSessionMessage(data);
            datajson.parseFromDb();
            if (datajson != null) {
                // A null or empty end text leaves the bubble showing whatever text it already
                // held, for example from an earlier bound message.
                if(!(TextUtils.isEmpty(datajson.getEndInfo()))){
                    messageContent.setText(datajson.getEndInfo());
                }
                // The long press consumes the event by returning true and hands the parsed message
                // and the bubble to the base-class menu.
                messageContent.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View view) {
                        // menu type 1
                        showMenu(1, datajson, messageContent);
                        return true;
                    }
                });
                // The preview receives getMsgContent, not the end text shown in the bubble.
                messageContent.setOnTouchListener(new onDoubleClick(datajson.getMsgContent()));
            }
        }

    }

    /**
     * 双击预览
     */
    class onDoubleClick implements View.OnTouchListener {

        /**
         * Presses counted in the current pair: 0 to 2, reset to 0 after a double tap or to 1 after
         * a slow second press.
         */
        int count = 0;

        /**
         * Millisecond clock values cast to int; only the gap between the two is used.
         */
        int firClick = 0;

        int secClick = 0;

        String content = null;

        onDoubleClick(String content) {
            this.content = content;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Only presses count; moves and releases do not change the state.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                count++;
                if (count == 1) {
                    firClick = (int) System.currentTimeMillis();
                } else if (count == 2) {
                    secClick = (int) System.currentTimeMillis();
                    // Two presses within 500 ms open the preview: presses at t and t+300 give 300
                    // < 500 and trigger it, presses at t and t+700 do not.
                    if (secClick - firClick < 500) {
                        Intent intent = new Intent(getContext(), PreviewTextActivity.class);
                        intent.putExtra("content", content);
                        intent.putExtra("type", 0);
                        getContext().startActivity(intent);
                        // The custom transition is applied only when the context is the message
                        // screen, since overridePendingTransition belongs to that activity.
                        if (getContext() instanceof MessageActivity) {
                            ((MessageActivity) getContext()).overridePendingTransition(R.anim.im_preview_enter, R.anim.im_stay);
                        }
                        // Clearing all three makes the next press start a new pair.
                        count = 0;
                        firClick = 0;
                        secClick = 0;
                    } else {
                        // too slow for a double click: treat this touch as a new first click
                        count = 1;
                        // The slow second press becomes the first of a new pair, so presses at
                        // t+700 and t+900 still count as a double tap.
                        firClick = secClick;
                        secClick = 0;
                    }
                }
            }
            // Returning false lets the view's own click and long-click handling still see the
            // touch, which keeps the long-press menu working.
            return false;
        }

    }

}
