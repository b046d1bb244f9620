/*
 * Compound row that inflates view_buy_record into itself and shows a name with an icon and an
 * arrow. setText swaps both images and the text colour: state 0 gives the unselected icons and
 * grey text, and any other value gives the selected ones and black.
 */
package com.brivazo.transformer.edit.label.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivazo.transformer.R;

public class BuyRecordView extends RelativeLayout {

    private RelativeLayout mRootRl;
    private ImageView mIconIv;
    private TextView mNameTv;
    private ImageView mGoIv;

    /**
     * Each constructor chains to the three-argument one, so initView runs exactly once whichever
     * is used.
     */
    public BuyRecordView(Context context) {
        this(context, null);
    }

    public BuyRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_buy_record, this);
        mRootRl = (RelativeLayout) findViewById(R.id.rl_add_label_buy_record);
        mIconIv = (ImageView) findViewById(R.id.iv_icon);
        mNameTv = (TextView) findViewById(R.id.tv_name);
        mGoIv = (ImageView) findViewById(R.id.iv_buy_record_go);
    }

    public void setText(String text, int state/*0表示未选中，1表示已选中*/) {
        mNameTv.setText(text);
        if (state == 0) {
            mIconIv.setImageResource(R.drawable.icon_buyed_unselect);
            mGoIv.setImageResource(R.drawable.icon_arrow_default);
            mNameTv.setTextColor(getResources().getColor(R.color.text_999));

        } else {
            mIconIv.setImageResource(R.drawable.icon_buyed_select);
            mGoIv.setImageResource(R.drawable.icon_arrow_edit);
            mNameTv.setTextColor(getResources().getColor(R.color.black));
        }
    }
}
