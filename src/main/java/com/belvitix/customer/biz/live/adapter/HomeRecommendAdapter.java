/*
 * Lists home topics as rows with up to three images, a title, a view count and a recommend badge
 * on the first three rows, and opens each topic's URL on tap. getView follows the convertView
 * pattern: a new row is inflated and its views are cached in a HomeRecommendAdapterVHolder stored
 * as the row's tag, while a recycled row reuses that holder. Every bind sets image visibility,
 * texts, the badge and the click listener again, because a recycled row still holds its previous
 * topic's state.
 */
package com.belvitix.customer.biz.live.adapter;

import com.belvitix.customer.api.resp.RespHomeTopiclist$TopicModel;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSConst;
import com.belvitix.customer.api.resp.RespHomeTopiclist;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.lib.image.WebImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeRecommendAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list, kept as given; it may be null.
     */
    private ArrayList<RespHomeTopiclist$TopicModel> topicModels;

    public HomeRecommendAdapter(Context context, ArrayList<RespHomeTopiclist$TopicModel> topicModels) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.topicModels = topicModels;
    }

    @Override
    public int getCount() {
        return topicModels != null ? topicModels.size() : 0;
    }

    @Override
    public RespHomeTopiclist$TopicModel getItem(int position) {
        // Returns null only when no list was given, and getCount already reports that case as zero
        // rows.
        return topicModels != null ? topicModels.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HomeRecommendAdapterVHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_recommend, parent, false);
            holder = new HomeRecommendAdapterVHolder(this);
            holder.img_big = (WebImageView) convertView.findViewById(R.id.img_big);
            holder.img_small0 = (WebImageView) convertView.findViewById(R.id.img_small0);
            holder.img_small1 = (WebImageView) convertView.findViewById(R.id.img_small1);
            holder.tvStockName = (TextView) convertView.findViewById(R.id.tvStockName);
            holder.tvPvNum = (TextView) convertView.findViewById(R.id.tv_pv_num);
            holder.imRecommend = (ImageView) convertView.findViewById(R.id.im_recommend);
            convertView.setTag(holder);
        } else {
            holder = (HomeRecommendAdapterVHolder) convertView.getTag();
        }
        final RespHomeTopiclist$TopicModel item = getItem(position);
        // Slots fill in the order big, small0, small1, and each URL is prefixed with IMAGE_HOST.
        WebImageView[] webImageViews = new WebImageView[]{holder.img_big,holder.img_small0,holder.img_small1};
        int filled = 0;
        if (!ArrayUtils.isNullOrEmpty(item.imgs)) {
            for(int i=0;i<item.imgs.size() && i<webImageViews.length;i++){
                webImageViews[i].setVisibility(View.VISIBLE);
                webImageViews[i].setImageUrl(TSConst.IMAGE_HOST+item.imgs.get(i));
                filled = i + 1;
            }
        }
        // filled counts the slots used, and the rest become INVISIBLE so they keep their space.
        // E.g. two images show big and small0 and hide small1. Five images use only the first
        // three. Null or empty hides all three.
        for (int i = filled; i < webImageViews.length; i++) {
            webImageViews[i].setVisibility(View.INVISIBLE);
        }
        holder.tvStockName.setText(item.title);
        holder.tvPvNum.setText(item.pv+"人在浏览");
        // 前三项显示推荐标记
        if (position < 3) {
            holder.imRecommend.setVisibility(View.VISIBLE);
        } else {
            holder.imRecommend.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("url", item.url);
                map.put("position",String.valueOf(position));
                // position is 0-based here. seeType is "2" for the first three, badged rows and
                // "1" otherwise.
                map.put("seeType", position < 3 ? "2" : "1");
                CollectUserData.trackWithUser(context, "10006", "首页每日必看", map);
                TS2Act.toUri(context, item.url);
            }
        });
        return convertView;
    }
}
