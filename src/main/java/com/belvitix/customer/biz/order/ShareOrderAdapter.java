/*
 * Feeds a list of share-order posts to an AdapterView, turning each ShareOrderWholeItem into a row
 * with the author, time, text, an image strip and like avatars. getCount chooses among three
 * modes: no rows while loading, a single placeholder row when the list is null or empty, or one
 * row per item. It records the placeholder choice in emptyState, which getView then reads, so
 * getCount must run before getView binds rows. Images go into the row's TopImagesView as
 * ShareBanner objects built by buildBanners, and a tap on the row content logs an analytics event
 * and opens that post.
 */
package com.belvitix.customer.biz.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.jalvatro.bizcommon.commonapi.modle.LikeItem;
import com.belvitix.customer.api.model.ShareOrderItem;
import com.belvitix.customer.api.model.ShareOrderWholeItem;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.IBanner;
import com.belvitix.customer.view.LikeAvatarViewVertical;
import com.belvitix.customer.view.TopImagesView;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShareOrderAdapter extends BaseAdapter {
    Context context;
    /**
     * Set only by getCount and read by getView; true means the single row on screen is the empty
     * placeholder.
     */
    boolean emptyState;
    Boolean loading = false;
    ArrayList<ShareOrderWholeItem> items;

    public ShareOrderAdapter(Context context) {
        this.context = context;
    }

    public void setItems(ArrayList<ShareOrderWholeItem> items) {
        this.items = items;
    }

    public ArrayList<ShareOrderWholeItem> getItems(){
        return items;
    }

    @Override
    public int getCount() {
        // While loading, no rows are shown at all, not even the placeholder.
        if(loading){
            return 0;//没有item
        }else{
            // A null or empty list still yields one row for the placeholder, e.g. items of size 0
            // gives a count of 1 with emptyState true.
            if(items == null || items.size() == 0){
                emptyState = true;//显示一个空的画面
                return 1;
            }else{
                emptyState = false;
                return items.size();
            }
        }
    }

    public void setLoading(Boolean loading) {
        this.loading = loading;
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        View v ;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // A fresh holder is built on every call but is replaced by the tagged one when convertView
        // is recycled, so only newly inflated rows fill it from findViewById.
        ViewHolder holder = new ViewHolder();
        if(convertView == null){
            v = inflater.inflate(R.layout.layout_share_item, viewGroup,false);
            holder.time = (TextView) v.findViewById(R.id.txt_time);
            holder.comment = (TextView) v.findViewById(R.id.txt_comment);
            holder.userName = (TextView) v.findViewById(R.id.txt_name);
            holder.images = (TopImagesView)v.findViewById(R.id.top_imgs);
            // Every tile in the image strip is square (1:1).
            holder.images.setAspectRatio(1, 1);
            holder.likeAvatar = (LikeAvatarViewVertical)v.findViewById(R.id.like_avatar);
            holder.avatar = (WebImageView)v.findViewById(R.id.img_avatar);
            holder.emptyImage = (ImageView) v.findViewById(R.id.go_to_empty_act);
            holder.contentLayout = (RelativeLayout) v.findViewById(R.id.id_item_content_layout);
            v.setTag(holder);
        }else{
            v = convertView;
            holder = (ViewHolder)v.getTag();
        }


        // The same row layout serves as the placeholder. Both visibilities are reset on every bind
        // because a recycled row may have been in the other state.
        if(emptyState){
            holder.emptyImage.setVisibility(View.VISIBLE);
            holder.emptyImage.setImageResource(R.drawable.ic_empty_comment);
            holder.contentLayout.setVisibility(View.GONE);
        }else{
            holder.emptyImage.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);

            final ShareOrderItem shareOrderItem;
            LikeItem likeItem ;

            ShareOrderWholeItem item = items.get(i);
            shareOrderItem = item.shareOrderItem;
            likeItem = item.likeItem;

            if(shareOrderItem != null){
                // The listener captures this row's shareOrderItem, so it is set again on each bind
                // and a recycled row opens its current post.
                holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map map=new HashMap();
                        map.put("id",shareOrderItem.id+"");
                        TCAgent.onEvent(context,"晒单及直播点击","晒单",map);
                        TS2Act.toShareOrder(context, shareOrderItem.id);
                    }
                });
                holder.time.setText(Utils.formatDateTimeFromBoxed(Long.valueOf(shareOrderItem.create_time)));
                holder.comment.setText(shareOrderItem.review_detail);
                holder.userName.setText(shareOrderItem.user_name);
                holder.avatar.setDefaultResId(R.drawable.ic_avatar_default);
                holder.avatar.setCycleImageUrl(shareOrderItem.getUserHead());
                // The strip is cleared and refilled on every bind, with an empty banner list when
                // the post has no images, so images from a recycled row do not remain.
                if(shareOrderItem.getImgsWholeUrl().size() > 0){
                    ArrayList<IBanner> banners = buildBanners(shareOrderItem.getImgsWholeUrl(),shareOrderItem.id+"");
                    holder.images.clear();
                    holder.images.setIBanners(banners);
                    holder.images.refresh();
                }else{
                    ArrayList<IBanner> banners = new ArrayList<>();
                    holder.images.clear();
                    holder.images.setIBanners(banners);
                    holder.images.refresh();
                }
                if(likeItem!=null){
                    // has_liked of 1 means liked, and any other value means not liked. Without
                    // like data the view is set to not liked, zero likes and no avatars.
                    holder.likeAvatar.setData(shareOrderItem.id, (likeItem.has_liked == 1 ? true : false), likeItem.like_count, likeItem.likes);
                }else{
                    holder.likeAvatar.setData(shareOrderItem.id,false,0,null);
                }
            }
        }
        return v;
    }
    ArrayList<IBanner> buildBanners(ArrayList<String>imgs,String id){
        ArrayList<IBanner> banners = new ArrayList<>();
        for (int j = 0; j < imgs.size(); j++) {
            String url="amcustomerurl://shareorderdetail?id="+id;
            if(imgs.get(j)!=null){
                String imageUrl=imgs.get(j);
                ShareBanner banner=new ShareBanner(url,imageUrl);
                banners.add(banner);
            }
        }
        return banners;
    }

    /**
     * Pairs an image URL with the URI its tap opens, in the form IBanner asks for; both values are
     * fixed at construction.
     */
    public class ShareBanner implements IBanner {

        private String jumpUri;
        private String imageUrl;

        public ShareBanner(String jumpUri,String imageUrl){
            this.jumpUri=jumpUri;
            this.imageUrl=imageUrl;
        }

        @Override
        public String getImageUrl() {
            return imageUrl;
        }

        @Override
        public String getJumpUri() {
            return jumpUri;
        }

    }

    /**
     * Caches a row's child views in the row's tag so recycled rows skip the findViewById lookups.
     */
    public class ViewHolder {
        TextView time;
        TextView comment;
        TextView userName;
        TopImagesView images;
        WebImageView avatar;
        LikeAvatarViewVertical likeAvatar;
        ImageView emptyImage;
        RelativeLayout contentLayout;
    }
}
