/*
 * Lists CollectionUserModel entries one per row, each showing a circular avatar with a default
 * shape, the name, and the favor time formatted by Utils.getFormatTime.
 */
package com.belvitix.customer.biz.business.stock.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.widget.TextView;

import com.belvitix.customer.biz.business.stock.api.model.CollectionUserModel;
import com.ixronex.adapter.CommonBaseAdapter;
import com.ixronex.adapter.ViewHolder;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;

import java.util.List;

public class StockCollectionUserAdapter extends CommonBaseAdapter<CollectionUserModel> {


    public StockCollectionUserAdapter(Context mContext, List<CollectionUserModel> mDatas, int mItemLayoutId) {
        super(mContext, mDatas, mItemLayoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, int position) {
        CollectionUserModel model = mDatas.get(position);
        WebImageView userIcon = (WebImageView) viewHolder.getView(R.id.item_user_info_left_icon);
        userIcon.setDefaultResId(R.drawable.shape_default_shape);
        userIcon.setCircleImageUrl(model.getWholeAvatarUrl());
        ((TextView) viewHolder.getView(R.id.item_user_info_content)).setText(model.getName());
        ((TextView) viewHolder.getView(R.id.item_user_info_date)).setText(Utils.getFormatTime(Long.parseLong(model.getFavorTime())));
    }

}
