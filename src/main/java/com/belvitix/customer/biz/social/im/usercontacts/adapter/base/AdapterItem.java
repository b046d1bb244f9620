/*
 * Contract for a reusable list-row object. It supplies a layout id, attaches to an inflated view,
 * then binds data and click handling per adapter position.
 */
package com.belvitix.customer.biz.social.im.usercontacts.adapter.base;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

public interface AdapterItem<T> {

    void initView(View itemView, Context context);

    void setClickListener(BaseAdapter baseAdapter, int position);

    void bindData(T entity, int position);

    void setPosition(int position);

    int getLayoutId();

    void bindView(BaseAdapter adapter, int position);
}
