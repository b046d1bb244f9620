/*
 * Recycler view holder for one recommendation cell; it finds its image and title views once at
 * creation, so binding only sets data on them.
 */
package com.belvitix.customer.biz.business.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.image.WebImageView;

public class Category2RecommendAdapter$ViewHolder extends RecyclerView.ViewHolder {

    public WebImageView image;
    public TextView titleText;
    final Category2RecommendAdapter adapter;

    public Category2RecommendAdapter$ViewHolder(Category2RecommendAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.image = (WebImageView) itemView.findViewById(R.id.recommend_web_image);
        this.titleText = (TextView) itemView.findViewById(R.id.recommend_text);
    }
}
