/*
 * Attaches the row views of a PEContactsAdapterItem to its fields and detaches them again. bind
 * looks up each view inside source by its numeric id through the ButterKnife finder and, for typed
 * fields, casts it. unbind nulls the same nine fields so the item stops holding the views.
 */
package com.belvitix.customer.biz.social.im.usercontacts.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixronex.image.WebImageView;
import com.ixronex.view.TsSwipeDeleteLayout;

public class PEContactsAdapterItem$$ViewBinder<T extends PEContactsAdapterItem> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // topEmpty is stored as a plain View, so no cast step is needed. ButterKnife's
        // findRequiredView fails instead of returning null when the id is missing, and names the
        // quoted field in its message.
        target.topEmpty = (View) finder.findRequiredView(source, 2131624647, "field \'topEmpty\'");
        View view;
        view = (View) finder.findRequiredView(source, 2131624655, "field \'name\'");
        // castView checks the found view against the field's type and reports the same id and
        // field name if it does not match.
        target.name = (TextView) finder.castView(view, 2131624655, "field \'name\'");
        view = (View) finder.findRequiredView(source, 2131624653, "field \'unreadLabel\'");
        target.unreadLabel = (TextView) finder.castView(view, 2131624653, "field \'unreadLabel\'");
        view = (View) finder.findRequiredView(source, 2131624658, "field \'message\'");
        target.message = (TextView) finder.castView(view, 2131624658, "field \'message\'");
        view = (View) finder.findRequiredView(source, 2131624657, "field \'time\'");
        target.time = (TextView) finder.castView(view, 2131624657, "field \'time\'");
        view = (View) finder.findRequiredView(source, 2131624652, "field \'avatar\'");
        target.avatar = (WebImageView) finder.castView(view, 2131624652, "field \'avatar\'");
        view = (View) finder.findRequiredView(source, 2131624656, "field \'msgState\'");
        // msgState is declared as a View, so the looked-up view is assigned without a cast.
        target.msgState = view;
        view = (View) finder.findRequiredView(source, 2131624649, "field \'rl_itemContainer\'");
        target.rl_itemContainer = (RelativeLayout) finder.castView(view, 2131624649, "field \'rl_itemContainer\'");
        view = (View) finder.findRequiredView(source, 2131624648, "field \'tsItemRooter\'");
        target.tsItemRooter = (TsSwipeDeleteLayout) finder.castView(view, 2131624648, "field \'tsItemRooter\'");
    }

    @Override
    public void unbind(T target) {
        // This must mirror bind field for field; a field added there but left out here keeps its
        // view referenced after unbinding.
        target.topEmpty = null;
        target.name = null;
        target.unreadLabel = null;
        target.message = null;
        target.time = null;
        target.avatar = null;
        target.msgState = null;
        target.rl_itemContainer = null;
        target.tsItemRooter = null;
    }
}
