/*
 * Lists LiveItem entries as LiveSimpleView rows, or a single row showing the view's empty-live tip
 * when the list is null or empty.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.belvitix.customer.view.LiveSimpleView;

import java.util.ArrayList;

public class BuyerDetailLivedAdapter extends BaseAdapter {
    LayoutInflater inflater;

    Context context;

    ArrayList<LiveItem> liveItems;

    /**
     * Written by getCount and read by getView, so getView reflects whatever getCount found on the
     * list's last call.
     */
    boolean empty;
    public ArrayList<LiveItem> getLiveItems() {
        return liveItems;
    }

    @Override
    public Object getItem(int position) {
        return getLiveItem(position);
    }

    public BuyerDetailLivedAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    public void setLiveItems(ArrayList<LiveItem> items) {
        liveItems = items;
    }

    @Override
    public int getCount() {
        // A missing or empty list still yields one row, which getView uses for the tip.
        if(liveItems==null||liveItems.isEmpty()) {
            empty=true;
            return 1;
        } else {
            empty=false;
            return liveItems.size();
        }
    }

    public LiveItem getLiveItem(int position) {
        return liveItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (convertView==null) {
            LiveSimpleView liveView = new LiveSimpleView(context);
            v=liveView;
        }


        // Each row is its own holder; the tip is hidden again in the non-empty branch because a
        // reused view may have shown it.
        final LiveSimpleView liveView=(LiveSimpleView) v;

        if(empty) {
            liveView.getmTipView().setVisibility(View.VISIBLE);
            liveView.getmTipView().setEmptyLive();
        } else {
            liveView.getmTipView().setVisibility(View.GONE);
            liveView.setData(getLiveItem(position));
            liveView.setTitlVisible(View.GONE);

        }
        return v;
    }



}
