/*
 * Renders a time separator row in the chat list. createView inflates the title and divider views.
 * setMessageInfo shows the text that DateUtil.getTimeDiffDesc builds from a TimeLineMessage's
 * time, and ignores other message types.
 */
package com.jalvatro.module.im.ui.view.widget.message.prompt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.entity.prompt.TimeLineMessage;
import com.jalvatro.module.im.ui.utils.DateUtil;
import com.jalvatro.module.im.ui.view.widget.message.MessageBaseView;

/**
 * 消息时间线
 */
public class MessageTimeLineView extends MessageBaseView {

    private TextView mTimeTile;
    private View mTimeDiver;

    public MessageTimeLineView(Context context, int dir, IMBaseMessage message, int position) {
        super(context, dir, message, position);
    }

    @Override
    public View createView(LayoutInflater inflater, boolean isSend) {
        convertView = inflater.inflate(R.layout.im_message_item_title_time, null);
        mTimeTile = (TextView) convertView.findViewById(R.id.time_title);
        mTimeDiver = convertView.findViewById(R.id.time_diver);
        return convertView;
    }

    @Override
    public void setMessageInfo(int position, IMBaseMessage message, int count) {
        if (message instanceof TimeLineMessage) {
            TimeLineMessage messageTimeline = (TimeLineMessage) message;
            mTimeTile.setText(DateUtil.getTimeDiffDesc(messageTimeline.getTime()));
            // The divider shows only on the last row. For a count of 5, position 4 shows it and
            // positions 0 to 3 hide it.
            mTimeDiver.setVisibility(position == count - 1 ? View.VISIBLE : View.GONE);
        }
    }
}
