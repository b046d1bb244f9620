/*
 * Feeds a list whose rows each show two share items side by side, taken in pairs from datas.
 * getView binds each pair, attaches a new open handler per card and one shared like handler, and
 * for the personal-share list type records the ids it binds in mIdSet. A like tap updates the item
 * at once and then calls doLike, whose callback redraws the list or reverts the flag. Callers fill
 * the list with setDatas and must redraw it themselves, because none of the setters here notifies
 * the view.
 */
package com.jalvatro.bizcommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.R;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityApi;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;
import com.taltedex.amutil.MineTextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ShareListAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    public static int MINE_SHARE_DETAIL = 0;
    public static int FIND_FRAGMENT = 1;
    // 类型 0-我的分享-详情 1-分享区
    int mItemType;
    // 标签id
    String tagId;

    ArrayList<ShareOrderItem> datas = new ArrayList<>();
    /**
     * When true, getCount reports zero rows whatever datas holds.
     */
    Boolean isInit = false;

    /**
     * 记录我的分享详情页已经展示在页面中交易单图
     */
    public Set<String> mIdSet = null;

    /**
     * Returns the live list, so changes made through it show after the next redraw.
     */
    public ArrayList<ShareOrderItem> getDatas() {
        return datas;
    }

    public void setInitStatus(Boolean isInit) {
        this.isInit = isInit;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen; a null argument throws NullPointerException after the old contents have been
     * cleared.
     */
    public void setDatas(ArrayList<ShareOrderItem> datas) {
        this.datas.clear();
        for (ShareOrderItem item : datas) {
            this.datas.add(item);
        }
    }

    public void setTagId(String tagId){
        this.tagId = tagId;
    }

    public ShareListAdapter(Context context) {
        // Defaults to the share-area list type, which leaves mIdSet null.
        this(context, FIND_FRAGMENT);
        // reference for the hot-patch framework
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public ShareListAdapter(Context context, int itemType) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mItemType = itemType;

        // Only this type gets a set, and switching type later with setItemType never creates one,
        // which is why getView checks for null.
        if (mItemType == MINE_SHARE_DETAIL) {
            mIdSet = new HashSet<>();
        }
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    @Override
    public int getCount() {
        if (isInit || datas == null || datas.size() == 0) {
            return 0;
        }
        // Rounds up: 4 items give 2 rows, and 5 items give 3 rows with the last row's second card
        // left hidden.
        return datas.size() % 2 == 0 ? datas.size() / 2 : datas.size() / 2 + 1;
    }

    @Override
    public Object getItem(int position) {
        return this.datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, not an item id.
        return position;
    }
    @Override
    public boolean isEnabled(int position) {
        return true;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ShareListAdapter$ViewHolder holder;

        // A new row looks up its card views once and stores them in a holder on its tag; a
        // recycled row reuses that holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cell_sharelist_collection_item, null);

            holder = new ShareListAdapter$ViewHolder(this);

            View item0View = convertView.findViewById(R.id.item_0);
            item0View.setVisibility(View.INVISIBLE);
            holder.view0 = item0View;
            holder.ivPic0 = (WebImageView) item0View.findViewById(R.id.iv_pic);
            holder.tvDesc0 = (TextView) item0View.findViewById(R.id.tv_title);
            holder.ivHead0 = (WebImageView) item0View.findViewById(R.id.img_head);
            holder.tvUserName0 = (TextView) item0View.findViewById(R.id.tv_name);
            holder.ivLike0 = (ImageView) item0View.findViewById(R.id.iv_good);

            View item1View = convertView.findViewById(R.id.item_1);
            item1View.setVisibility(View.INVISIBLE);
            holder.view1 = item1View;
            holder.ivPic1 = (WebImageView) item1View.findViewById(R.id.iv_pic);
            holder.tvDesc1 = (TextView) item1View.findViewById(R.id.tv_title);
            holder.ivHead1 = (WebImageView) item1View.findViewById(R.id.img_head);
            holder.tvUserName1 = (TextView) item1View.findViewById(R.id.tv_name);
            holder.ivLike1 = (ImageView) item1View.findViewById(R.id.iv_good);

            convertView.setTag(holder);

        }else{
            holder = (ShareListAdapter$ViewHolder) convertView.getTag();
            // Both cards are hidden on every bind so a recycled row never shows the previous row's
            // items when this row has no data for a card.
            holder.view0.setVisibility(View.INVISIBLE);
            holder.view1.setVisibility(View.INVISIBLE);
        }

        // first item
        int item0Pos = position * 2;

        // Row r shows datas[2r] and datas[2r+1]; with 5 items, row 2 binds index 4 and finds index
        // 5 out of range. A null item leaves its card hidden while the other card is still bound.
        if (item0Pos < datas.size()) {

            final ShareOrderItem item0 = datas.get(item0Pos);

            if (item0 != null) {
                holder.tvUserName0.setText(item0.user_name);

                if(item0.hasLiked()) {
                    holder.ivLike0.setImageResource(R.drawable.icon_new_home_like);
                }else{
                    holder.ivLike0.setImageResource(R.drawable.icon_new_home_unlike);
                }

                holder.tvDesc0.setText(MineTextUtil.buildSpannable(mContext, item0.review_detail));

                // With no images the path stays empty, so the URL passed is just TSConst.IMG_HOST.
                String img = "";
                // get first image
                if (item0.imgs != null && item0.imgs.size() != 0) {
                    img = item0.imgs.get(0);
                }
                holder.ivPic0.setDefaultResId(R.drawable.default_img_bg);

                holder.ivPic0.setImageUrl(TSConst.IMG_HOST + img);

                holder.ivHead0.setDefaultResId(R.drawable.default_avatar);

                String headUrl = item0.getUserHead();

                holder.ivHead0.setCircleImageUrl(headUrl);

                // A new open handler is made on each bind so it carries this card's index and
                // item, while the like listener is one shared instance that finds its item through
                // the icon's tag.
                holder.view0.setOnClickListener(new ShareListAdapter$1(this, item0Pos, item0));

                holder.ivLike0.setTag(item0Pos);
                holder.ivLike0.setOnClickListener(likeListener);
                holder.view0.setVisibility(View.VISIBLE);

                // mIdSet is a set, so rebinding the same row while scrolling adds no duplicate
                // ids.
                if (mItemType == MINE_SHARE_DETAIL && mIdSet != null) {
                    mIdSet.add(item0.id);
                }
            }

            //second item
            int item1Pos = position * 2 + 1;
            if (item1Pos < datas.size()) {
                final ShareOrderItem item1 = datas.get(item1Pos);

                if (item1 != null) {
                    holder.tvUserName1.setText("" + item1.user_name);

                    if (item1.hasLiked()) {
                        holder.ivLike1.setImageResource(R.drawable.icon_new_home_like);
                    } else {
                        holder.ivLike1.setImageResource(R.drawable.icon_new_home_unlike);
                    }

                    holder.tvDesc1.setText(MineTextUtil.buildSpannable(mContext, item1.review_detail));

                    String img = "";

                    // get first img
                    if (item1.imgs != null && item1.imgs.size() != 0) {
                        img = item1.imgs.get(0);
                    }
                    holder.ivPic1.setDefaultResId(R.drawable.default_img_bg);
                    holder.ivPic1.setImageUrl(TSConst.IMG_HOST + img);

                    holder.ivHead1.setDefaultResId(R.drawable.default_avatar);
                    String headUrl = item1.getUserHead();
                    holder.ivHead1.setCircleImageUrl(headUrl);

                    holder.view1.setOnClickListener(new ShareListAdapter$2(this, item1Pos, item1));

                    holder.view1.setVisibility(View.VISIBLE);
                    holder.ivLike1.setTag(item1Pos);
                    holder.ivLike1.setOnClickListener(likeListener);

                    if (mItemType == MINE_SHARE_DETAIL && mIdSet != null) {
                        mIdSet.add(item1.id);
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * Set by a field initializer, so it exists before either constructor body runs.
     */
    View.OnClickListener likeListener = new ShareListAdapter$4(this);

    /**
     * pos is the index in datas, sent as "index". The caller has already flipped the like state
     * and icon; a successful reply redraws the list, a failed one flips the state back.
     */
    final void doLike(String shareId,final boolean praise, final int pos) {

        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("share_id", shareId);
        params.put("index", pos + ""); // 点赞位置

        // The callback keeps the item found at pos when the request is made, so a later change to
        // datas does not change which item a failure reverts; pos must be a valid datas index.
        CommunityApi.getInstance().doLike(mContext, params, praise, new ShareListAdapter$3(this, datas.get(pos), praise));


    }

}
