/*
 * Connects each view field of an OrderRefundAct to the view found under its resource id, and later
 * clears those same fields. bind looks up each id through the Finder, casts the view to the
 * field's declared type and assigns it. unbind sets the same eleven fields back to null, so the
 * two methods must always cover the same set of fields.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixronex.view.TopBar;

/**
 * Typed to T extends OrderRefundAct so bind and unbind can write the activity's package-private
 * view fields directly from the same package.
 */
public class OrderRefundAct$$ViewBinder<T extends OrderRefundAct>
    implements ViewBinder<T>
{

    public OrderRefundAct$$ViewBinder()
    {
    }

    @Override
    public void bind(final Finder finder, final T target, Object obj)
    {
        target.mTopBar = (TopBar)finder.castView((View)finder.findRequiredView(obj, 0x7f0e0089, "field 'mTopBar'"), 0x7f0e0089, "field 'mTopBar'");
        target.tvReason = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0e0135, "field 'tvReason'"), 0x7f0e0135, "field 'tvReason'");
        target.tvReasonSelect = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0e0136, "field 'tvReasonSelect'"), 0x7f0e0136, "field 'tvReasonSelect'");
        target.layReason = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 0x7f0e0134, "field 'layReason'"), 0x7f0e0134, "field 'layReason'");
        target.tvEmptyForbid = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0e0137, "field 'tvEmptyForbid'"), 0x7f0e0137, "field 'tvEmptyForbid'");
        target.tvPrice = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0e00bb, "field 'tvPrice'"), 0x7f0e00bb, "field 'tvPrice'");
        target.tvPriceDesc = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0e0139, "field 'tvPriceDesc'"), 0x7f0e0139, "field 'tvPriceDesc'");
        target.etComment = (EditText)finder.castView((View)finder.findRequiredView(obj, 0x7f0e00a4, "field 'etComment'"), 0x7f0e00a4, "field 'etComment'");
        target.tvNum = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0e013a, "field 'tvNum'"), 0x7f0e013a, "field 'tvNum'");
        target.llWhole = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 0x7f0e0133, "field 'llWhole'"), 0x7f0e0133, "field 'llWhole'");
        target.layPrice = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 0x7f0e0138, "field 'layPrice'"), 0x7f0e0138, "field 'layPrice'");
    }

    @Override
    public void unbind(T target)
    {
        target.mTopBar = null;
        target.tvReason = null;
        target.tvReasonSelect = null;
        target.layReason = null;
        target.tvEmptyForbid = null;
        target.tvPrice = null;
        target.tvPriceDesc = null;
        target.etComment = null;
        target.tvNum = null;
        target.llWhole = null;
        target.layPrice = null;
    }
}
