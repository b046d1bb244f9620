/*
 * Renders one banner slide from a BannerItem, filling its background, text and icons once, in the
 * constructor. Tapping the slide opens the item's link. Tapping the close icon posts a removal
 * event that carries the owning pager, so the handler can tell which banner to drop.
 */
package com.brivazo.mgjpfbasesdk.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.image.WebImageView;
import com.brivazo.mgjpfbasesdk.R;
import com.brivazo.mgjpfbasesdk.banner.data.BannerItem;
import com.brivazo.mgjpfbasesdk.banner.data.BannerItem.BannerImageInfo;
import com.brivazo.mgjpfbasesdk.banner.data.BannerItem.TextInfo;
import com.brivazo.mgjpfbasesdk.mgevent.RequestRemoveBannerEvent;
import com.brivazo.mgjpfbasesdk.utils.PFEvent;
import com.brivazo.mgjpfbasesdk.utils.PFUriToActUtils;
import com.brivazo.mgjpfcommon.utils.ViewUtils;
import com.brivazo.mgjpfcommon.utils.ResUtils;

public class BannerItemView extends RelativeLayout {

    final PFBannerPager pager;

    public BannerItemView(Context context, final BannerItem item, PFBannerPager pager) {
        super(context);
        this.pager = pager;

        // Inflates with this view as the root, so the child ids that updateView looks up exist
        // before it runs.
        LayoutInflater.from(context).inflate(R.layout.banner_item, this);
        updateView(item);
    }

    private void updateView(final BannerItem item) {
        // A null item leaves the inflated layout as it is, with no data and no click handlers.
        if (item != null) {
            //背景图
            WebImageView webImageView = (WebImageView) findViewById(R.id.banner_item_bg_img);
            BannerImageInfo bannerImageInfo = item.getBgImage();
            if (bannerImageInfo != null) {
                webImageView.setImageUrl(bannerImageInfo.getUrl());
                webImageView.setVisibility(VISIBLE);
            } else {
                // Without an image the slide falls back to a solid color. The alpha then applies
                // to the whole slide, text and icons included, and is left unchanged when it is
                // zero or less.
                webImageView.setVisibility(GONE);
                setBackgroundColor(item.getBgColor());
                if (item.getBgAlpha() > 0) {
                    setAlpha(item.getBgAlpha());
                }
            }
            //文案
            TextView textView = (TextView) findViewById(R.id.banner_item_text_view);
            if (item.getDesc() != null) {
                TextInfo desc = item.getDesc();
                textView.setText(desc.getStr());
                textView.setVisibility(VISIBLE);
                textView.setTextSize(desc.getTextSize());
                textView.setTextColor(desc.getTextColor(textView.getCurrentTextColor()));
                if (desc.isMarquee()) {
                    textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    // A marquee scrolls only while the TextView is selected or focused, so
                    // selecting it starts the scroll.
                    textView.setSelected(true);
                } else {
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                }
            } else {
                ViewUtils.hideView(textView);
            }
            //icon
            setImageOrHide(item.getIcon(), R.id.banner_item_icon_view);
            setImageOrHide(item.getCloseIcon(), R.id.banner_item_close_icon);

            // The listener is set even when the close icon is hidden, and a gone view receives no
            // taps.
            findViewById(R.id.banner_item_close_icon).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PFEvent.post(new RequestRemoveBannerEvent(pager));
                }
            });
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A slide with no link ignores the tap.
                    if (item.getLink() != null) {
                        PFUriToActUtils.toUriAct(getContext(), item.getLink());
                    }
                }
            });
        }
    }

    /**
     * Shows the image view only when there is image info. It then loads the image resized to the
     * given width and height, converted from dp to pixels.
     */
    private void setImageOrHide(BannerImageInfo iconImage, int resId) {
        WebImageView webImageView = (WebImageView) findViewById(resId);
        ViewUtils.showView(webImageView, iconImage != null);
        if (iconImage != null) {
            webImageView.setResizeImageUrl(
                    iconImage.getUrl(),
                    ResUtils.dp2Px(iconImage.getWidthInDp()),
                    ResUtils.dp2Px(iconImage.getHeightInDp())
            );
        }
    }
}
