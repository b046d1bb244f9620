/*
 * Shows one brand card. The constructors inflate a layout into this view and attach a click
 * listener to one of its children. setData later copies a FindBrandItem's image, title and
 * follower count onto the child views, and keeps its url, title and position in package-private
 * fields that the listener reads on each tap.
 */
package com.belvitix.customer.biz.social.find.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.social.find.api.model.FindBrandItem;
import com.ixronex.image.WebImageView;
import com.brivazo.hotpatch.BreakPreverified;

public class BrandItemView extends LinearLayout {

    /**
     * Kept so the click listener and setData can reach resources and start navigation.
     */
    Context context;
    private WebImageView image;
    private TextView titleView;
    private TextView followView;

    /**
     * Read by the click listener; null until setData is called with a non-null item.
     */
    String url;
    String title;
    int position = 0;

    /**
     * Chains through the two- and three-argument constructors, so initView has already run before
     * the try block below.
     */
    public BrandItemView(Context context) {
        this(context, null);
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable t) {
        }
    }

    public BrandItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * The clickable child looked up here must exist in the inflated layout, or setting its
     * listener throws a NullPointerException.
     */
    private void initView(Context context) {
        this.context = context;
        View.inflate(context, 2130968760, this);
        findViewById(2131624677).setOnClickListener(new BrandItemView$1(this));
        image = (WebImageView) findViewById(2131624678);
        titleView = (TextView) findViewById(2131624561);
        followView = (TextView) findViewById(2131624679);
    }

    public void setData(FindBrandItem item, int position) {
        // A null item leaves every field and view as it was, so a recycled view keeps showing its
        // previous brand.
        if (item != null) {
            this.title = item.oneTitle;
            this.url = item.url;
            this.position = position;
            // This is a color value, not a resource id, and it is passed as the placeholder
            // argument for the image.
            int defaultResId = context.getResources().getColor(2131558791);
            image.setImageUrlWithScale(item.getImageUrl(), ImageView.ScaleType.CENTER_INSIDE, defaultResId);
            titleView.setText(item.oneTitle);
            // Appends the count after a fixed label, e.g. a followCount of 120 renders as the
            // label, a space, then 120.
            followView.setText("粉丝 " + item.followCount);
        }
    }

}
