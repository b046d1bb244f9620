/*
 * Decorates the cashier desk page from checkout data with a tip banner, a red-packet banner and a
 * payment countdown. The constructor looks up all views under base_layout_body, so the activity's
 * layout must already be set. Callers chain setData before any init method, because every init
 * method reads mData. The countdown timer is the only thing held over time, and clear cancels it.
 */
package com.brivazo.mgjpaysdk.cashierdesk;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.image.WebImageView;
import com.ixronex.utils.ScreenTools;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.data.CheckoutDataV4;
import com.brivazo.mgjpfbasesdk.utils.PFCountDownTimer;

public class MGCashierDeskDecor {


    MGCashierDeskAct mAct;
    TextView mCountdownTv;
    private TextView mPriceLabel;
    private RelativeLayout mTipBar;
    private WebImageView mIconIv;
    private TextView mDescTv;
    private WebImageView mBgdImg;
    private RelativeLayout mRedPacketBanner;
    private TextView mRedPacketBannerText;

    /**
     * Null until initTimeCountDown starts a countdown; clear checks for this.
     */
    private PFCountDownTimer mCountDownTimer;
    private CheckoutDataV4 mData;

    public MGCashierDeskDecor(MGCashierDeskAct act) {
        mAct = act;

        View rootView = mAct.findViewById(R.id.base_layout_body);
        mPriceLabel = (TextView) rootView.findViewById(R.id.cashier_bill_price_label);
        mCountdownTv = (TextView) rootView.findViewById(R.id.cashier_countdown);
        mTipBar = (RelativeLayout) rootView.findViewById(R.id.cashier_tip_bar);
        mIconIv = (WebImageView) rootView.findViewById(R.id.cashier_tips_banner_icon);
        mDescTv = (TextView) rootView.findViewById(R.id.cashier_tips_banner_txt);
        mBgdImg = (WebImageView) rootView.findViewById(R.id.cashier_tips_banner_bg);
        mRedPacketBanner = (RelativeLayout) rootView.findViewById(R.id.cashier_red_packet_banner);
        mRedPacketBannerText = (TextView) rootView.findViewById(R.id.cashier_red_packet_banner_text);
    }

    /**
     * Only stores the data; views change only when an init method runs.
     */
    public MGCashierDeskDecor setData(CheckoutDataV4 data) {
        mData = data;
        return this;
    }

    public MGCashierDeskDecor initBannerBar() {
        // Nothing shows unless isShow is set. Text and colors apply only with a non-empty
        // description, and the icon only alongside that text; a background image can show on its
        // own.
        CheckoutDataV4.Banner banner = mData.getResult().getBanner();

        if (banner.isShow) {
            if (!TextUtils.isEmpty(banner.getDesc())) {
                mDescTv.setText(banner.getDesc());
                mDescTv.setTextColor(banner.getDescFontColor());
                mDescTv.setVisibility(View.VISIBLE);

                mTipBar.setBackgroundColor(banner.getBgdColor());

                if (!TextUtils.isEmpty(banner.getIcon())) {
                    mIconIv.setImageUrl(banner.getIcon());
                    mIconIv.setVisibility(View.VISIBLE);
                }
            }

            if (!TextUtils.isEmpty(banner.getBgdImg())) {
                // 按屏幕宽度等比缩放背景图高度
                int screenWidth = ScreenTools.instance(mAct).getScreenWidth();
                // The height keeps the image's aspect ratio at full screen width. For example, a
                // 750x100 banner on a 1080-pixel screen gives 100 * 1080 / 750 = 144. Multiplying
                // before dividing keeps integer division from dropping precision early.
                int height = banner.getHeight() * screenWidth / banner.getWidth();

                mBgdImg.setImageUrl(banner.getBgdImg());
                mBgdImg.getLayoutParams().width = screenWidth;
                mBgdImg.getLayoutParams().height = height;
                // The tip bar takes the same height so the scaled image fills it.
                mTipBar.getLayoutParams().height = height;
                mBgdImg.setVisibility(View.VISIBLE);
            }

            mTipBar.setVisibility(View.VISIBLE);
        }

        return this;
    }

    public MGCashierDeskDecor initRedPacketBanner() {
        CheckoutDataV4.CheckStandBanner checkstandBanner = mData.getResult().getCheckstandBanner();
        // Only colors are set here; text and visibility come from showRedPacketBanner and
        // hideRedPacketBanner.
        mRedPacketBanner.setBackgroundColor(checkstandBanner.getBgdColor());
        mRedPacketBannerText.setTextColor(checkstandBanner.getTextColor());
        return this;
    }

    public void showRedPacketBanner(String text) {
        mRedPacketBannerText.setText(text);
        mRedPacketBanner.setVisibility(View.VISIBLE);
        mRedPacketBannerText.setVisibility(View.VISIBLE);
    }

    public void hideRedPacketBanner() {
        mRedPacketBanner.setVisibility(View.GONE);
        mRedPacketBannerText.setVisibility(View.GONE);
    }

    public MGCashierDeskDecor initTimeCountDown() {
        // payTimeCountdown is in seconds; it is converted to milliseconds for a timer that ticks
        // every 1000 ms.
        long countDownTime = mData.getResult().payTimeCountdown;

        if (countDownTime > 0) {
            mCountdownTv.setVisibility(View.VISIBLE);

            mCountDownTimer = new PFCountDownTimer(countDownTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into clock fields. For example, 3,725,000 ms is
                    // 3725 s, which gives hour 1, minute 2 and second 5; hours are taken modulo
                    // 24.
                    long second = millisUntilFinished / 1000 % 60;
                    long minute = millisUntilFinished / 1000 / 60 % 60;
                    long hour = millisUntilFinished / 1000 / 3600 % 24;

                    mCountdownTv.setText(mAct.getString(R.string.paysdk_cashier_pay_time_countdown, hour, minute, second));
                }

                @Override
                public void onFinish() {
                    // When time runs out, the countdown hides and the price label moves to the
                    // vertical center, the same layout used when no countdown is given.
                    mCountdownTv.setVisibility(View.GONE);
                    setPriceLabelInCenter();
                }
            }.start();
        } else {
            setPriceLabelInCenter();
        }

        return this;
    }

    /**
     * Adds CENTER_VERTICAL to the existing RelativeLayout params and sets them back so the layout
     * picks up the rule.
     */
    final void setPriceLabelInCenter() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mPriceLabel.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        mPriceLabel.setLayoutParams(lp);
    }

    public void clear() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

}
