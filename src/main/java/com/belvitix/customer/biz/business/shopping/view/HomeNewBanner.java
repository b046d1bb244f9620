/*
 * Shows two side-by-side banner images whose height is set to 40% of the screen width. setData
 * shows or hides the container and keeps the first left and first right BannerItem, loading each
 * one's image URL. A tap on an image logs an analytics event with that image URL and then opens
 * the banner's jump URI. A side only responds to taps once setData has stored a banner for it.
 */
package com.belvitix.customer.biz.business.shopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.shopping.api.resp.RespHome;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.image.WebImageView;
import com.taltedex.amutil.ArrayUtils;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;

public class HomeNewBanner extends LinearLayout implements View.OnClickListener {

    private LinearLayout container;
    private WebImageView leftImage;
    private WebImageView rightImage;

    private BannerItem leftBanner;
    private BannerItem rightBanner;

    public HomeNewBanner(Context context) {
        this(context, null);
    }

    public HomeNewBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_home_new_banner, this);

        container = (LinearLayout) findViewById(R.id.new_banner_container);

        // banner height is 40% of the screen width
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // Example: on a 1080-pixel-wide screen this gives 1080 * 0.4 = 432; the int cast drops any
        // fraction.
        params.height = (int) (Utils.getScreenWith(getContext()) * 0.4F);

        leftImage = (WebImageView) findViewById(R.id.left_img);
        rightImage = (WebImageView) findViewById(R.id.right_img);

        leftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);
    }

    public void setData(RespHome.NewerBannerInfo data) {

        // The container is hidden only when data is null or both lists are empty, so one non-empty
        // side is enough to show it.
        if (data == null || (ArrayUtils.isEmpty(data.lt) && ArrayUtils.isEmpty(data.rt))) {
            container.setVisibility(GONE);
            return;
        } else
            container.setVisibility(VISIBLE);

        // Only the first item of each list is used. If a side's list is empty on a later call, the
        // banner and image from an earlier call stay, and taps on that side still open the earlier
        // target.
        if (!ArrayUtils.isEmpty(data.lt)) {
            leftBanner = data.lt.get(0);
            leftImage.setImageUrl(leftBanner.getImageUrl());
        }

        if (!ArrayUtils.isEmpty(data.rt)) {
            rightBanner = data.rt.get(0);
            rightImage.setImageUrl(rightBanner.getImageUrl());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                // Skips taps that arrive before setData has supplied a left item; the right case
                // below does the same for its side.
                if (leftBanner != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("url", leftBanner.getImageUrl());
                    CollectUserData.logEvent(getContext(), "540060", "有好货", map);
                    TS2Act.toUri(getContext(), leftBanner.getJumpUri());
                }
                break;

            case R.id.right_img:
                if (rightBanner != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("url", rightBanner.getImageUrl());
                    CollectUserData.logEvent(getContext(), "540061", "限时购", map);
                    TS2Act.toUri(getContext(), rightBanner.getJumpUri());
                }
                break;

            default:
                break;
        }
    }
}
