/*
 * Provides a text-editing panel that inflates its layout into itself and routes clicks on four
 * children through one onClick, which tells them apart by reference. Cancel and done go to the
 * optional IEditListener, and done passes the current text. Clear empties the field, and tapping
 * the field moves the cursor to the end. show and hide switch between visible and GONE, so a
 * hidden panel takes no layout space.
 */
package com.brivazo.transformer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.brivazo.transformer.R;

/**
 * 文字编辑框.
 */
public class TextStickerEditView extends RelativeLayout implements View.OnClickListener {

    private View mCancelBtn;
    private EditText mContentEt;
    private View mClearIv;
    private View mDoneBtn;

    private IEditListener mIEditListener;


    public TextStickerEditView(Context context) {
        super(context);
        init();
    }

    public TextStickerEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextStickerEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Every constructor runs this first, because setTextContent, getTextContent and onClick
     * dereference mContentEt. Inflating with attachToRoot true makes the layout children children
     * of this view, so findViewById finds them.
     */
    private void init() {

        setBackgroundColor(getResources().getColor(R.color.life_textSticker_et_bg));

        LayoutInflater.from(getContext()).inflate(R.layout.view_text_sticker_edit, this, true);

        mCancelBtn = findViewById(R.id.close_btn);
        mCancelBtn.setOnClickListener(this);
        mContentEt = (EditText) findViewById(R.id.content_et);
        mContentEt.setOnClickListener(this);
        mClearIv = findViewById(R.id.clear_iv);
        mClearIv.setOnClickListener(this);
        mDoneBtn = findViewById(R.id.done_btn);
        mDoneBtn.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // With no listener set, cancel and done taps do nothing.
        if (v == mCancelBtn) {
            if (mIEditListener != null) {
                mIEditListener.onCancel();
            }
        } else if (v == mContentEt) {
            mContentEt.setSelection(mContentEt.getText().toString().length());
        } else if (v == mClearIv) {
            mContentEt.setText("");
        } else if (v == mDoneBtn) {
            if (mIEditListener != null) {
                mIEditListener.onDone(mContentEt.getText().toString());
            }
        }
    }


    public void setOnEditListener(IEditListener listener) {
        this.mIEditListener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }


    public void setTextContent(String text) {
        mContentEt.setText(text);
    }

    public String getTextContent() {
        return mContentEt.getText().toString();
    }

    /**
     * onDone receives the field's text as it stands at the moment of the tap.
     */
    public interface IEditListener {

        void onCancel();

        void onDone(String content);
    }
}
