/*
 * A full-screen popup that shows a two-option filter and exposes both option text views so callers
 * can attach their own handlers. Touches that reach the root content view dismiss it, and so does
 * Back while the filter row has focus. setTypeView sets the labels for share or search mode, and
 * select highlights one option by type constant.
 */
package com.ixronex.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixronex.utils.Utils;
import com.brivazo.astonmartin.R;

public class SelectPopupWindow extends PopupWindow {
    private Context mContext;
    private TextView mFirstTv, mSecondTv;
    private LinearLayout mFilterLl;

    /**
     * Constants 0 to 3 are used by select, 4 and 5 by setTypeView.
     */
    public static final int TYPE_SHARE_ALL = 0;
    public static final int TYPE_SHARE_FOLLOW = 1;
    public static final int TYPE_SEARCH_BUYER = 2;
    public static final int TYPE_SEARCH_STOCK = 3;
    public static final int TYPE_SHARE = 4;
    public static final int TYPE_SEARCH = 5;

    public SelectPopupWindow(Context context) {
        this(context, null);
    }

    public SelectPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectPopupWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the window size is set explicitly below.
        View v = LayoutInflater.from(context).inflate(R.layout.list_tab_pop_view, null);
        setContentView(v);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup window receives key events such as Back.
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                // Returning true on the first event, usually the down touch, dismisses at once and
                // keeps the touch from passing through.
                return true;  //拦截事件
            }
        });
        mFilterLl = (LinearLayout) v.findViewById(R.id.ll_share_order_pop_filter);

        // Lets the filter row hold focus in touch mode so its key listener can see Back.
        mFilterLl.setFocusableInTouchMode(true);
        mFilterLl.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();// 这里写明模拟menu的PopupMenu的消失
                    return true;
                }
                // Only Back is consumed; other keys keep their normal handling.
                return false;
            }
        });
        mFirstTv = (TextView) v.findViewById(R.id.tv_share_top_all);
        mSecondTv = (TextView) v.findViewById(R.id.tv_share_top_follow);
    }

    public TextView getFirstTv() {
        return mFirstTv;
    }

    public TextView getSecondTv() {
        return mSecondTv;
    }

    public void setTypeView(int type) {
        if (type == TYPE_SHARE) {
            mFirstTv.setText("全部");
            mSecondTv.setText("我关注的");
        } else if (type == TYPE_SEARCH) {
            mFirstTv.setText("宝贝");
            mSecondTv.setText("店铺");
            // Search mode resizes the filter row to 90 by 96 dp with an 18 dp left margin,
            // converted to pixels; share mode keeps the layout as inflated.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(mContext, 90), Utils.dip2px(mContext, 96));
            params.setMargins(Utils.dip2px(mContext, 18), 0, 0, 0);
            mFilterLl.setLayoutParams(params);
        }
        // The content background is made fully transparent for every type, including unknown ones.
        getContentView().setBackgroundColor(Color.parseColor("#00000000"));
    }

    public void select(int type) {
        switch (type) {
            // The first option is highlighted for share-all and search-stock, the second for
            // share-follow and search-buyer; any other value changes nothing.
            case TYPE_SHARE_ALL:
            case TYPE_SEARCH_STOCK:
                mFirstTv.setTextColor(mContext.getResources().getColor(R.color.color_fa565a));
                mSecondTv.setTextColor(mContext.getResources().getColor(R.color.text_666));
                break;
            case TYPE_SHARE_FOLLOW:
            case TYPE_SEARCH_BUYER:
                mFirstTv.setTextColor(mContext.getResources().getColor(R.color.text_666));
                mSecondTv.setTextColor(mContext.getResources().getColor(R.color.color_fa565a));
                break;
        }
    }

}
