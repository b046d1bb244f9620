/*
 * One list row in the contacts screen that shows a single banner image, with an optional section
 * heading above it. Binding fills the four view fields from the layout. bindView sizes the image
 * to the screen and loads the banner's URL. A click on the row goes to the presenter, and
 * showTitle lets the caller show the heading on the first row only.
 */
package com.belvitix.customer.biz.social.im.usercontacts.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.im.usercontacts.adapter.base.ButterAdapterItem;
import com.belvitix.customer.biz.social.im.usercontacts.fragment.presenter.PEContactsPresenter;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.taltedex.amutil.application.TSAppUtil;

public class PESubjectAdapterItem extends ButterAdapterItem {

    @Bind(R.id.ll_root)
    LinearLayout mRootLl;
    @Bind(R.id.item_top_view)
    View mTopView;
    @Bind(R.id.tv_item_title)
    TextView mTitleTv;
    @Bind(R.id.wiv_item_img)
    WebImageView mImgIv;
    /**
     * Receives row clicks; it is supplied by whoever creates this item.
     */
    PEContactsPresenter presenter;

    public PESubjectAdapterItem(PEContactsPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_event_subject;
    }


    @Override
    public void setClickListener(final BaseAdapter adapter, final int position) {
        mRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action code 0 is sent with the adapter's item at the position captured when the
                // listener was set. If the same view is set up again for another position, the
                // listener is replaced.
                presenter.onItemAction(0, adapter.getItem(position), position);
            }
        });
    }

    @Override
    public void bindView(BaseAdapter adapter, int position) {
        BannerItem entity = (BannerItem) adapter.getItem(position);
        // Available width is the screen width minus 20dp. For example, on a 1080px screen at
        // density 3 this gives 1080 - 60 = 1020px.
        int screenWith = Utils.getScreenWith(context)
                -Utils.dip2px(TSAppUtil.application,20);
        // The height is a fixed fraction of the width, so the image keeps one aspect ratio on
        // every screen. With 1020px, 0.4676 × 1020 ≈ 476.9, which the int cast truncates to 476.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWith, (int) (0.46760562f * screenWith));
        params.topMargin = Utils.dip2px(context, 10);
        params.rightMargin = Utils.dip2px(context, 10);
        params.leftMargin = Utils.dip2px(context, 10);
        mImgIv.setLayoutParams(params);
        mImgIv.setDefaultResId(R.drawable.default_general);
        // The default drawable is set before the URL, so it shows while the image loads or if
        // loading fails.
        mImgIv.setImageUrl(entity.getImageUrl());

    }

    /**
     * Only position 0 shows the heading and the divider above it; every other row hides both. A
     * null or empty title falls back to the fixed default heading text.
     */
    public void showTitle(int position, String title) {
        if (position == 0) {
            if (TextUtils.isEmpty(title)) {
                mTitleTv.setText("专题活动");
            } else {
                mTitleTv.setText(title);
            }
            mTopView.setVisibility(View.VISIBLE);
            mTitleTv.setVisibility(View.VISIBLE);
        } else {
            mTitleTv.setVisibility(View.GONE);
            mTopView.setVisibility(View.GONE);
        }
    }
}
