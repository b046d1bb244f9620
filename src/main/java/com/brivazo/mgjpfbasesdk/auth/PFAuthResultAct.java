/*
 * Shows whether real-name verification succeeded or failed and reports that outcome when the user
 * leaves. It reads a bindcard_result query parameter from the launching URI, shows progress and
 * queries the status through PFAuthApi. PFAuthResultRealNameCallback then hides progress and
 * passes the reply to initView, which sets mResult and wires the button to the success or fail
 * listener. The title button, the back key and both listeners each post a PFAuthResultEvent
 * carrying mResult, plus an Intent whose action names the outcome, on the shared bus.
 */
package com.brivazo.mgjpfbasesdk.auth;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.image.WebImageView;
import com.ixronex.utils.ScreenTools;
import com.belvitix.customer.R;
import com.brivazo.mgjpfbasesdk.activity.FundBaseAct;
import com.brivazo.mgjpfbasesdk.auth.api.PFAuthApi;
import com.brivazo.mgjpfbasesdk.auth.util.PFAuthResultEvent;
import com.brivazo.mgjpfbasesdk.data.PFRealNameInfo;
import com.brivazo.mgjpfbasesdk.utils.CheckUtils;

/**
 * 实名认证结果页面
 */
public class PFAuthResultAct extends FundBaseAct
{
    /*package*/ int mResult = 1;
    private ImageView mTipImg;
    private TextView  mTipTv;
    private LinearLayout mAuthedContainerLy;
    private TextView mRealNameTv;
    private TextView mCertNoTv;
    private Button mNextBtn;
    private String mAuthResult;
    private WebImageView mBanner;

    @Override
    protected void initDataFromIntent(Intent intent) 
    {
        // A null intent, or one without a data URI, leaves mAuthResult null.
        CheckUtils.checkAssert(intent != null, "intent == null!!!");
        if(intent != null)
        {
            Uri uri = intent.getData();
            if(uri != null)
            {
                this.mAuthResult = uri.getQueryParameter("bindcard_result");
            }
        }
    }
    
    @Override
    protected int getActTitleId() 
    {
        return R.string.mgjpf_auth_title;
    }


    @Override
    protected String buildPageUrl()
    {
        return "mgjpay://auth_result";
    }
    
    @Override
    protected int getContentLayout() 
    {
        return R.layout.mgjpf_auth_result_act;
    }

    @Override
    protected void setupSubViews()
    {
        this.mTipImg = (ImageView)mLayoutBody.findViewById(R.id.mgjpf_auth_result_img);
        this.mTipTv = (TextView) mLayoutBody.findViewById(R.id.mgjpf_auth_result_tv);
        this.mAuthedContainerLy = (LinearLayout)mLayoutBody.findViewById(R.id.mgjpf_auth_authed_container_ly);
        this.mRealNameTv = (TextView)mLayoutBody.findViewById(R.id.mgjpf_auth_realname_tv);
        this.mCertNoTv = (TextView)mLayoutBody.findViewById(R.id.mgjpf_auth_cert_number_tv);
        this.mNextBtn = (Button)mLayoutBody.findViewById(R.id.mgjpf_auth_next_btn);

        // Stays hidden until a reply arrives. After a failed query the only ways out are the title
        // button and the back key, and both post the failure outcome.
        this.mNextBtn.setVisibility(View.GONE);

        // Looked up on the whole window. It stays untouched unless the reply names a banner image.
        this.mBanner = (WebImageView) this.findViewById(R.id.auth_banner);
    }
    
    @Override
    protected void requestDataFromServer() 
    {
        this.showProgress();
        PFAuthApi.ins().queryRealNameInfo(new PFAuthResultRealNameCallback(this));
    }

    /*package*/ final void initView(PFRealNameInfo info)
    {
        boolean isSuccess = info.isRealName;

        TypedValue typedValue = new TypedValue();
        int defaultResId = isSuccess ? R.drawable.mgjpf_circle_success_icon : R.drawable.mgjpf_circle_fail_icon;
        // The theme may supply its own success or failure icon. If the attribute is unresolved,
        // the bundled drawable picked above is used.
        int resId = this.getTheme().resolveAttribute(isSuccess ? R.attr.pf_op_indicator_success : R.attr.pf_op_indicator_failure, typedValue, true) ? typedValue.resourceId : defaultResId;
        Drawable drawable = this.getResources().getDrawable(resId);
        this.mTipImg.setImageDrawable(drawable);
        // 0 means verified and 1 means not; every exit path posts this value. Until a reply
        // arrives it stays 1, so leaving early posts the failure action.
        this.mResult = isSuccess ? 0 : 1;

        // On success the page shows the verified name and certificate number with a button that
        // closes the page. On failure it shows the server's explanation with a button that returns
        // to the index page.
        if(isSuccess)
        {
            this.mTipTv.setText(R.string.mgjpf_auth_result_success_tips);
            this.mAuthedContainerLy.setVisibility(View.VISIBLE);
            this.mRealNameTv.setText(info.realName);
            this.mCertNoTv.setText(info.certNo);
            this.mNextBtn.setText(R.string.mgjpf_auth_result_success_btn);
            this.mNextBtn.setVisibility(View.VISIBLE);
            this.mNextBtn.setOnClickListener(new PFAuthResultSuccessClickListener(this));
        }
        else
        {
            this.mAuthedContainerLy.setVisibility(View.GONE);
            this.mTipTv.setText(info.content);
            this.mNextBtn.setText(R.string.mgjpf_auth_result_fail_btn);
            this.mNextBtn.setVisibility(View.VISIBLE);
            this.mNextBtn.setOnClickListener(new PFAuthResultFailClickListener(this));
        }

        if(!TextUtils.isEmpty(info.getImg())) {
            int width = ScreenTools.instance().getScreenWidth();
            // Scales the banner to full screen width while keeping its aspect ratio. For example,
            // a 640x160 image on a 1080-pixel-wide screen is 1080*160/640 = 270 pixels tall.
            int height = width * info.getH() / info.getW();
            String link = info.getLink();
            this.mBanner.setImageUrl(info.getImg());
            this.mBanner.getLayoutParams().width = width;
            this.mBanner.getLayoutParams().height = height;
            this.mBanner.setOnClickListener(new PFAuthResultBannerClickListener(this, link));
        }
    }

    @Override
    protected void onLeftTitleBtnClicked()
    {
        // Posts the outcome before calling super. mResult 0 maps to the success action and any
        // other value to the failure action.
        FundBaseAct.getBus().post(new PFAuthResultEvent(mResult));
        FundBaseAct.getBus().post(new Intent(mResult == 0 ? "pf_auth_success_action" : "pf_auth_fail_action"));
        super.onLeftTitleBtnClicked();
    }

    @Override
    protected void onBackPressedWhenNotProgressing()
    {
        // Posts the same two reports as the title button, so leaving by the back key also tells
        // bus listeners the outcome.
        FundBaseAct.getBus().post(new PFAuthResultEvent(mResult));
        FundBaseAct.getBus().post(new Intent(mResult == 0 ? "pf_auth_success_action" : "pf_auth_fail_action"));
        super.onBackPressedWhenNotProgressing();
    }
}
