/*
 * A compound row made of an icon, a read-only name, an editable field and a delete button,
 * inflated from view_lable_text. setText picks the mode: brand and location show the read-only
 * text, price shows the EditText, and each mode swaps its icon and shows or hides the delete
 * button by whether the text is empty. The last mode is kept in curType, so the delete button can
 * clear the row in that same mode before calling the listener given to setOnDeleteClickListener.
 * checkPriceIcon updates the price look without writing the text, for use from a text watcher.
 */
package com.brivazo.transformer.edit.Lable.View;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivazo.transformer.R;

public class LableText extends RelativeLayout {
    ImageView ivDelete, ivIcon;
    TextView tvName;
    /**
     * Public so the owner can read, watch and select the price text directly.
     */
    public EditText etName;

    LableModle lableModle;
    /**
     * Display modes passed to setText; PRICE is the only one that uses etName.
     */
    public static final int BRAND = 0, LOCATION = 1, PRICE = 2;
    /**
     * Mode from the last setText or checkPriceIcon call. The delete button reapplies it with empty
     * text.
     */
    int curType;

    public LableText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LableText(Context context) {
        super(context);
        initView();
    }

    public LableText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_lable_text,this);
        ivDelete= (ImageView) findViewById(R.id.iv_delete);
        ivIcon= (ImageView) findViewById(R.id.iv_icon);
        tvName= (TextView) findViewById(R.id.tv_name);
        etName= (EditText) findViewById(R.id.et_name);
        ivDelete.setImageDrawable(getResources().getDrawable(R.drawable.icon_delete));
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears first and then notifies, so the listener already sees an empty row. In
                // price mode this empties etName and fires any watcher on it.
                setText("", curType);
                if (onClickListener!=null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    public void setText(String text,int type) {
        curType=type;
        //是品牌label
        if (type == BRAND) {
            tvName.setVisibility(View.VISIBLE);
            etName.setVisibility(View.GONE);
            if (TextUtils.isEmpty(text)) {
                tvName.setHintTextColor(getResources().getColor(R.color.color_999999));
                // The hint carries a red asterisk through HTML markup to mark the brand as
                // required.
                tvName.setHint(Html.fromHtml("品牌/商品名<font color=\"#fa5956\">*</font>"));
                ivDelete.setVisibility(INVISIBLE);
                ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_brand_unselect));
            } else {
                ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_brand_select));
                tvName.setTextColor(getResources().getColor(R.color.color_333333));
                ivDelete.setVisibility(VISIBLE);
            }
            tvName.setText(text);
        }
        //是位置label
        else if (type == LOCATION) {
            tvName.setVisibility(View.VISIBLE);
            etName.setVisibility(View.GONE);
            if (TextUtils.isEmpty(text)) {
                tvName.setHintTextColor(getResources().getColor(R.color.color_999999));
                tvName.setHint(Html.fromHtml("购买地"));
                ivDelete.setVisibility(INVISIBLE);
                ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_location_unselect));
            } else {
                ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_location_select));
                tvName.setTextColor(getResources().getColor(R.color.color_333333));
                ivDelete.setVisibility(VISIBLE);
            }
            tvName.setText(text);
        } else if (type == PRICE) {
            tvName.setVisibility(View.GONE);
            etName.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(text)) {
                // An empty price still writes the field, so a previous value is removed.
                etName.setText(text);
                etName.setHintTextColor(getResources().getColor(R.color.color_999999));
                etName.setHint("价格");
                ivDelete.setVisibility(INVISIBLE);
                ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_price));
            } else {
                ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_price));
                etName.setTextColor(getResources().getColor(R.color.color_333333));
                ivDelete.setVisibility(VISIBLE);
                etName.setText(text);
            }
        }
    }

    /**
     * The delete listener, held apart from the view's own click listener set through
     * setOnClickListener.
     */
    OnClickListener onClickListener;
    public void setOnDeleteClickListener(OnClickListener onClickListener) {
        this.onClickListener=onClickListener;
    }

    /**
     * Reads the read-only name, so it is empty in price mode; the price is read from
     * getMySecondText or etName.
     */
    public String getMyText() {
        return tvName.getText().toString();
    }
    public String getMySecondText() {
        return etName.getText().toString();
    }

    /**
     * Gives the same look as the price branch of setText but leaves the text alone, so calling it
     * from a watcher on etName does not change the text again.
     */
    public void checkPriceIcon(String text) { //根据价格是否为空切换图标
        curType = PRICE;
        tvName.setVisibility(View.GONE);
        etName.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(text)) {
            etName.setHintTextColor(getResources().getColor(R.color.color_999999));
            etName.setHint("价格");
            ivDelete.setVisibility(INVISIBLE);
            ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_price));
        } else {
            ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_price));
            etName.setTextColor(getResources().getColor(R.color.color_333333));
            ivDelete.setVisibility(VISIBLE);
        }
    }

    public static class LableModle {
        public String id;
        public int type;
        public String text;
    }
}
