/*
 * Lists topic rows, each showing a banner image, an optional coloured tag and a horizontal
 * RecyclerView of that topic's items. getView inflates or recycles a row, binds the topic at that
 * position and sends an impression event on every bind. Banner taps all go to one shared
 * SubjectAdapter$1, which reads the position from the image's tag and reads topicList directly, so
 * the list and the tags must stay in step.
 */
package com.belvitix.customer.biz.business.shopping.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.buyer.widget.DividerItemDecoration;
import com.belvitix.customer.biz.business.shopping.api.resp.RespHome;
import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubjectAdapter extends BaseAdapter {
    ArrayList<RespHome.HomeTopicModel> topicList;
    /**
     * A single listener instance serves every row, so the position travels in the banner image's
     * tag.
     */
    View.OnClickListener clickListener = new SubjectAdapter$1(this);

    public SubjectAdapter(ArrayList<RespHome.HomeTopicModel> topicList) {
        try {
            Class<BreakPreverified> localClass = BreakPreverified.class;
        } catch (Throwable igone) {
        }
        this.topicList = topicList;
    }

    @Override
    public int getCount() {
        return topicList != null ? topicList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; getView and the click listener index topicList directly
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubjectAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_subject, parent, false);
            holder = new SubjectAdapter$ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (SubjectAdapter$ViewHolder) convertView.getTag();
        }
        // A null topic returns the row unchanged, still showing a recycled view's previous
        // content.
        final RespHome.HomeTopicModel topic = topicList.get(position);
        if (topic == null)
            return convertView;

        // Sets the banner to a 750:350 width-to-height ratio.
        holder.imgSubject.setAspectRatio(750, 350);
        holder.imgSubject.setDefaultResId(R.drawable.bg_loading_default_small);
        holder.imgSubject.setImageUrl(topic.getWholeImgUrl());
        holder.imgSubject.setOnClickListener(clickListener);
        holder.imgSubject.setTag(position);

        // The label shows only when both the text and the colour are present. The colour is hex
        // without the '#'; for example, "FF6600" becomes "#FF6600". Color.parseColor throws
        // IllegalArgumentException for values it cannot parse.
        if(!TextUtils.isEmpty(topic.articleTag) && !TextUtils.isEmpty(topic.articleTagColor)){
            holder.mMarkTv.setVisibility(View.VISIBLE);
            holder.mMarkTv.setText(topic.articleTag);
            holder.mMarkTv.setBackgroundColor(Color.parseColor("#"+topic.articleTagColor));
        } else {
            holder.mMarkTv.setVisibility(View.GONE);
        }

        // The first bind of a holder builds its adapter, layout manager and divider. Doing this
        // only once keeps recycled rows from piling up extra item decorations. Later binds only
        // swap in the new topic's items and url and refresh.
        if (holder.stockAdapter == null) {
            holder.stockAdapter = new SubjectStockAdapter();
            holder.stockAdapter.setStockList(topic.stockInfo, topic.url);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            //调整商品容器的宽高
            int parentWidth = Utils.getScreenWith(parent.getContext());
            holder.recyclerSubjectStock.getLayoutParams().width = parentWidth;
            // The height keeps a 376:740 ratio to the screen width. For example, 1080 px wide
            // gives 1080*376/740 = 548.75, truncated to 548.
            holder.recyclerSubjectStock.getLayoutParams().height = (int) (parentWidth * 376f / 740f);

            holder.recyclerSubjectStock.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.HORIZONTAL));
            holder.recyclerSubjectStock.setLayoutManager(linearLayoutManager);
            holder.recyclerSubjectStock.setAdapter(holder.stockAdapter);
        } else {
            holder.stockAdapter.setStockList(topic.stockInfo, topic.url);
            holder.stockAdapter.notifyDataSetChanged();
        }
        // This is logged on every bind, including rebinds while scrolling. The url's topicid query
        // parameter is sent under the key "iids", and it is null when the url has no such
        // parameter.
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("topic_url", topic.url);
        data.put("index", position);
        data.put("iids", Uri.parse(topic.url).getQueryParameter("topicid"));
        MGVegetaGlass.instance().event("20000086", data);

        return convertView;
    }
}
