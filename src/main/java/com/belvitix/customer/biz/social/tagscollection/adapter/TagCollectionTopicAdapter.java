/*
 * Lists topic items one per row, binding image, title and source text, and tags the row layout
 * with its item so a click can open that item's jump_url through TS2Act.toWebView and send an
 * event with the topic id and url. addAll extends the list only with items whose id is not already
 * shown, then refreshes the view.
 */
package com.belvitix.customer.biz.social.tagscollection.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.tagscollection.api.model.TagCollectionTopicItem;
import com.ixronex.adapter.CommonBaseAdapter;
import com.ixronex.adapter.ViewHolder;
import com.ixronex.image.WebImageView;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.ixronex.view.Fonts.FontTextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TagCollectionTopicAdapter extends CommonBaseAdapter<TagCollectionTopicItem>
        implements View.OnClickListener{

    public TagCollectionTopicAdapter(Context mContext, List<TagCollectionTopicItem> mDatas,
                                     int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        WebImageView imgThumbView = (WebImageView) holder.getView(R.id.item_topic_info_img);
        TagCollectionTopicItem item = mDatas.get( position);
        // The color is looked up again on each bind and passed to setImageUrlWithScale together
        // with CENTER_INSIDE.
        int topicOptions = mContext.getResources().getColor(R.color.common_background);
        imgThumbView.setImageUrlWithScale(item.getImageUrl(), ImageView
                .ScaleType.CENTER_INSIDE, topicOptions);

        FontTextView topicNameTextView = (FontTextView) holder.getView(R.id.item_topic_info_name);
        topicNameTextView.setText(item.topic_title);
        FontTextView topicTextView = (FontTextView) holder.getView(R.id.item_topic_info_num);
        // The source field fills the view with id item_topic_info_num.
        topicTextView.setText(item.source);
        View contentLayout = holder.getView(R.id.item_topic_info_layout);
        // The item is kept as the tag, so onClick needs no position to find it.
        contentLayout.setTag(item);
        contentLayout.setOnClickListener(this);
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows.
        if (mDatas == null || mDatas.size() == 0) {
            return 0;
        }
        return mDatas.size();
    }

    @Override
    public void onClick(View v) {
       // In convert, only the content layout gets this listener, and the id check keeps other
       // views out.
       if(v.getId() == R.id.item_topic_info_layout){
            TagCollectionTopicItem tagtopice = (TagCollectionTopicItem) v.getTag();
            // A null tag makes the click a no-op.
            if(tagtopice != null){
                TS2Act.toWebView(mContext, tagtopice.jump_url);
                Map<String, Object> map = new HashMap<>();
                map.put("topic_id", tagtopice.id);
                map.put("topic_url", tagtopice.jump_url);
                MGVegetaGlass.instance().event("20000071", map);
            }
        }
    }

    // skips items whose id is already present before appending
    @Override
    public void addAll(List<TagCollectionTopicItem> userShareListItems){
        // The iterator removes matches from the caller's own list, so that list shrinks. Ids are
        // compared ignoring case, so with A and B shown, an incoming b and C leaves only C.
        // Duplicates inside the incoming list are not compared with each other.
        Iterator<TagCollectionTopicItem> topicItemIterator = userShareListItems.iterator();
        while(topicItemIterator.hasNext()){
            TagCollectionTopicItem newItem = topicItemIterator.next();
            for(TagCollectionTopicItem item: mDatas){
                if(item != null && item.id.equalsIgnoreCase(newItem.id)){
                    topicItemIterator.remove();
                    break;
                }
            }
        }
        // The list is appended to in place, and notifyDataSetChanged then redraws the rows.
        mDatas.addAll(userShareListItems);
        notifyDataSetChanged();
    }


}
