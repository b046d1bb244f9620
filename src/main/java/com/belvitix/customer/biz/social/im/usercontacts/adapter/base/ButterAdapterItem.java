/*
 * Base row that keeps the inflated view and context, and leaves every callback except getLayoutId
 * as a no-op for subclasses to override.
 */
package com.belvitix.customer.biz.social.im.usercontacts.adapter.base;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

public abstract class ButterAdapterItem<T> implements AdapterItem<T> {

    public Context context;
    protected View itemView;

    @Override
    public void initView(View itemView, Context context) {
        this.itemView = itemView;
        this.context = context;
        // This fills the subclass's annotated view fields, so initView must run before any
        // bindView, setClickListener or showTitle call touches them.
        ButterKnife.bind(this, itemView);
    }




    @Override
    public void setPosition(int position) {
    }


    @Override
    public void setClickListener(BaseAdapter baseAdapter, int position) {

    }
    @Override
    public void bindView(BaseAdapter adapter, int position) {
    }

    @Override
    public void bindData(T t, int position) {

    }

    @Override
    public abstract int getLayoutId();
}
