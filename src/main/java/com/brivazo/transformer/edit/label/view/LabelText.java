/*
 * Shows one label row whose icon, hint and delete button follow one of three kinds: BRAND and
 * LOCATION show a read-only text line, PRICE shows an input field instead. setText stores the kind
 * in curType and switches which text view is visible. The delete button calls setText again with
 * an empty name under the same kind, then forwards the click to the listener from
 * setOnDeleteClickListener and sends MGVegetaGlass an event carrying that kind.
 */
package com.brivazo.transformer.edit.label.view;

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
import com.brivazo.utils.MGVegetaGlass;

import java.util.HashMap;
import java.util.Map;

public class LabelText extends RelativeLayout {

    /**
     * Kind codes passed to setText; any other value changes only curType and leaves every view as
     * it was.
     */
    public static final int BRAND = 0;
    public static final int LOCATION = 1;
    public static final int PRICE = 2;

    /**
     * Input view, visible only for PRICE; it is public so callers can read the typed value
     * directly.
     */
    public EditText etName;

    View.OnClickListener onClickListener;

    ImageView ivIcon;
    ImageView ivDelete;
    TextView tvName;

    /**
     * Kind from the last setText call, read by the delete handler so clearing keeps the same kind;
     * it starts at 0, which equals BRAND.
     */
    int curType;

    public LabelText(Context context) {
        this(context, null);
    }

    public LabelText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The children must be found here, because setText uses them without null checks.
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_lable_text, this);
        ivDelete = (ImageView) findViewById(R.id.iv_delete);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        tvName = (TextView) findViewById(R.id.tv_name);
        etName = (EditText) findViewById(R.id.et_name);

        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through setText so the empty branch restores the hint and
                // unselected icon and hides the delete button; a filled LOCATION row, for example,
                // returns to its placeholder state.
                setText("", curType);

                // The listener is optional and runs only after the row has been cleared.
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                // The event payload holds only the kind, under the key "type".
                Map<String, Object> mData = new HashMap<>();
                mData.put("type", curType);
                MGVegetaGlass.instance().event("00000164", mData);
            }
        });
    }

    public void setText(String name, int type) {
        this.curType = type;
        if (type == BRAND) {
            tvName.setVisibility(VISIBLE);
            etName.setVisibility(GONE);
            // TextUtils.isEmpty treats null and a zero-length name alike.
            if (TextUtils.isEmpty(name)) {
                tvName.setHintTextColor(getResources().getColor(R.color.color_999999));
                // The hint is parsed as HTML so that the trailing asterisk is drawn in its own
                // color.
                tvName.setHint(Html.fromHtml("品牌/商品名<font color=\"#fa5956\">*</font>"));
                // INVISIBLE rather than GONE keeps the button's space, so the row does not shift
                // between the empty and filled states.
                ivDelete.setVisibility(INVISIBLE);
                ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_brand_unselect));
            } else {
                ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_brand_select));
                tvName.setTextColor(getResources().getColor(R.color.color_333333));
                ivDelete.setVisibility(VISIBLE);
            }
            tvName.setText(name);
        } else if (type == LOCATION) {
            tvName.setVisibility(VISIBLE);
            etName.setVisibility(GONE);
            if (TextUtils.isEmpty(name)) {
                tvName.setHintTextColor(getResources().getColor(R.color.color_999999));
                tvName.setHint(Html.fromHtml("购买地"));
                ivDelete.setVisibility(INVISIBLE);
                ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_location_unselect));
            } else {
                ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_location_select));
                tvName.setTextColor(getResources().getColor(R.color.color_333333));
                ivDelete.setVisibility(VISIBLE);
            }
            tvName.setText(name);
        } else if (type == PRICE) {
            // PRICE swaps the visible view: the read-only line is hidden and the input is shown.
            tvName.setVisibility(GONE);
            etName.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(name)) {
                // The empty name is written as well, so a previous price is removed from the
                // input.
                etName.setText(name);
                etName.setHintTextColor(getResources().getColor(R.color.color_999999));
                tvName.setHintTextColor(getResources().getColor(R.color.color_999999));
                etName.setHint("价格");
                ivDelete.setVisibility(INVISIBLE);
                ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_unselected_price));
            } else {
                ivIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_price));
                etName.setTextColor(getResources().getColor(R.color.color_333333));
                tvName.setTextColor(getResources().getColor(R.color.color_333333));
                ivDelete.setVisibility(VISIBLE);
                etName.setText(name);
            }
        }
    }

    public void setOnDeleteClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Reads the read-only view, which setText fills only for BRAND and LOCATION.
     */
    public String getMyText() {
        return tvName.getText().toString();
    }

}
