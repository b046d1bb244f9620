/*
 * Renders a chat message whose JSON content names a GIF emotion by tag, playing it in a
 * GifImageView or showing fallback error text. createView picks the mine or other layout and
 * caches the GIF view, the text view and the bubble; setMessageInfo then uses them. The tag is
 * turned into GIF bytes through EmojiParser. When bytes exist, the animation plays and gets a
 * long-press menu and a double-tap preview; otherwise the text shows, with only the double-tap
 * preview.
 */
package com.jalvatro.module.im.ui.view.widget.message.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imutils.Logger;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.libs.emoji.GifImageView;
import com.jalvatro.module.im.libs.emoji.utils.EmojiParser;
import com.jalvatro.module.im.ui.view.widget.message.MessageBaseView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理一般的用于显示Gif的ImageView消息, 双击打开大图预览
 */
public class MessageGifImageView extends MessageBaseView {
    private static final String TAG = "MessageGifImageView";

    /**
     * Shown only when EmojiParser returns bytes for the tag.
     */
    private GifImageView emotionGif;
    private TextView emotionGifText;
    /**
     * Anchor for the long-press menu.
     */
    View messageLayout;

    public MessageGifImageView(Context context, int position, IMBaseMessage entity) {
        super(context, position, entity);
    }

    public MessageGifImageView(Context context, boolean isMine, int position, IMBaseMessage entity) {
        super(context, isMine, position, entity);
    }

    @Override
    public View createView(LayoutInflater inflater, boolean isMine) {
        if (isMine) {
            // Each side uses its own layout, but both must contain the same three view IDs looked
            // up below.
            convertView = inflater.inflate(R.layout.im_mine_emotion_gif_message_item, null);
        } else {
            convertView = inflater.inflate(R.layout.im_other_emotion_gif_message_item, null);
        }

        messageLayout = convertView.findViewById(R.id.message_layout);
        emotionGif = (GifImageView)convertView.findViewById(R.id.message_emotion_gif);
        emotionGifText = (TextView)convertView.findViewById(R.id.message_emotion_gif_text);
        return convertView;
    }

    @Override
    public void setMessageInfo(final int position, IMBaseMessage entity, int type) {
        // Base rendering runs before the GIF content so both use the same entity.
        dealWithCommonView(entity);
        dealWithEmotionGifMessage(entity, isMineMessage());
    }

    private void dealWithEmotionGifMessage(final IMBaseMessage entity, boolean isMine) {
        if (null == entity || !(entity instanceof IMMessageEntity)) {
            return;
        }

        final IMMessageEntity messageEntity = (IMMessageEntity)entity;

        String msgContent = messageEntity.getMsgContent();
        String tag = decodeMessageContext(msgContent);

        // Null or empty here means the JSON failed to parse or lacked emotionTag.
        if (TextUtils.isEmpty(tag)) {
            Logger.e(TAG, "can't decode gif expression");

            emotionGif.setVisibility(View.GONE);
            emotionGifText.setText(getContext().getString(R.string.im_emoji_error_default_show));
            emotionGifText.setVisibility(View.VISIBLE);
            // Double tap stays active on the fallback text, passing the empty or null tag to the
            // preview.
            emotionGifText.setOnTouchListener(new GifDoubleClickListener(this,tag));

            return;
        }

        byte[] bytes;
        // Unlike the image emotion path, there is no try/catch here, so an exception from the
        // lookup propagates to the caller.
        bytes = EmojiParser.getInstance(getContext()).getBytesOfGif(tag);
        if (null == bytes) {
            emotionGif.setVisibility(View.GONE);
            emotionGifText.setText(getContext().getString(R.string.im_emoji_error_default_show));
            emotionGifText.setVisibility(View.VISIBLE);
            emotionGifText.setOnTouchListener(new GifDoubleClickListener(this, tag));

            return;
        }

        emotionGif.setVisibility(View.VISIBLE);
        emotionGifText.setVisibility(View.GONE);
        // Bytes are loaded before playback is started.
        emotionGif.setBytes(bytes);
        emotionGif.startAnimation();

        emotionGif.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                // Menu type 4 is the same value the image emotion view uses.
                showMenu(4, messageEntity, messageLayout);
                return true;
            }
        });

        // Set after the long-click listener. Because GifDoubleClickListener returns false, both
        // listeners see the touch sequence.
        emotionGif.setOnTouchListener(new GifDoubleClickListener(this,tag));
    }

    private String decodeMessageContext(String content) {
        String emotionTag = null;
        try {
            JSONObject object = new JSONObject(content);
            // Any missing key or malformed JSON is caught and leaves emotionTag null.
            emotionTag = object.getString("emotionTag");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return emotionTag;
    }
}
