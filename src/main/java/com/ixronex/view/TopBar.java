/*
 * Provides a title bar inflated from view_topbar. It has a back button with an optional caption, a
 * text or image title, two image buttons and a text button on the right, a count badge, a cart
 * dot, a corner image and a bottom line. initView looks up each child once. The public methods
 * then set text, images, click handlers and visibility on those references. Many setters also make
 * their target visible as a side effect, so callers need not toggle visibility separately.
 */
package com.ixronex.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.utils.Utils;
import com.brivazo.astonmartin.R;

import java.util.Map;

public class TopBar extends RelativeLayout {

    /**
     * Only a type equal to this value makes the typed setRightBtn change anything.
     */
    public static int TYPE_RIGHT_BTN_RULE = 0;

    /**
     * 左边按钮
     */
    private ImageButton mBtnLeft;
    /**
     * 左边按钮旁边的文字
     */
    private TextView mTvLeft;
    /**
     * 标题
     */
    private TextView mTvTitle;
    /**
     * 右边按钮旁边显示的数量
     */
    private TextView mTvRightNum;
    /**
     * 右边按钮
     */
    public ImageButton mBtnRight;
    /**
     * 右边第二个按钮
     */
    public ImageButton mBtnRight2;
    /**
     * 右边文本按钮
     */
    private Button mBtnTextRight;
    /**
     * 标题的图片
     */
    private ImageView mImgTitle;

    /**
     * 角标图片
     * */
    private ImageView mImgVoucherI;

    /**
     * The cart dot. showCartTip and isDisplayCartTip both switch it between VISIBLE and GONE in
     * the same way.
     */
    private ImageView shopCardTipIv;
    /**
     * 标题下的view_line
     */

    private View view_line;

