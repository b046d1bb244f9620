/*
 * Adapts a flat list of shares into rows of two cells each, one on the left and one on the right,
 * for the tag result list. getCount returns the number of rows, and getView maps row n to items 2n
 * and 2n+1, hiding a cell that has no item. Clicking a cell opens that share and logs an event
 * with the tag id, read from the hosting ShareOrderByTagAct.
 */
package com.belvitix.customer.biz.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSConst;
import com.belvitix.customer.biz.social.share.api.model.ShareInfoByTagModel;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class ShareOrderByTagAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * Set by the activity on each load; the adapter keeps this list rather than copying it.
     */
    ArrayList<ShareInfoByTagModel> items;

    public ArrayList<ShareInfoByTagModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<ShareInfoByTagModel> items) {
        this.items = items;
    }

    public ShareOrderByTagAdapter(Context cxt){

        this.context = cxt;
        inflater = LayoutInflater.from(cxt);

    }

    @Override
    public int getCount() {
        if(items == null || items.size() == 0)
            return 0;

        // Rounds up so that an odd final item still gets a row; for example, 5 items give 5/2 + 1
        // = 3 rows, and 4 items give 2.
        return items.size() % 2 == 0 ? items.size() / 2 : (items.size() / 2) + 1;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {



        ViewHolder holder;
        if(convertView == null){

            convertView = inflater.inflate(R.layout.listviewitem_shares_body, null);

            holder = new ViewHolder(this);

            View leftItem = convertView.findViewById(R.id.left_item);
            // Both cells start INVISIBLE rather than GONE, so a lone left cell keeps half the
            // row's width.
            leftItem.setVisibility(View.INVISIBLE);
            holder.leftItem = leftItem;
            holder.leftImage = (WebImageView) leftItem.findViewById(R.id.cover_image);
            holder.leftDetailText = (TextView) leftItem.findViewById(R.id.share_detail);
            holder.leftCountText = (TextView) leftItem.findViewById(R.id.share_order_count);
            holder.leftLikeText = (TextView) leftItem.findViewById(R.id.share_like_count);

            View rightItem = convertView.findViewById(R.id.right_item);
            rightItem.setVisibility(View.INVISIBLE);
            holder.rightItem = rightItem;
            holder.rightImage = (WebImageView) rightItem.findViewById(R.id.cover_image);
            holder.rightDetailText = (TextView) rightItem.findViewById(R.id.share_detail);
            holder.rightCountText = (TextView) rightItem.findViewById(R.id.share_order_count);
            holder.rightLikeText = (TextView) rightItem.findViewById(R.id.share_like_count);

            convertView.setTag(holder);
        }else{

            holder = (ViewHolder) convertView.getTag();
            // A recycled row may still show the previous row's cells; hiding both first keeps a
            // row with one item from showing an old right cell.
            holder.leftItem.setVisibility(View.INVISIBLE);
            holder.rightItem.setVisibility(View.INVISIBLE);
        }

        // Example: row 2 gives leftIndex 4 and rightIndex 5; with 5 items the left cell shows item
        // 4 and the right cell stays hidden.
        int leftIndex = position * 2;
        if(leftIndex < items.size()){

            final ShareInfoByTagModel leftShare = items.get(leftIndex);
            holder.leftLikeText.setText("" + leftShare.likeCount);
            holder.leftDetailText.setText(leftShare.detail);
            holder.leftCountText.setText("" + leftShare.count);

            String image = "";
            // A share with no images still gets a URL, which is the image host alone.
            if (leftShare.imgs != null && leftShare.imgs.size() != 0)
                image = leftShare.imgs.get(0);
            holder.leftImage.setImageUrl(TSConst.IMAGE_HOST + image);

            holder.leftItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TS2Act.toShareOrder(context, leftShare.id);
                    HashMap<String, String> m = new HashMap<String, String>();
                    // The cast requires this adapter to be built with a ShareOrderByTagAct as its
                    // context; any other context throws ClassCastException on click.
                    m.put("tagid", ((ShareOrderByTagAct)context).tagId);
                    TCAgent.onEvent(context,"标签搜索结果页－晒单内容点击","内容",m);
                }
            });

            holder.leftItem.setVisibility(View.VISIBLE);

            int rightIndex = leftIndex + 1;
            if(rightIndex < items.size()){

                final ShareInfoByTagModel rightShare = items.get(rightIndex);

                holder.rightLikeText.setText("" + rightShare.likeCount);
                holder.rightDetailText.setText(rightShare.detail);
                holder.rightCountText.setText("" + rightShare.count);

                image = "";
                if (rightShare.imgs != null && rightShare.imgs.size() != 0)
                    image = rightShare.imgs.get(0);
                holder.rightImage.setImageUrl(TSConst.IMAGE_HOST + image);
                holder.rightItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TS2Act.toShareOrder(context, rightShare.id);
                        HashMap<String, String> m = new HashMap<String, String>();
                        m.put("tagid", ((ShareOrderByTagAct)context).tagId);
                        TCAgent.onEvent(context,"标签搜索结果页－晒单内容点击","内容",m);

                    }
                });

                holder.rightItem.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }


    /**
     * Caches the views of both cells of a row, so that getView does not call findViewById again
     * when a row is recycled.
     */
    public static class  ViewHolder{

        View leftItem;
        WebImageView leftImage;
        TextView leftDetailText;
        TextView leftCountText;
        TextView leftLikeText;

        View rightItem;
        WebImageView rightImage;
        TextView rightDetailText;
        TextView rightCountText;
        TextView rightLikeText;

        /**
         * Holds the adapter the row was made for; nothing in this adapter reads it.
         */
        final ShareOrderByTagAdapter owner;

        public ViewHolder(ShareOrderByTagAdapter me){
            this.owner = me;
        }
    }
}
