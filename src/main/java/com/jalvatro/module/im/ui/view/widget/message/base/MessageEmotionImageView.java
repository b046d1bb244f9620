/*
 * Renders a chat message whose JSON content names an emotion by tag, showing either the emotion
 * image or a fallback error text. createView inflates the mine or other layout and caches its
 * child views. setMessageInfo must run after that, because it uses the cached views. It reads the
 * tag from the JSON, looks up a drawable through EmojiParser, and toggles between image and text.
 * It also attaches a long-press menu and a double-tap preview.
 */
package com.jalvatro.module.im.ui.view.widget.message.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imutils.Logger;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.libs.emoji.utils.EmojiParser;
import com.jalvatro.module.im.ui.view.widget.message.MessageBaseView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MessageEmotionImageView 用于显示图片表情消息, 双击表情大图预览
 */

public class MessageEmotionImageView extends MessageBaseView {
    private static final String TAG = "MessageEmotionImageView";

    /**
     * Visible only when the tag resolves to a drawable. Hidden in the fallback cases.
     */
    private ImageView emotionImage;
    /**
     * Shows the default error string whenever the tag is empty or has no drawable.
     */
    private TextView emotionImageText;
    /**
     * The bubble passed to showMenu so the menu can be placed against it.
     */
    View messageLayout;

    public MessageEmotionImageView(Context context, int position, IMBaseMessage entity) {
        super(context, position, entity);
    }

    public MessageEmotionImageView(Context context, boolean isMine, int position, IMBaseMessage entity) {
        super(context, isMine, position, entity);
    }

    @Override
    public View createView(LayoutInflater inflater, boolean isMine) {
        if (isMine) {
            // Inflated with a null parent, so the layout's root layout params are not applied
            // here.
            convertView = inflater.inflate(R.layout.im_mine_emotion_image_message_item, null);
        } else {
            convertView = inflater.inflate(R.layout.im_other_emotion_image_message_item, null);
        }

        messageLayout = convertView.findViewById(R.id.message_layout);
        emotionImage = (ImageView) convertView.findViewById(R.id.message_emotion_image);
        emotionImageText = (TextView)convertView.findViewById(R.id.message_emotion_image_text);
        return convertView;
    }

    @Override
    public void setMessageInfo(final int position, IMBaseMessage entity, int type) {
        // Shared rendering from the base view runs first, then the emotion-specific content.
        dealWithCommonView(entity);
        dealWithEmotionImageMessage(entity, isMineMessage());
    }

    private void dealWithEmotionImageMessage(final IMBaseMessage entity, boolean isMine) {
        if (null == entity || !(entity instanceof IMMessageEntity)) {
            return;
        }

        final IMMessageEntity messageEntity = (IMMessageEntity)entity;

        String msgContent = messageEntity.getMsgContent();
        String tag = decodeMessageContext(msgContent);
        // An empty or null tag means the JSON was bad or had no emotionTag. The text fallback
        // still gets a double-tap listener, which opens the preview with that empty or null tag.
        if (TextUtils.isEmpty(tag)) {
            Logger.e(TAG, "can't decode image expression");

            emotionImage.setVisibility(View.GONE);
            emotionImageText.setText(getContext().getString(R.string.im_emoji_error_default_show));
            emotionImageText.setVisibility(View.VISIBLE);
            emotionImageText.setOnTouchListener(new EmotionDoubleClickListener(this, tag));

            return;
        }

        try {
            Drawable drawable;
            // A null return means the tag is not known, which is handled like an undecodable tag.
            drawable = EmojiParser.getInstance(getContext()).getDrawable(tag);
            if (null == drawable) {
                emotionImage.setVisibility(View.GONE);
                emotionImageText.setText(getContext().getString(R.string.im_emoji_error_default_show));
                emotionImageText.setVisibility(View.VISIBLE);
                emotionImageText.setOnTouchListener(new EmotionDoubleClickListener(this, tag));

                return;
            }

            emotionImageText.setVisibility(View.GONE);
            emotionImage.setVisibility(View.VISIBLE);
            emotionImage.setImageDrawable(drawable);

            // 设置emotionImage长按事件
            emotionImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View arg0) {
                    // Passes menu type 4 with the bubble as anchor. Returning true consumes the
                    // long press so it does not also count as a click.
                    showMenu(4, messageEntity, messageLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            // Any failure in the lookup or view update is printed and swallowed, leaving
            // visibility as it was. Execution still falls through to attach the touch listener.
            e.printStackTrace();
        }


        // Reached only when a tag was decoded, so the preview always gets a non-empty tag here.
        emotionImage.setOnTouchListener(new EmotionDoubleClickListener(this, tag));
    }

    private String decodeMessageContext(String content) {
        String emotionTag = null;
        try {
            JSONObject object = new JSONObject(content);
            // getString throws if the key is absent, so a missing key and malformed JSON both end
            // with null.
            emotionTag = object.getString("emotionTag");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return emotionTag;
    }
}