    /**
     * Bars created in code pass null attributes to the two-argument constructor, so both paths
     * inflate the same layout.
     */
    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout as children, so the findViewById
        // calls below search it and each field keeps a direct reference.
        View.inflate(context, R.layout.view_topbar, this);
        mBtnLeft = (ImageButton) findViewById(R.id.btn_topbar_left);
        mTvTitle = (TextView) findViewById(R.id.tv_topbar_titile);
        mTvRightNum = (TextView) findViewById(R.id.tv_right2);
        mTvLeft = (TextView) findViewById(R.id.tv_left);
        mBtnRight = (ImageButton) findViewById(R.id.btn_topbar_right);
        mBtnRight2 = (ImageButton) findViewById(R.id.btn_topbar_right2);
        mBtnTextRight = (Button) findViewById(R.id.btn_text_topbar_right);
        mImgTitle = (ImageView) findViewById(R.id.img_topbar_titile);
        mImgVoucherI = (ImageView) findViewById(R.id.img_voucher_i);
        shopCardTipIv = (ImageView) findViewById(R.id.iv_cart_tip);
        view_line = findViewById(R.id.view_line);
    }

    /**
     *右边TextView的按钮
     * @return
     */
    public Button getBtnTextRight() {
        return mBtnTextRight;
    }

    /**
     * 设置标题
     * 
     * @param title
     */
    public void setTitle(String title) {
        // Only the text title is made visible; an image title set earlier keeps its own
        // visibility.
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
    }

    /**
     * 设置标题文字大小的方法
     */
    public void setTitleSize(int size) {
        // The one-argument setTextSize treats size as scaled pixels (sp).
        mTvTitle.setTextSize(size);
    }

    /**
     * 设置标题文字颜色
     * 
     * @param color
     * */
    public void setTitleColor(int color) {
        mTvTitle.setTextColor(color);
    }

    /**
     * 设置标题为图片
     * 
     * @param rid
     */
    public void setTitleImage(int rid) {
        // The text title is hidden so the image takes its place.
        mTvTitle.setVisibility(View.GONE);
        mImgTitle.setVisibility(View.VISIBLE);
        mImgTitle.setImageResource(rid);
    }

    /**
     * 隐藏返回按钮
     */
    public void setBackBtnGone() {
        mBtnLeft.setVisibility(View.GONE);
    }

    /**
     * 设置back按钮的显示
     * */
    public void setBackBtnVisiablility(int type) {
        // type is a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        mBtnLeft.setVisibility(type);
    }

    /**
     * 设置左侧返回按钮事件
     * 
     * @param onClickListener
     */
    public void setBtnLeft(OnClickListener onClickListener) {
        // Setting a listener also shows the button, even after setBackBtnGone.
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setOnClickListener(onClickListener);
    }

    /**
     * 设置左侧所有控件的事件事件
     * 
     * @param text
     * @param onClickListener
     */
    public void setWholeBtnLeft(String text, OnClickListener onClickListener) {
        // The caption and the arrow share one listener, so tapping either does the same thing;
        // setBtnLeft also makes the arrow visible.
        mTvLeft.setVisibility(View.VISIBLE);
        mTvLeft.setText(text);
        mTvLeft.setOnClickListener(onClickListener);
        setBtnLeft(onClickListener);
    }

    /**
     * 设置标题栏最左侧返回按钮事件(直接返回)
     * 
     * @param activity
     */
    public void setBackBtnFinish(final Activity activity) {
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // onBackPressed lets the activity's own back handling run, such as popping a
                // fragment back stack, instead of closing it outright.
                activity.onBackPressed();
            }
        });
    }

    /**
     * 设置标题栏最左侧返回按钮事件(带webview)
     * 
     * @param activity
     */
    public void setBackBtnFinish(final Activity activity, final WebView webView) {
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back first steps through the web page history. It finishes the activity only
                // when no history is left or no WebView was given.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
            }
        });

    }

    /**
     * 设置标题栏最左侧返回按钮事件
     * 
     * @param activity
     * @param m
     */
    public void setBackBtn(final Activity activity, Map<String, String> m) {
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the activity directly, without going through onBackPressed.
                activity.finish();
            }
        });

    }

    /**
     * 设置标题栏最左侧返回按钮事件
     * 
     * @param activity
     * @param eventUri
     * @param eventId
     */
    public void setBackBtn(final Activity activity, String eventUri,
            String eventId) {
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the activity directly, the same as the Map overload.
                activity.finish();
            }
        });

    }

    /**
     * 设置右边TextView的显示
     * 
     *            不可见参数
     * @see View#VISIBLE.
     * @see View#INVISIBLE.
     * @see View#GONE
     */
    public void setRightBtnVisible(int mRightBtnVisible) {
        // Takes a visibility constant and applies it to the text button on the right.
        mBtnTextRight.setVisibility(mRightBtnVisible);
    }

    /**
     * 设置右边TextView的字体颜色
     * 
     * @param resId
     *            颜色值
     */
    public void setRightBtnColor(int resId) {
        // The value goes straight to setTextColor, so it must be an ARGB colour value, not a
        // colour resource id.
        mBtnTextRight.setTextColor(resId);
    }

    /**
     * 设置右侧按钮内容和事件
     * 
     * @param text
     * @param onClickListener
     */
    public void setRightBtn(String text, OnClickListener onClickListener) {
        mBtnTextRight.setVisibility(View.VISIBLE);
        mBtnTextRight.setText(text);
        mBtnTextRight.setOnClickListener(onClickListener);
    }

    /**
     * 按类型设置右侧文本按钮的样式、内容和事件
     */
    public void setRightBtn(int type, String text,
            OnClickListener onClickListener) {
        // Any other type leaves the button as it was.
        if (type == TYPE_RIGHT_BTN_RULE) {
            mBtnTextRight.setVisibility(View.VISIBLE);
            mBtnTextRight.setText(text);
            mBtnTextRight.setTextColor(getResources().getColor(
                    R.color.gray_b2b2b2));
            // New layout params replace those from the XML: wrap content, pinned to the right
            // edge, with a 12dp right margin.
            LayoutParams layParams = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layParams.setMargins(0, 0, Utils.dip2px(getContext(), 12), 0);
            mBtnTextRight.setLayoutParams(layParams);
            mBtnTextRight.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置消息数量
     * 
     * @param num
     */
    public void setRightBtnNum(int num) {
        // Concatenating with "" passes a String; setText(int) would instead look the number up as
        // a string resource id.
        mTvRightNum.setText("" + num);
        // Zero hides the badge; any other value, negative ones included, shows it.
        mTvRightNum.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置back按钮图片
     * 
     * @param rid
     */
    public void setImggeBackBtn(int rid) {
        // Changing the image also makes the back button visible.
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setImageResource(rid);
    }

    /**
     * 设置右侧按钮图片和事件
     * 
     * @param rid
     * @param onClickListener
     */
    public void setImageRightBtn(int rid, OnClickListener onClickListener) {
        // Sets the image and the listener and shows the first right-side image button in one call.
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setImageResource(rid);
        mBtnRight.setOnClickListener(onClickListener);
    }

    /**
     * 控制right2显示
     * */
    public void setRightBtn2Visiable(int mRightBtn2Visiable) {
        mBtnRight2.setVisibility(mRightBtn2Visiable);
    }

    /**
     * 设置右侧第二个按钮图片和事件
     *
     * @param rid
     * @param onClickListener
     */
    public void setImageRightBtn2(int rid, OnClickListener onClickListener) {
        // Unlike the listener-only overload, this does not change visibility. Use
        // setRightBtn2Visiable or the other overload to show the button.
        mBtnRight2.setImageResource(rid);
        mBtnRight2.setOnClickListener(onClickListener);
    }

    /**
     * 设置下滑线颜色
     * */
    public void setViewLineColor(int color) {
        // color is an ARGB value, not a resource id.
        view_line.setBackgroundColor(color);
    }

    /**
     * 控下滑线是否显示visable gone
     * */
    public void setViewLineVisible(int mViewLineVisible) {
        view_line.setVisibility(mViewLineVisible);
    }

    /**
     * 显示右侧第二个按钮并设置事件
     * 
     * @param onClickListener
     */
    public void setImageRightBtn2(OnClickListener onClickListener) {
        mBtnRight2.setVisibility(View.VISIBLE);
        mBtnRight2.setOnClickListener(onClickListener);
    }

    /**
     * 购物车小红点
     * 
     * @param visible
     */
    public void showCartTip(boolean visible) {
        // true shows the dot, false removes it from layout with GONE.
        if (visible) {
            shopCardTipIv.setVisibility(View.VISIBLE);
        } else {
            shopCardTipIv.setVisibility(View.GONE);
        }
    }

    /**
     * 显示并返回角标图片
     */
    public ImageView getmImgVoucherI() {
        // Fetching the image also makes it visible, so call this only when the corner image should
        // appear.
        mImgVoucherI.setVisibility(View.VISIBLE);
        return mImgVoucherI;
    }

    /**
     * 购物车小红点
     * 
     * @param flag
     */
    public void isDisplayCartTip(boolean flag) {
        // Same effect as showCartTip.
        if (flag) {
            shopCardTipIv.setVisibility(View.VISIBLE);
        } else {
            shopCardTipIv.setVisibility(View.GONE);
        }
    }
}
