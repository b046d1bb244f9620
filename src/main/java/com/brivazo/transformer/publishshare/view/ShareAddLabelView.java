/*
 * Builds a horizontal row of selectable tag labels from ShareLabel items. setData stores the list,
 * and initView adds one styled FontTextView for each non-null label, each with a 10dp right
 * margin. Each view carries its label as the view tag and is indexed by label id in mTextViewMap.
 * setSelected later looks a view up by id to switch its selected state and text colour. Clicks go
 * to an optional OnTagClickListener.
 */
package com.brivazo.transformer.publishshare.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.utils.Utils;
import com.brivazo.transformer.R;
import com.jalvatro.bizcommon.commonapi.modle.ShareLabel;
import com.ixronex.view.Fonts.FontTextView;
import com.taltedex.amutil.ArrayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShareAddLabelView extends LinearLayout {


    public ShareAddLabelView(Context context) {
        this(context, null);
    }

    public ShareAddLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareAddLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMarginRight = Utils.dip2px(context, 10.0f);
    }

    private ArrayList<ShareLabel> mShareLabels;
    /**
     * Keyed by ShareLabel.id. When ids repeat, only the last view is kept, so setSelected reaches
     * only that one.
     */
    private Map<Integer, TextView> mTextViewMap = new HashMap<>();

    private int mTextSize = 13;
    private int mDefaultColor = Color.parseColor("#999999");
    private int mSelectedColor = Color.parseColor("#FA565A");


    /**
     * Existing children are not removed, so each call appends another set of views to the row.
     */
    public void setData(ArrayList<ShareLabel> shareLabels) {
        mShareLabels = shareLabels;
        initView();
    }

    private int mMarginRight;

    private void initView() {
        // A list that ArrayUtils.isListEmpty reports as empty adds nothing.
        if (ArrayUtils.isListEmpty(mShareLabels)) {
            return;
        }
        for (ShareLabel label : mShareLabels) {
            if (label == null) {
                continue;
            }
            FontTextView textView = new FontTextView(getContext());
            ViewGroup.LayoutParams layoutParams
                    = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            int p1 = Utils.dip2px(getContext(), 7.0f);
            int p2 = Utils.dip2px(getContext(), 6.0f);
            textView.setPadding(p2, p1, p2, p1);
            // The text colour and the view's selected state, which the selector background reads,
            // both follow label.isSelected(), so they agree from the first draw.
            if (label.isSelected()) {
                textView.setTextColor(mSelectedColor);
            } else {
                textView.setTextColor(mDefaultColor);
            }
            textView.setSelected(label.isSelected());
            textView.setText(label.tag_name);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.selector_share_add_label);

            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read at click time, so a listener set after setData
                    // still receives clicks.
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onClick(view);
                    }
                }
            });

            // The ShareLabel is stored as the tag, so the click receiver can find which label was
            // tapped from the view it is given.
            textView.setTag(label);
            mTextViewMap.put(label.id, textView);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, mMarginRight, 0);

            addView(textView, params);
        }
    }


    /**
     * Unknown ids are ignored. Only the view changes; the ShareLabel's own selected flag is not
     * touched.
     */
    public void setSelected(int id, boolean selected) {
        TextView textView = mTextViewMap.get(id);
        if (textView != null) {
            textView.setSelected(selected);
            if (selected) {
                textView.setTextColor(mSelectedColor);
            } else {
                textView.setTextColor(mDefaultColor);
            }
        }
    }

    OnTagClickListener mOnTagClickListener;

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        // Null is ignored, so once a listener is set it cannot be cleared through this method.
        if (onTagClickListener != null) {
            this.mOnTagClickListener = onTagClickListener;
        }
    }

    public interface OnTagClickListener {
        void onClick(View view);
    }


}
