/*
 * Editing stage that caps tags at ten and routes taps on spirits to edit flows. A listener
 * installed in the constructor counts tags as they are added or deleted and sets this stage as
 * their click and long-click handler; text stickers get only the click handler. A long press opens
 * a lazily created operation popup, a tap on a tag starts editing it, and a tap on a text sticker
 * goes to the optional reedit listener. Editing removes the tag from the stage and announces it by
 * broadcast.
 */
package com.brivazo.transformer.edit.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.brivazo.transformer.utils.manager.ResourceManager;
import com.brivazo.transformer.utils.manager.TagManager;
import com.brivazo.transformersdk.LightlyTag;
import com.brivazo.transformersdk.Spirit;
import com.brivazo.transformersdk.Stage;
import com.brivazo.transformersdk.Tag;
import com.brivazo.transformersdk.TextSticker;
import com.brivazo.transformersdk.data.LightlyTagData;
import com.brivazo.transformersdk.data.TagData;

public class Stage4Edit extends Stage
implements View.OnClickListener, View.OnLongClickListener {

    private static final int MAX_TAG_COUNT = 10;
    private SpiritOperationPopup mOperationPopup;
    /**
     * Changed only by the edit listener and only when needListenTag is true; with false it stays
     * 0, so the cap in addTag and addLightlyTag never blocks.
     */
    int mTagCount;
    private ITextStickerReeditListener mTextStickerReeditListener;
    public Stage4Edit(Context context, boolean needListenTag) {
        this(context, null, needListenTag);
    }

    public Stage4Edit(Context context, AttributeSet attrs, final boolean needListenTag) {
        super(context, attrs);
        setOnSpiritEditListener(new OnSpiritEditListener() {
            @Override
            public void onSpiritEdit(TYPE type, Spirit spirit) {
                if (spirit != null) {
                    // Tag and LightlyTag share one counter, so together they are limited to
                    // MAX_TAG_COUNT.
                    if (spirit instanceof Tag || spirit instanceof LightlyTag) {
                        if (needListenTag) {
                            if (type == TYPE.ADD) {
                                spirit.setOnLongClickListener(Stage4Edit.this);
                                spirit.setOnClickListener(Stage4Edit.this);
                                // Lightly tags also start their light animation when added.
                                if (spirit instanceof LightlyTag) {
                                    ((LightlyTag) spirit).setNeedAnimation(true);
                                    ((LightlyTag) spirit).startLight();
                                }
                                mTagCount++;
                            } else if (type == TYPE.DELETE) {
                                mTagCount--;
                            }
                        }
                    } else if (spirit instanceof TextSticker) {
                        spirit.setOnClickListener(Stage4Edit.this);
                    }
                }
            }
        });
    }

    @Override
    public void addTag(TagData data) {
        // Requests at or above the cap are dropped silently, e.g. an eleventh tag when ten are
        // counted.
        if (mTagCount < MAX_TAG_COUNT){
            super.addTag(data);
        }
    }

    @Override
    public void addLightlyTag(LightlyTagData data) {
        if (mTagCount < MAX_TAG_COUNT){
            super.addLightlyTag(data);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v instanceof Spirit) {
            // The popup is created on the first long press and reused afterwards, always bound to
            // this stage.
            if (mOperationPopup == null) {
                mOperationPopup = new SpiritOperationPopup(this);
            }
            mOperationPopup.show((Spirit) v);
        }
        // Returns false, so the long press is not reported as consumed.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof Tag || v instanceof LightlyTag) {
            editTag((Spirit) v);
        } else if (v instanceof TextSticker) {
            if (mTextStickerReeditListener != null) {
                mTextStickerReeditListener.onReedit((TextSticker) v);
            }
        }
    }

    public void setTextStickerReeditListener(
            ITextStickerReeditListener textStickerReeditListener) {
        mTextStickerReeditListener = textStickerReeditListener;
    }

    public void editTag(Spirit spirit) {
        // Tag: its saved data goes to the tag manager before the tag leaves the stage, then a
        // broadcast signals the modify state.
        if (spirit instanceof Tag) {
            TagManager tagMgr = (TagManager) ResourceManager.getInstance(
                    getContext()).getManager("tag_manager");
            tagMgr.startModify((TagData) spirit.saveData());
            detachSpiritFromStage(spirit);

            Intent tagModify = new Intent();
            tagModify.setAction("tag_in_modify");
            getContext().sendBroadcast(tagModify);
        } else if (spirit instanceof LightlyTag) {
            // Lightly tag: detached first, then its saved data travels as a Parcelable extra in
            // the broadcast, so LightlyTagData must implement Parcelable for the cast to succeed;
            // other spirit types are ignored.
            detachSpiritFromStage(spirit);

            LightlyTagData lightlyTagData = (LightlyTagData) spirit.saveData();

            Intent modifyIntent = new Intent();
            modifyIntent.setAction("lightly_tag_in_modify");
            modifyIntent.putExtra("lightly_tag_data_picked", (Parcelable) lightlyTagData);
            getContext().sendBroadcast(modifyIntent);
        }
    }

    public interface ITextStickerReeditListener {

        void onReedit(TextSticker ts);
    }

}
