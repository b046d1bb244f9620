/*
 * Shows the outcome of a card-binding attempt. A caller starts it through start with a
 * PFBindCardConst result code, initDataFromIntent reads that code back, and setupSubViews uses it
 * to pick the icon, message and button action, so the code must be read before the views are set
 * up. On success the button only closes the page. On failure it reopens the binding flow by URI
 * and then closes this page.
 */
package com.brivazo.mgjpfbasesdk.bindcard;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.brivazo.mgjpfbasesdk.activity.FundBaseAct;
import com.brivazo.mgjpfbasesdk.bindcard.util.PFBindCardConst;
import com.brivazo.mgjpfbasesdk.utils.PFUriToActUtils;

/**
 * desc:绑卡结果页面
 */
public class PFBindCardResultAct extends FundBaseAct {

    /** 业务参数*/
    private static final String RESULT_TYPE_KEY = "type";//绑卡结果类型

    /**
     * Holds a PFBindCardConst result code, or BIND_RESULT_UNKNOW when the intent carries none.
     */
    private int mResultType;//失败或成功

    private ImageView mIconIv;//展示成功失败icon

    private TextView mMsgTv;//绑卡结果提醒信息

    private Button mButton;//页面下方btn

    /**
     * Packs the result code into the intent under RESULT_TYPE_KEY, the same key initDataFromIntent
     * reads it back from.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PFBindCardResultAct.class);
        intent.putExtra(RESULT_TYPE_KEY, type);
        context.startActivity(intent);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // A missing extra falls back to BIND_RESULT_UNKNOW, which matches neither case of the
        // switch in setupSubViews.
        mResultType = intent.getIntExtra(RESULT_TYPE_KEY, PFBindCardConst.BIND_RESULT_UNKNOW);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.mgjpf_bind_card_result_act;
    }

    @Override
    protected int getActTitleId() {
        return R.string.mgjpf_bind_card_title;
    }

    @Override
    protected boolean needMGEvent() {
        return true;
    }

    @Override
    protected void setupSubViews() {
        mIconIv = (ImageView) mLayoutBody.findViewById(R.id.icon);
        mMsgTv = (TextView) mLayoutBody.findViewById(R.id.msg);
        mButton = (Button) mLayoutBody.findViewById(R.id.btn);

        /** 显示成功或失败图标，主题中有配置时优先使用主题图标*/
        TypedValue tv = new TypedValue();
        int resId;
        // Any code other than success, including the unknown default, gets the failure icon.
        boolean isSuccess = mResultType == PFBindCardConst.BIND_RESULT_SUCCESS;
        if (isSuccess) {
            resId = R.drawable.mgjpf_circle_success_icon;
        } else {
            resId = R.drawable.mgjpf_circle_fail_icon;
        }
        // With resolveRefs true, resolveAttribute returns true only when the current theme defines
        // the attribute, and then tv.resourceId replaces the bundled drawable; for example, a
        // theme that sets pf_op_indicator_success overrides mgjpf_circle_success_icon.
        resId = getTheme().resolveAttribute(isSuccess ? R.attr.pf_op_indicator_success : R.attr.pf_op_indicator_failure, tv, true) ? tv.resourceId : resId;
        mIconIv.setImageDrawable(getResources().getDrawable(resId));
        // For an unknown code no case runs, so the message and button keep whatever the layout
        // declares and the button gets no click listener.
        switch (mResultType) {
            case PFBindCardConst.BIND_RESULT_SUCCESS:
                mMsgTv.setText(getString(R.string.mgjpf_bind_card_result_success_msg));
                mButton.setText(getString(R.string.mgjpf_bind_card_result_success_btn));
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
            case PFBindCardConst.BIND_RESULT_FAIL:
                mMsgTv.setText(getString(R.string.mgjpf_bind_card_result_fail_msg));
                mButton.setText(getString(R.string.mgjpf_bind_card_result_fail_btn));
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the binding flow before calling finish, so this result page is
                        // removed rather than left under the new screen.
                        PFUriToActUtils.toUriAct(PFBindCardResultAct.this, "mgjpf://bindcard");
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected String buildPageUrl() {
        return "mgjpay://bind_bankcard_result";
    }
}
