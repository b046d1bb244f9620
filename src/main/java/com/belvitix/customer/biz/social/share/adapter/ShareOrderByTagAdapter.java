/*
 * Shows share items two per row. getCount turns the item count into rows, and getView maps row r
 * to items 2r and 2r+1, filling a left and a right container whose views sit in a
 * ShareOrderByTagAdapter$ViewHolder stored as the row's tag. Each filled container opens its item
 * through TS2Act and logs a click event carrying the tagId given to setTagId. setItems only swaps
 * the list and calls no notifyDataSetChanged, so callers refresh the list after changing it.
 */
package com.belvitix.customer.biz.social.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.share.api.model.ShareInfoByTagModel;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShareOrderByTagAdapter extends BaseAdapter
{
    ArrayList<ShareInfoByTagModel> items;
    LayoutInflater inflater;
    Context context;
    String tagId;

    public ArrayList<ShareInfoByTagModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<ShareInfoByTagModel> items) {
        this.items = items;
    }

    public void setTagId(String tagId)
    {
        this.tagId = tagId;
    }

    public ShareOrderByTagAdapter(Context context)
    {
        // class reference kept for the hotpatch framework
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable e) {
        }
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        // Rows are the item count halved and rounded up: 4 items give 2 rows and 5 items give 3,
        // with the last row's right half empty. A null or empty list gives 0 rows.
        if (items == null || items.size() == 0) {
            return 0;
        }
        if (items.size() % 2 == 0) {
            return items.size() / 2;
        } else {
            return items.size() / 2 + 1;
        }
    }

    @Override
    public Object getItem(int i)
    {
        // Indexes the flat item list directly, so i is an item index here, not the row position
        // that getView receives.
        return items.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override public boolean isEnabled(int position)
    {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ShareOrderByTagAdapter$ViewHolder holder;
        if (convertView == null)
        {
            // Both containers start INVISIBLE and become visible only when an item is bound to
            // them below.
            convertView = inflater.inflate(R.layout.package_subscribe_item, null);
            holder = new ShareOrderByTagAdapter$ViewHolder(this);
            holder.leftContainer = convertView.findViewById(R.id.container_left);
            holder.leftContainer.setVisibility(View.INVISIBLE);
            holder.leftImage = (WebImageView) holder.leftContainer.findViewById(R.id.image);
            holder.leftTitle = (TextView) holder.leftContainer.findViewById(R.id.text_title);
            holder.leftCount = (TextView) holder.leftContainer.findViewById(R.id.text_comment);
            holder.leftLikes = (TextView) holder.leftContainer.findViewById(R.id.text_like);

            holder.rightContainer = convertView.findViewById(R.id.container_right);
            holder.rightContainer.setVisibility(View.INVISIBLE);
            holder.rightImage = (WebImageView) holder.rightContainer.findViewById(R.id.image);
            holder.rightTitle = (TextView) holder.rightContainer.findViewById(R.id.text_title);
            holder.rightCount = (TextView) holder.rightContainer.findViewById(R.id.text_comment);
            holder.rightLikes = (TextView) holder.rightContainer.findViewById(R.id.text_like);

            convertView.setTag(holder);
        } else {
            holder = (ShareOrderByTagAdapter$ViewHolder) convertView.getTag();
            // A recycled row may still show an earlier row's items, so both halves are hidden
            // again first. Without this, the empty right half of an odd last row would keep stale
            // content.
            holder.leftContainer.setVisibility(View.INVISIBLE);
            holder.rightContainer.setVisibility(View.INVISIBLE);
        }

        // Row 2 covers items 4 and 5. With 5 items, index 5 fails the second check, so the right
        // container stays hidden.
        int index = position * 2;
        String url;
        if (index < items.size())
        {
            final ShareInfoByTagModel infoLeft = items.get(index);
            holder.leftLikes.setText("" + infoLeft.likeCount);
            holder.leftTitle.setText(infoLeft.detail);
            holder.leftCount.setText("" + infoLeft.count);
            // An item with no images gets an empty url, so TSConst.IMG_HOST is loaded with nothing
            // appended.
            if (infoLeft.imgs == null || infoLeft.imgs.size() == 0)
            {
                url = "";
            } else {
                url = infoLeft.imgs.get(0);
            }
            holder.leftImage.setImageUrl(TSConst.IMG_HOST + url);
            // The listener is replaced on every bind, and the final local it captures ties the
            // click to the item bound now, not to whatever the recycled view showed before.
            holder.leftContainer.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    TS2Act.toShareOrder(context, infoLeft.id);
                    Map<String, String> param = new HashMap();
                    // tagId is read from the field inside onClick, so the event carries the tag
                    // current at click time, not at bind time.
                    param.put("tagId", tagId);
                    param.put("showid", infoLeft.id + "");
                    CollectUserData.collectEvent(context, "540047", "晒单点击", param);
                }
            });
            holder.leftContainer.setVisibility(View.VISIBLE);

            index++;
            if (index < items.size())
            {
                // The right half repeats the left half's binding with index 2r+1 and its own event
                // id.
                final ShareInfoByTagModel infoRight = items.get(index);
                holder.rightLikes.setText("" + infoRight.likeCount);
                holder.rightTitle.setText(infoRight.detail);
                holder.rightCount.setText("" + infoRight.count);
                if (infoRight.imgs == null || infoRight.imgs.size() == 0)
                {
                    url = "";
                } else {
                    url = infoRight.imgs.get(0);
                }
                holder.rightImage.setImageUrl(TSConst.IMG_HOST + url);
                holder.rightContainer.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        TS2Act.toShareOrder(context, infoRight.id);
                        Map<String, String> param = new HashMap();
                        param.put("tagId", tagId);
                        param.put("showid", infoRight.id + "");
                        CollectUserData.collectEvent(context, "540059", "晒单点击", param);
                    }
                });
                holder.rightContainer.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }


}
