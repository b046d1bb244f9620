/*
 * Binds a list of live items into rows built from one layout. Each row shows an image carousel, a
 * comment count, a like count and a remaining-amount label; type 1 rows add a name and price, and
 * type 2 rows show a note instead. The list comes from setLiveDetailItems and is kept by
 * reference. Carousel taps go through the adapter's own onClick, which reads tags set in getView,
 * opens a detail screen and records a tracking event. The constructor registers the adapter on the
 * app bus, and a timeout intent for this live id stops later type 1 taps from navigating.
 */
package com.belvitix.customer.biz.live;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.LiveDetailItem;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.IBanner;
import com.belvitix.customer.view.TopImagesView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LiveDetailAdapter extends BaseAdapter implements View.OnClickListener {
    Context mContext;
    ArrayList<LiveDetailItem> mLiveDetailItems;
    String mId;
    int skuSource;
    String skuSourceArg;
    /**
     * Only onReceiveIntent sets this, and nothing clears it, so once the live has timed out it
     * stays timed out for the life of the adapter.
     */
    Boolean isTimeOut = false;
    /**
     * Tracking parameters reused across clicks: "id" is put once in the constructor, while "cid"
     * and "position" are overwritten on every tracked tap, so the map always describes the latest
     * tap.
     */
    Map<String, String> map = new HashMap<>();

    public LiveDetailAdapter(Context context, String id, int skuSource, String skuSourceArg) {
        this.mContext = context;
        this.mId = id;
        this.skuSource = skuSource;
        this.skuSourceArg = skuSourceArg;
        map.put("id", id);
        // This registration is what lets onReceiveIntent receive the timeout intent from the bus.
        TSAppUtil.getBus().register(this);
    }

    /**
     * Only the reference is stored and no refresh is triggered, so the caller has to call
     * notifyDataSetChanged afterwards.
     */
    public void setLiveDetailItems(ArrayList<LiveDetailItem> liveDetailItems) {
        mLiveDetailItems = liveDetailItems;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached to a list before any
        // data arrives.
        return mLiveDetailItems == null ? 0 : mLiveDetailItems.size();
    }

    @Override
    public LiveDetailItem getItem(int position) {
        // There is no null or range guard here; this relies on the list calling it only for
        // positions below getCount.
        return mLiveDetailItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list reports type 0; otherwise the item's own type field is returned,
        // and getView uses it to pick the type 1 or type 2 branch.
        if (mLiveDetailItems == null || mLiveDetailItems.size() == 0) {
            return 0;
        } else {
            return mLiveDetailItems.get(position).getType();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int type = getItemViewType(position);
        ViewHolder viewHolder = new ViewHolder();
        // A fresh row looks its views up once and caches them in a holder stored as the row's tag;
        // a recycled row reads that holder back instead.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listi_stock, parent, false);
            viewHolder.mLayStock = (LinearLayout) convertView.findViewById(R.id.layStock);
            viewHolder.iv_liked = (ImageView) convertView.findViewById(R.id.iv_liked);
            viewHolder.tv_left = (TextView) convertView.findViewById(R.id.tv_left);
            viewHolder.tv_like_num = (TextView) convertView.findViewById(R.id.tv_like_num);
            viewHolder.mTopImagesView = (TopImagesView) convertView.findViewById(R.id.topimagesView);
            viewHolder.mTopImagesView.setAspectRatio(1, 1);
            viewHolder.mCommentNum = (TextView) convertView.findViewById(R.id.txt_comment_num);
            viewHolder.mtxtShuo = (TextView) convertView.findViewById(R.id.txtShuo);
            viewHolder.mtxtDes = (TextView) convertView.findViewById(R.id.txtDes);
            viewHolder.mtxtPrice = (TextView) convertView.findViewById(R.id.txtPrice);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final LiveDetailItem item = mLiveDetailItems.get(position);
        if (item != null) {
            viewHolder.mTopImagesView.setAspectRatio(1, 1);
            // These keyed tags carry the item type, the item id and a 1-based position (row 0
            // becomes 1), and onClick reads them back from the tapped view.
            viewHolder.mTopImagesView.setTag(R.id.tv_lable, item.getType());
            viewHolder.mTopImagesView.setTag(R.id.tag_string_id, item.getId());
            viewHolder.mTopImagesView.setTag(R.id.id_position, position + 1);
            viewHolder.mTopImagesView.setOnClickListener(this);
            if (item.getImgsWholeUrl().size() > 0) {
                ArrayList<IBanner> list = getIBinnerImages(item.getImgsWholeUrl(), item.getId(), item.getType());
                viewHolder.mTopImagesView.clear();
                viewHolder.mTopImagesView.setIBanners(list);
                viewHolder.mTopImagesView.refresh();
            } else {
                ArrayList<IBanner> list = new ArrayList<>();
                viewHolder.mTopImagesView.clear();
                viewHolder.mTopImagesView.setIBanners(list);
                viewHolder.mTopImagesView.refresh();
            }
            viewHolder.mTopImagesView.setTag(item.getId());
            viewHolder.mCommentNum.setText(item.getCommented() + "");
            // Type 1 shows the stock block with name and price and hides the note; type 2 does the
            // reverse and shows the note. Any other type leaves these views as the recycled row
            // had them.
            if (1 == type) {
                viewHolder.mLayStock.setVisibility(View.VISIBLE);
                viewHolder.mtxtShuo.setVisibility(View.GONE);
                viewHolder.mtxtDes.setText(item.getName());
                viewHolder.mtxtPrice.setText("¥" + item.getPriceout());
                viewHolder.iv_liked.setImageResource(item.getFollowed() ? R.drawable.liked : R.drawable.like);
                viewHolder.tv_like_num.setText(item.getLiked() + "");
                viewHolder.tv_like_num.setTextColor(item.getFollowed() ? mContext.getResources().getColor(R.color.r5) : mContext.getResources().getColor(R.color.text7));
                // The coloured span starts at 2 because the prefix has two characters. For an
                // amount of 15 the text is "仅剩15件", and the span covers indices 2 to 4, so only
                // "15" is coloured.
                SpannableString styledText = new SpannableString("仅剩" + item.getAmount() + "件");
                styledText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.r5)), 2, ("" + item.getAmount()).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tv_left.setText(styledText);
            } else if (2 == type) {
                viewHolder.mLayStock.setVisibility(View.GONE);
                viewHolder.mtxtShuo.setVisibility(View.VISIBLE);
                viewHolder.iv_liked.setImageResource(item.getFollowed() ? R.drawable.liked : R.drawable.like);
                viewHolder.tv_like_num.setText(item.getLiked() + "");
                viewHolder.tv_like_num.setTextColor(item.getFollowed() ? mContext.getResources().getColor(R.color.r5) : mContext.getResources().getColor(R.color.text7));
                viewHolder.mtxtShuo.setText(item.getNote());
                SpannableString styledText = new SpannableString("仅剩" + item.getAmount() + "件");
                styledText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.r5)), 2, ("" + item.getAmount()).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.tv_left.setText(styledText);
            }
            // A new listener is attached on every bind and captures this row's item. A user who is
            // not logged in is sent to login. Otherwise the handler flips followed, moves the like
            // count by one, fires the like or unlike call with no callback and redraws. The number
            // on screen therefore comes from this local change, not from a server reply.
            viewHolder.iv_liked.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (!UserManager.isLoggedIn2(v.getContext())) {
                        TS2Act.toLogin(v.getContext());
                    } else {
                        if (Utils.isDoubleClick()) {
                            return;
                        }
                        if (item.followed) {
                            item.setLiked(item.getLiked() - 1);
                            TSAppUtil.app.getApi().stock_unlike(null, item.getId(), null);
                        } else {
                            item.setLiked(item.getLiked() + 1);
                            TSAppUtil.app.getApi().stock_like(null, item.getId(), null);
                        }
                        item.followed = !item.followed;
                        notifyDataSetChanged();
                    }
                }
            });
        }
        return convertView;
    }


    /**
     * One shared handler serves every row's carousel and ignores rapid repeat taps. Type 1 opens
     * stock detail with the stock id, source 3 and the live id, or shows an ended toast if the
     * live has timed out. Type 2 opens state detail through a local URI. Both branches record the
     * same tracking event, with cid set to the live id and the 1-based position.
     */
    public void onClick(View v) {
        if (Utils.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.topimagesView) {
            if (Integer.valueOf(1).equals(v.getTag(R.id.tv_lable))) {//库存
                if (isTimeOut) {
                    Utils.showToast(mContext, "直播已结束");
                } else {
                    String stockId = (String) v.getTag(R.id.tag_string_id);
                    TS2Act.toStockDetail(mContext, stockId, 3, mId);
                }
                // Tracking runs even when the timeout blocked navigation, so ended-live taps are
                // counted too.
                map.put("cid", mId);
                map.put("position", v.getTag(R.id.id_position).toString());
                CollectUserData.trackWithUser(mContext,"10033","直播商品点击",map);
            } else if (v.getId() == R.id.topimagesView
                    && Integer.valueOf(2).equals(v.getTag(R.id.tv_lable))) {//状态
                String stockId = (String) v.getTag(R.id.tag_string_id);
                TS2Act.toUriLocal(mContext, "statedetail?id=" + stockId);
                map.put("cid", mId);
                map.put("position", v.getTag(R.id.id_position).toString());
                CollectUserData.trackWithUser(mContext,"10033","直播商品点击",map);
            }
        }
    }

    /**
     * Makes one banner per non-null image URL, and every banner shares the same jump URI chosen by
     * type: 1 goes to stockdetail, anything else to statedetail. For example, images [a, null, b]
     * with id "42" and type 2 give two banners that both jump to statedetail with id 42.
     */
    ArrayList<IBanner> getIBinnerImages(ArrayList<String> imgs, String val, int type) {
        ArrayList<IBanner> banners = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            String url;
            if (type == 1) {
                url = "amcustomerurl://stockdetail?id=" + val;
            } else {
                url = "amcustomerurl://statedetail?id=" + val;
            }
            if (imgs.get(i) != null) {
                String image = imgs.get(i);
                banners.add(new LiveBanner(url, image));
            }
        }
        return banners;
    }

    /**
     * Holds the row's views so a recycled row skips repeated findViewById calls; getView keeps it
     * in the row's tag.
     */
    public class ViewHolder {
        ImageView iv_liked;
        TopImagesView mTopImagesView;
        TextView mCommentNum;
        TextView mtxtShuo, tv_left, tv_like_num, mtxtDes, mtxtPrice;
        LinearLayout mLayStock;
    }

    /**
     * Ignores null intents and empty actions. Only the action "action_live_time_out" followed by
     * this adapter's id sets the flag, so for id "7" the action must be "action_live_time_out7".
     */
    @Subscribe
    public void onReceiveIntent(Intent i) {
        if (i != null && !TextUtils.isEmpty(i.getAction())) {
            if (i.getAction().equals("action_live_time_out"+mId)) {
                isTimeOut = true;
            }
        }
    }


    /**
     * Pairs an image URL with the URI to jump to when that image is tapped, in the form
     * TopImagesView consumes.
     */
    public class LiveBanner implements IBanner {
        private String mUri;
        private String mImgUrl;

        public LiveBanner(String uri, String imgUrl) {
            mUri = uri;
            mImgUrl = imgUrl;
        }

        @Override
        public String getImageUrl() {
            return mImgUrl;
        }

        @Override
        public String getJumpUri() {
            return mUri;
        }
    }
}
