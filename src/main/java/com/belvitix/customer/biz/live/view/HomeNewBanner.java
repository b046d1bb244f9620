/*
 * Shows two side-by-side promotional images, filled from the first entry of the left and right
 * banner lists. setData hides the root when the info object is null or both lists are null or
 * empty. Otherwise it stores the first item of each non-empty list in lt or rt. onClick then uses
 * those stored items to log the tap and open their jump URI.
 */
package com.belvitix.customer.biz.live.view;

import com.belvitix.customer.api.resp.RespHome$NewerBannerInfo;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.BannerItem;
import com.belvitix.customer.api.resp.RespHome;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;

import java.util.HashMap;

public class HomeNewBanner extends LinearLayout implements View.OnClickListener {

    private LinearLayout llRoot;
    private WebImageView iv_operation1;
    private WebImageView iv_operation2;
    /**
     * First entry of the left list from the most recent setData call whose left list was
     * non-empty; onClick reads it.
     */
    private BannerItem lt;
    private BannerItem rt;

    public HomeNewBanner(Context context) {
        super(context);
        initView();
    }

    public HomeNewBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_home_banner, this);
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        LinearLayout llBody = (LinearLayout) findViewById(R.id.llBody);
        LayoutParams layoutParams = (LayoutParams) llBody.getLayoutParams();
        // The body height is 40% of the screen width, for example 432px on a 1080px-wide screen;
        // it is written into the existing layout params object.
        layoutParams.height = (int) (Utils.getScreenWidth(getContext()) * 0.4f);
        iv_operation1 = (WebImageView) findViewById(R.id.iv_operation1);
        iv_operation2 = (WebImageView) findViewById(R.id.iv_operation2);

        iv_operation1.setOnClickListener(this);
        iv_operation2.setOnClickListener(this);
    }

    public void setData(RespHome$NewerBannerInfo nb) {
        if (nb == null || (ArrayUtils.isNullOrEmpty(nb.lt) && ArrayUtils.isNullOrEmpty(nb.rt))) {
            llRoot.setVisibility(View.GONE);
            return;
        } else {
            llRoot.setVisibility(View.VISIBLE);
        }

        // Each side is handled on its own, so one image can be filled while the other side's list
        // is empty.
        if (!ArrayUtils.isNullOrEmpty(nb.lt)) {
            lt = nb.lt.get(0);
            iv_operation1.setImageUrl(lt.getImageUrl());
        }

        if (!ArrayUtils.isNullOrEmpty(nb.rt)) {
            rt = nb.rt.get(0);
            iv_operation2.setImageUrl(rt.getImageUrl());
        }

    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> props = null;
        switch (v.getId()) {
            case R.id.iv_operation1:
                // A tap is ignored until setData has stored an item for that side; the props carry
                // the image URL under the url key and the side as position 0 or 1.
                if (lt != null) {
                    props = new HashMap<>();
                    props.put("url", lt.getImageUrl());
                    props.put("position", "0");
                    CollectUserData.trackWithUser(getContext(), "510003", "首页中部banner", props);
                    TS2Act.toUri(getContext(), lt.getJumpUri());
                }
                break;
            case R.id.iv_operation2:
                if (rt != null) {
                    props = new HashMap<>();
                    props.put("url", rt.getImageUrl());
                    props.put("position", "1");
                    CollectUserData.trackWithUser(getContext(), "510003", "首页中部banner", props);
                    TS2Act.toUri(getContext(), rt.getJumpUri());
                }
                break;
        }
    }
}
