/*
 * Shows the user's real-name verification status and, for users not yet verified, offers a way on
 * to card binding. setupSubViews caches the views and hides the next button. requestDataFromServer
 * shows progress and queries the server. PFAuthIndexRealNameCallback then hides progress and hands
 * the reply to initView, which fills the views. A PFAuthResultEvent on the shared bus, which the
 * result page posts when the user leaves it, closes this page.
 */
package com.brivazo.mgjpfbasesdk.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.brivazo.mgjpfbasesdk.auth.util.PFAuthResultEvent;
import com.brivazo.mgjpfbasesdk.data.PFRealNameInfo;
import com.brivazo.mgjpfbasesdk.pwd.PFPwdApi;
import com.squareup.otto.Subscribe;

/**
 * 实名认证入口页面
 */
public class PFAuthIndexAct extends FundBaseAct
{
    private ImageView mTipImg;
    private TextView  mTipTv;
    private LinearLayout mAuthedContainerLy;
    private TextView mRealNameTv;
    private TextView mCertNoTv;
    private Button mNextBtn;
    private WebImageView mBanner;

    /**
     * Launches with a plain intent that carries no extras, so everything the page shows comes from
     * the server query.
     */
    public static void start(Context act)
    {
        act.startActivity(new Intent(act, PFAuthIndexAct.class));
    }

    @Override
    protected int getActTitleId() 
    {
        return R.string.mgjpf_auth_title;
    }
    
    @Override
    protected boolean needMGEvent() 
    {
        return true;
    }
    
    @Override
    protected String buildPageUrl()
    {
        return "mgjpay://auth";
    }
    
    @Override
    protected int getContentLayout() 
    {
        return R.layout.mgjpf_auth_index_act;
    }

    @Override
    protected void setupSubViews()
    {
        this.mTipImg = (ImageView)mLayoutBody.findViewById(R.id.mgjpf_auth_tip_img);
        this.mTipTv = (TextView)mLayoutBody.findViewById(R.id.mgjpf_auth_tip_tv);
        this.mAuthedContainerLy = (LinearLayout)mLayoutBody.findViewById(R.id.mgjpf_auth_authed_container_ly);
        this.mRealNameTv = (TextView)mLayoutBody.findViewById(R.id.mgjpf_auth_realname_tv);
        this.mCertNoTv = (TextView)mLayoutBody.findViewById(R.id.mgjpf_auth_cert_number_tv);
        this.mNextBtn = (Button)mLayoutBody.findViewById(R.id.mgjpf_auth_next_btn);

        // Hidden until a status reply arrives, so a failed query leaves no way forward to card
        // binding.
        this.mNextBtn.setVisibility(View.GONE);
        this.mNextBtn.setOnClickListener(new PFAuthIndexNextClickListener(this));

        // Looked up on the whole window rather than mLayoutBody. It gets no image or listener
        // unless a reply names a banner image.
        this.mBanner = (WebImageView) this.findViewById(R.id.auth_banner);
    }
    
    @Override
    protected void requestDataFromServer() 
    {
        this.showProgress();
        PFPwdApi.checkRealNameInfo(new PFAuthIndexRealNameCallback(this));
    }

    /*package*/ final void initView(PFRealNameInfo info)
    {
        this.mTipTv.setText(info.content);

        TypedValue typedValue = new TypedValue();
        int defaultResId = info.isRealName ? R.drawable.mgjpf_circle_success_icon : R.drawable.mgjpf_circle_tip_icon;
        // A theme may supply its own icon through the success or tip attribute. When that
        // attribute doesn't resolve, the bundled drawable chosen above is used.
        int resId = this.getTheme().resolveAttribute(info.isRealName ? R.attr.pf_op_indicator_success : R.attr.pf_op_indicator_tip, typedValue, true) ? typedValue.resourceId : defaultResId;
        Drawable drawable = this.getResources().getDrawable(resId);
        this.mTipImg.setImageDrawable(drawable);

        // Verified users see their name and certificate number and no button. Everyone else sees
        // only the next button, which leads to card binding.
        if(info.isRealName)
        {
            this.mAuthedContainerLy.setVisibility(View.VISIBLE);
            this.mRealNameTv.setText(info.realName);
            this.mCertNoTv.setText(info.certNo);
            this.mNextBtn.setVisibility(View.GONE);
        }
        else
        {
            this.mAuthedContainerLy.setVisibility(View.GONE);
            this.mNextBtn.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(info.getImg())){
            int width = ScreenTools.instance().getScreenWidth();
            // Keeps the image's aspect ratio at full screen width, using integer division. For
            // example, a 750x300 image on a 1080-pixel-wide screen gets 1080*300/750 = 432 pixels
            // of height.
            int height = width * info.getH() / info.getW();
            String link = info.getLink();
            this.mBanner.setImageUrl(info.getImg());
            this.mBanner.getLayoutParams().width = width;
            this.mBanner.getLayoutParams().height = height;
            this.mBanner.setOnClickListener(new PFAuthIndexBannerClickListener(this, link));
        }
    }

    /**
     * Runs for each PFAuthResultEvent the bus delivers here, whatever its result value, and simply
     * closes the page.
     */
    @Subscribe
    public void onEvent(PFAuthResultEvent event)
    {
        this.finish();
    }
}
