/*
 * Binds a feed of buyer dynamic posts to list rows and handles every tap inside them. getCount
 * reports a single row when there is no data, and setViewData then shows only the empty icon in
 * that row. For real items, setViewData fills the header, the content text with clickable topic
 * tags, an image grid and a stock grid through two nested adapters, plus like and comment counts.
 * Tapped views carry their row position as a tag. One shared listener reads that position and the
 * view id, then opens a page, toggles like or follow (changing the model at once and sending a
 * request), or shares. Every tracking call uses pageCode and trackLabel, which the constructor and
 * setFollowMode choose, plus the trackParams map that all three adapters share.
 */
package com.belvitix.customer.biz.business.buyer.adapter;

import com.ixronex.view.AdapterLayout$OnItemClickListener;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.buyer.act.BuyerShopHomeAct;
import com.belvitix.customer.biz.business.buyer.api.resp.BuyerDynamicResp;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivity;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.uiframe.MainActivity;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.ixronex.utils.TypeEnum;
import com.ixronex.utils.anim.CommonAnimation;
import com.ixronex.view.AdapterLayout;
import com.ixronex.view.ExpandGridView;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.Comment;
import com.jalvatro.bizcommon.commonapi.modle.ImageList;
import com.jalvatro.bizcommon.commonapi.modle.LikeItem;
import com.jalvatro.bizcommon.commonapi.modle.TopicModel;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.jalvatro.bizcommon.view.FollowView;
import com.jalvatro.bizcommon.view.LevelRatingBar;
import com.jalvatro.bizcommon.view.LikeAvatarView;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.manager.GsonManager;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 达人tab的listview  Adapter
 */
public class BuyerTabAdapter extends AbsBaseAdapterHolder<BuyerDynamicResp.BuyerDynamicModel> {
    /**
     * Set by a like tap just before notifyDataSetChanged; the next bind of the row with this item
     * id plays the like animation once, then clears the flag so later rebinds do not replay it.
     */
    String lastLikedId;
    boolean playLikeAnimation;
    /**
     * Stays -1 when the context is neither MainActivity nor BuyerShopHomeAct; only the portrait
     * click compares it, against sourceShop, to pick its tracking key.
     */
    int sourceType = -1;
    int sourceMain = 0;
    int sourceShop = 1;

    /**
     * Page code and label are sent with every tracking call from this adapter and its nested
     * adapters; the shop page code also hides the follow button in setViewData.
     */
    String pageCode = "510062";
    String trackLabel= "买手新鲜事点击";
    /**
     * One map reused by every click handler here and in ImgAdapter and StockImgAdapter; each
     * handler clears it before filling, so its contents are only meaningful during a single click.
     */
    HashMap<String, String> trackParams;

    /**
     * Anchor view passed to shareToSns; until setHeaderView is called, a share tap only records
     * tracking.
     */
    View headerView;

    /**
     * Written by getCount and read by setViewData, so it is only correct while the list calls
     * getCount before binding rows.
     */
    boolean isEmptyList;
    boolean followMode;

    public BuyerTabAdapter(Context context) {
        super(context);
        // The context type picks the tracking source; a shop home screen also gets its own page
        // code and label, which hides the follow button on every row.
        if (context instanceof MainActivity) {
            sourceType = sourceMain;
        } else if (context instanceof BuyerShopHomeAct) {
            sourceType = sourceShop;
            this.pageCode = "540017";
            this.trackLabel = "买手动态点击";
        }

        this.trackParams = new HashMap<>();
    }

    /**
     * 关注模式下的标记，关心界面刷新
     */
    public void setFollowMode(boolean followMode) {
        // Overwrites pageCode and trackLabel in both branches, so calling this on an adapter built
        // for BuyerShopHomeAct replaces the shop page code and the follow button shows again;
        // followMode is also read by the unfollow success callback.
        this.followMode = followMode;
        if (followMode) {
            pageCode = "510063";
            trackLabel = "关注的买手动态点击";
        } else {
            pageCode = "510062";
            trackLabel= "买手新鲜事点击";
        }
    }

    @Override
    protected int getCellRid() {
        return R.layout.buyer_tab_cell;
    }

    @Override
    public int getCount() {
        // An empty or null list still yields one row so the empty icon can be shown; isEmptyList
        // records which case the binding step must draw.
        if (ArrayUtils.isListEmpty(datas)) {
            isEmptyList = true;
            return 1;
        }
        isEmptyList = false;
        return datas.size();
    }

    /**
     * Views of one feed row, looked up once per inflated cell; the three nested adapters are
     * created lazily and reused when the cell is recycled.
     */
    static class VH implements Holder {
        View contentView;

        ImageView emptyIcon, likeIcon;    // 空数据提示图标

        WebImageView labelImage;    // 活动娘标签图
        TextView labelText;         // 活动娘标签

        TextView timeText;  // 显示时间文本

        RelativeLayout portraitLayout;    // 头像部分
        WebImageView avatar;
        TextView nameText;  // 买手名称
        LevelRatingBar levelBar;    // 评分组件
        FollowView followButton;   // 关注按钮
        TextView fansText;  // 粉丝数

        TextView contentText; // 内容文本
        ExpandGridView imageGrid;    // 图片组件
        ExpandGridView stockGrid;    // 商品展示
        TextView addressText; // 地址文本

        LikeAvatarView likeAvatars;    // 点赞列表
        AdapterLayout commentList;    // 评论列表

        LinearLayout likeLayout;  //点赞的外层layout
        RelativeLayout commentLayout; //评论的外层layout
        RelativeLayout shareLayout; //分享的外层layout
        TextView commentCountText; // 评论的无限图片后的文字
        TextView shareText; // 分享的无限图片后的文字
        TextView likeText; // 点赞的无限图片后的文字
        TextView stockMoreText; // 更多商品文字


        ImgAdapter imgAdapter;
        StockImgAdapter stockAdapter;
        CommentListAdapterNew commentAdapter;
    }

    @Override
    protected Holder getViewHolder(View convertView) {
        VH vh = new VH();

        vh.contentView = convertView.findViewById(R.id.layout_content);
        vh.emptyIcon = (ImageView) convertView.findViewById(R.id.icon_empty);
        vh.labelImage = (WebImageView) convertView.findViewById(R.id.icon_label);
        vh.labelText = (TextView) convertView.findViewById(R.id.text_label);
        vh.timeText = (TextView) convertView.findViewById(R.id.text_time);
        vh.portraitLayout= (RelativeLayout) convertView.findViewById(R.id.layout_portrait);
        vh.avatar = (WebImageView) convertView.findViewById(R.id.img_avatar);
        vh.nameText = (TextView) convertView.findViewById(R.id.text_buyer_name);
        vh.levelBar = (LevelRatingBar) convertView.findViewById(R.id.level_rating_bar);
        vh.followButton = (FollowView) convertView.findViewById(R.id.layout_follow);
        vh.fansText = (TextView) convertView.findViewById(R.id.text_fans);
        vh.contentText = (TextView) convertView.findViewById(R.id.text_content);
        vh.imageGrid = (ExpandGridView) convertView.findViewById(R.id.grid_images);
        vh.stockGrid = (ExpandGridView) convertView.findViewById(R.id.grid_stocks);
        vh.addressText = (TextView) convertView.findViewById(R.id.text_location);
        vh.likeAvatars = (LikeAvatarView) convertView.findViewById(R.id.view_like_list);
        vh.commentList = (AdapterLayout) convertView.findViewById(R.id.commentList);
        vh.likeLayout = (LinearLayout) convertView.findViewById(R.id.layout_like);
        vh.commentLayout = (RelativeLayout) convertView.findViewById(R.id.layout_comment);
        vh.shareLayout = (RelativeLayout) convertView.findViewById(R.id.layout_share);
        vh.commentCountText = (TextView) convertView.findViewById(R.id.text_comment);
        vh.shareText = (TextView) convertView.findViewById(R.id.text_share);
        vh.likeText = (TextView) convertView.findViewById(R.id.text_like);
        vh.likeIcon = (ImageView) convertView.findViewById(R.id.icon_like);
        vh.stockMoreText = (TextView) convertView.findViewById(R.id.text_stock_more);

        return vh;
    }


    @Override
    protected void setViewData(int position, Holder holder, View convertView) {
        VH vh = (VH) holder;

        // In the empty case the whole content view is hidden and the position is never used, so
        // getItem is not called on an empty list.
        if (isEmptyList){
            vh.emptyIcon.setVisibility(View.VISIBLE);
            vh.contentView.setVisibility(View.GONE);
        } else {
            vh.contentView.setVisibility(View.VISIBLE);
            vh.emptyIcon.setVisibility(View.GONE);

            BuyerDynamicResp.BuyerDynamicModel item = getItem(position);

            BuyerDynamicResp.BuyerInfoEx buyerInfo = item.buyerInfo;

            // Label text and label image are shown or hidden together; the image URL is the label
            // path with IMG_HOST prepended.
            if (!TextUtils.isEmpty(item.label)) {
                vh.labelText.setText(item.label);
                vh.labelText.setVisibility(View.VISIBLE);
                vh.labelImage.setVisibility(View.VISIBLE);
                vh.labelImage.setImageUrl(TSConst.IMG_HOST + item.labelImg);
            } else {
                vh.labelText.setVisibility(View.GONE);
                vh.labelImage.setVisibility(View.GONE);
            }
            vh.timeText.setText(Utils.getTimeCommentFormat(item.create_time));

            vh.avatar.setAspectRatio(1, 1);
            vh.avatar.setDefaultResId(R.drawable.mgj_api_error_icon);
            // Avatar path is relative and is loaded as a circular image with IMG_HOST prepended;
            // the default resource covers load errors.
            vh.avatar.setCircleImageUrl(TSConst.IMG_HOST + buyerInfo.head);
            vh.nameText.setText(buyerInfo.name);
            vh.fansText.setText("粉丝 " + buyerInfo.fans + "  销量 " + buyerInfo.sales);
            vh.levelBar.setData(buyerInfo.level);

            // 处理content中的话题标签
            vh.contentText.setText("");
            vh.contentText.append(item.name == null ? "" : item.name);
            this.appendTopics(vh.contentText, item.topic);
            // LinkMovementMethod lets the topic ClickableSpans receive taps; the plain click
            // listener still handles taps on the rest of the text and opens the detail page.
            vh.contentText.setMovementMethod(LinkMovementMethod.getInstance());
            vh.contentText.getPaint().setUnderlineText(false);
            vh.contentText.setOnClickListener(clickListener);
            vh.contentText.setTag(position);

            // 给图片区域添加int tag元素，其为图片索引
            vh.imageGrid.setNumColumns(getColumnCount(item.imgs.size()));
            if (vh.imgAdapter == null) {
                vh.imgAdapter = new ImgAdapter(this);
                vh.imageGrid.setAdapter(vh.imgAdapter);
            }
            // The nested adapter also gets the buyer and post ids so its own click handler can
            // fill tracking parameters without looking back into this item.
            vh.imgAdapter.setData(item.imgs, buyerInfo.id, item.id);
            vh.imgAdapter.notifyDataSetChanged();

            if (vh.stockAdapter == null) {
                vh.stockAdapter = new StockImgAdapter(this);
                vh.stockGrid.setAdapter(vh.stockAdapter);
            }
            vh.stockAdapter.setData(item.stock, buyerInfo.id, item.id);
            vh.stockAdapter.notifyDataSetChanged();

            vh.addressText.setText(item.address);

            // Selected state mirrors the model's followed flag; a follow tap flips the flag and
            // rebinds, which updates the button.
            if (!buyerInfo.followed) {
                vh.followButton.setSelected(false);
            } else {
                vh.followButton.setSelected(true);
            }

            // Compared against the shop page code rather than sourceType, so setFollowMode called
            // later can change this outcome.
            if (TextUtils.equals(pageCode, "540017")) {
                vh.followButton.setVisibility(View.GONE);
            } else {
                vh.followButton.setVisibility(View.VISIBLE);
            }

            // 点赞列表
            if (!item.liked) {
                vh.likeText.setTextColor(this.context.getResources().getColor(R.color.text_93));
                vh.likeIcon.setImageResource(R.drawable.icon_like_normal);
            } else {
                vh.likeText.setTextColor(this.context.getResources().getColor(R.color.mgj_red));
                vh.likeIcon.setImageResource(R.drawable.icon_dynamic_like_selected);
            }

            // 点赞动画效果
            if (item.id.equals(lastLikedId) && playLikeAnimation) {
                CommonAnimation.playLikeAnimation(vh.likeIcon);
                playLikeAnimation = false;
            }

            // Count is only shown when positive; the leading tab spaces the text from the icon.
            if (item.likeNum > 0) {
                vh.likeText.setText("\t赞" + item.likeNum);
            } else {
                vh.likeText.setText("\t赞");
            }

            if (!ArrayUtils.isListEmpty(item.likeList)) {
                vh.likeAvatars.setVisibility(View.VISIBLE);
                // LikeItem takes the post id as an Integer, so item.id must be a numeric string
                // here or Integer.valueOf throws.
                LikeItem likeItem = new LikeItem(Integer.valueOf(item.id), item.likeNum, item.liked ? 1 : 0, item.likeList);
                vh.likeAvatars.setData(likeItem);
            } else {
                // Even with no likers the view gets a zeroed LikeItem, so a later like tap reads
                // non-null data from it before the view is shown.
                LikeItem likeItem = new LikeItem(Integer.valueOf(item.id), 0, 0, null);
                vh.likeAvatars.setData(likeItem);
                vh.likeAvatars.setVisibility(View.GONE);
            }

            // 评论列表
            if (item.comment_count > 0) {
                vh.commentCountText.setText("\t评论" + item.comment_count);
            } else {
                vh.commentCountText.setText("\t评论");
            }

            if (!ArrayUtils.isListEmpty(item.comments)) {
                vh.commentList.setVisibility(View.VISIBLE);
                // A new listener is made on each bind, so it captures the item and buyer of the
                // current binding rather than those of a recycled row.
                vh.commentList.setOnItemClickListener(new AdapterLayout$OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Only comment views that carry a Comment under tag_comment open the
                        // detail page, scrolled to that comment.
                        if (v.getTag(R.id.tag_comment) != null) {
                            Comment comment = (Comment)v.getTag(R.id.tag_comment);

                            // 跳转至评论列表并弹起软键盘
                            TS2Act.toBuyerDynamicDetail(context, item.id, comment.id);

                            // 追踪
                            HashMap<String, String> params = new HashMap<String, String>();
                            params.put("buyerid", buyerInfo.id);
                            params.put("cid", item.id);
                            params.put("toComment", "1");
                            CollectUserData.collect(context, pageCode, trackLabel, params);
                        }
                    }
                });

                vh.commentList.setTag(position);
                if (vh.commentAdapter == null) {
                    // The comment adapter and its text color are set up once per holder;
                    // single-line mode and data are applied on every bind, and setAdapter is
                    // called again to push the new comments into the layout.
                    vh.commentAdapter = new CommentListAdapterNew(context);
                    vh.commentAdapter.setTextColorRes(R.color.text_b2);
                }
                vh.commentAdapter.setSingleLine(true);

                vh.commentAdapter.setDatas(item.comments);
                vh.commentList.setAdapter(vh.commentAdapter);
            } else {
                vh.commentList.setVisibility(View.GONE);
            }

            // 点赞按钮的点击事件
            vh.likeLayout.setOnClickListener(clickListener);
            // Two tags: the keyed one holds the like avatar view so the click handler can update
            // it directly, and the plain one holds the position that clickListener reads.
            vh.likeLayout.setTag(R.id.layout_tag, vh.likeAvatars);
            vh.likeLayout.setTag(position);

            // 评论按钮的点击事件
            vh.commentLayout.setOnClickListener(clickListener);
            vh.commentLayout.setTag(position);
            vh.shareText.setText("\t\t分享");

            // 分享的点击事件
            vh.shareLayout.setOnClickListener(clickListener);
            vh.shareLayout.setTag(position);

            // 更多商品
            vh.stockMoreText.setTag(position);
            vh.stockMoreText.setTag(R.id.layout_tag, item.id);
            vh.stockMoreText.setOnClickListener(clickListener);

            // Zero stocks leave the text empty; otherwise it shows the count, e.g. 5 gives a "view
            // 5 items" style text.
            if (item.stockNum != 0) {
                vh.stockMoreText.setText("查看" + item.stockNum + "件商品");
            } else {
                vh.stockMoreText.setText("");
            }

            vh.stockMoreText.setOnClickListener(clickListener);

            // 头像等的点击事件
            vh.portraitLayout.setOnClickListener(clickListener);
            vh.followButton.setOnClickListener(clickListener);

            // Follow and portrait views need the position tag because clickListener casts the
            // plain tag to Integer for every view it handles.
            vh.followButton.setTag(position);
            vh.portraitLayout.setTag(position);
        }
    }



    /**
     * Shared by every row; each view wired to it must carry its Integer position as the plain tag,
     * and the view id picks the action.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            BuyerDynamicResp.BuyerDynamicModel item = getItem(position);
            BuyerDynamicResp.BuyerInfoEx buyerInfo = item.buyerInfo;
            // Clearing first drops keys left by an earlier click, e.g. toPraise from a like,
            // before this click adds its own.
            trackParams.clear();
            trackParams.put("buyerid", buyerInfo.id);
            trackParams.put("cid", item.id);

            switch (v.getId()) {
                case R.id.layout_like: // 点赞
                    // Like and follow require login; without it the tap only opens the login page
                    // and neither the model nor tracking changes.
                    if (!UserManager.isLogin(context)) {
                        TS2Act.toLogin(context);
                    } else {
                        LikeAvatarView likeAvatarsView = (LikeAvatarView)v.getTag(R.id.layout_tag);
                        if (likeAvatarsView != null) {
                            LikeItem like = likeAvatarsView.getData();
                            LikeItem likeItem;
                            // Falls back to a zeroed LikeItem when the view holds no data, so
                            // setLike below always has an object to update.
                            if (like == null) {
                                likeItem = new LikeItem(Integer.valueOf(item.id), 0, 0, null);
                            } else {
                                likeItem = like;
                            }

                            // Model and like view are changed at once without waiting for the
                            // request; likeDynamic's callbacks do nothing, so the local state
                            // stays as set here whatever the server answers.
                            if (!item.liked) {
                                // 请求点赞接口
                                likeDynamic(false, item.id);

                                item.liked = true;
                                item.likeNum++;
                                likeItem.setLike(true);

                                // Avatars are shown only when the LikeItem still lists likers
                                // after setLike; the list is then copied back onto the item so the
                                // next bind draws the same avatars.
                                if (ArrayUtils.isListEmpty(likeItem.likes)) {
                                    likeAvatarsView.setVisibility(View.GONE);
                                } else {
                                    likeAvatarsView.setVisibility(View.VISIBLE);
                                    getItem(position).likeList = likeItem.likes;
                                    notifyDataSetChanged();
                                }
                                likeAvatarsView.setData(likeItem);

                                // 追踪
                                trackParams.put("toPraise", "1");
                                CollectUserData.collect(context, pageCode, trackLabel, trackParams);

                                HashMap<String, Object> params = new HashMap<>();
                                params.put("toPraise", 1);
                                MGVegetaGlass.instance().event("10000089", params);
                            } else {
                                likeDynamic(true, item.id);

                                item.liked = false;
                                item.likeNum--;
                                // 追踪
                                trackParams.put("toPraise", "0");
                                likeItem.setLike(false);
                                if (ArrayUtils.isListEmpty(likeItem.likes)) {
                                    likeAvatarsView.setVisibility(View.GONE);
                                } else {
                                    likeAvatarsView.setVisibility(View.VISIBLE);
                                    getItem(position).likeList = likeItem.likes;
                                    notifyDataSetChanged();
                                }
                                likeAvatarsView.setData(likeItem);

                                CollectUserData.collect(context, pageCode, trackLabel, trackParams);

                                HashMap<String, Object> params = new HashMap<>();
                                params.put("toPraise", 0);
                                MGVegetaGlass.instance().event("10000089", params);
                            }
                            // Recording the id and raising the flag before notifyDataSetChanged
                            // makes the rebind of this row play the like animation; the collect
                            // after that runs for both like and unlike, using the application
                            // context.
                            lastLikedId = item.id;
                            playLikeAnimation = true;
                            notifyDataSetChanged();
                            CollectUserData.collect(context.getApplicationContext(), pageCode, trackLabel, trackParams);
                        }
                    }
                    break;
                case R.id.layout_comment: // 评论
                    // 跳转至评论列表并弹起软键盘
                    TS2Act.toBuyerDynamicDetail(context, item.id);

                    // 追踪
                    trackParams.put("toComment", "1");
                    CollectUserData.collect(context, pageCode, trackLabel, trackParams);
                    break;
                case R.id.layout_share://分享
                    // Image URL stays empty when the post has no images; otherwise the first
                    // image, with IMG_HOST prepended, becomes the share picture.
                    String imageUrl = "";
                    if (!ArrayUtils.isListEmpty(item.imgs)) {
                        imageUrl = TSConst.IMG_HOST + item.imgs.get(0);
                    }
                    String title = item.buyerInfo.name + "的新鲜事";
                    // A null post name is replaced on the model itself with an empty string before
                    // it is passed as the share text.
                    if (item.name == null){
                        item.name = "";
                    }
                    if (headerView != null){
                        ShareInfo shareInfo = ShareUtil.getInstance().buildShareInfo(context,
                                title,
                                imageUrl,
                                item.name,
                                TSConst.H5_URL + "/pages/app/customer/dynamic-detail.html?live_id=" + item.id);
                        shareInfo.shareType = TypeEnum.ShareType.Dynamic;
                        // Only the two SNS activity types can share; with any other context, or
                        // with no header view set, nothing is shared but the tap is still tracked.
                        if (context instanceof BaseSnsActivity){
                            ((BaseSnsActivity)context).shareToSns(headerView,shareInfo);
                        } else if(context instanceof BaseSnsActivityOld){
                            ((BaseSnsActivityOld)context).shareToSns(headerView,shareInfo);
                        }
                    }
                    // 追踪
                    trackParams.put("isShare", "1");
                    CollectUserData.collect(context, pageCode, trackLabel, trackParams);
                    break;
                case R.id.layout_follow:
                    if (!UserManager.isLogin(context)) {
                        TS2Act.toLogin(context);
                    } else {
                        // Follow is toggled from the current flag: the request is sent, the flag
                        // flips without waiting for the reply, and the rebind updates every row of
                        // this buyer that reads the same buyerInfo object.
                        if (!buyerInfo.followed) {
                            // 请求关注接口
                            followBuyer(false, buyerInfo.id);
                            buyerInfo.followed = true;
                            trackParams.put("follow", "1");
                        } else {
                            followBuyer(true, buyerInfo.id);
                            buyerInfo.followed = false;
                            trackParams.put("follow", "0");
                        }
                        notifyDataSetChanged();
                        CollectUserData.collect(context, pageCode, trackLabel, trackParams);
                    }
                    break;
                case R.id.text_stock_more: // 跳至商品列表
                    // 跳至动态详情
                    TS2Act.toBuyerDynamicDetail(context, item.id);

                    // 追踪
                    trackParams.put("allStock", "1");
                    CollectUserData.collect(context, pageCode, trackLabel, trackParams);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("dynamic_id", item.id);
                    MGVegetaGlass.instance().event("10000090", params);
                    break;
                case R.id.layout_portrait: // 跳至买手详情
                    TS2Act.toBuyerDetail(context, buyerInfo.id);
                    // The shop screen and the other screens use different tracking keys for the
                    // same portrait tap.
                    if (sourceType == sourceShop) {
                        trackParams.put("isClick", "1");
                    } else {
                        trackParams.put("portrait", "1");
                    }
                    CollectUserData.collect(context, pageCode, trackLabel, trackParams);
                    break;
                case R.id.text_content: // 跳至详情页
                    // 跳至动态详情
                    TS2Act.toBuyerDynamicDetail(context, item.id);

                    // 追踪
                    trackParams.put("toDetail", "1");
                    CollectUserData.collect(context, pageCode, trackLabel, trackParams);
                    HashMap<String, Object> paramsd = new HashMap<>();
                    paramsd.put("buyer_id", buyerInfo.id);
                    paramsd.put("dynamic_id", item.id);
                    MGVegetaGlass.instance().event("10000088", paramsd);
                    break;
                case R.id.commentList: // 评论列表
                    TS2Act.toBuyerDynamicDetail(context, item.id);

                    // 追踪
                    trackParams.put("toComment", "1");
                    CollectUserData.collect(context, pageCode, trackLabel, trackParams);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Posts the post id to the like or unlike path chosen by isUnlike; the reply is ignored in
     * both callbacks.
     */
    private void likeDynamic(boolean isUnlike, String id) {
        String url = "/user/dynamicLike/like";
        if (isUnlike) {
            url = "/user/dynamicLike/unlike";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("dynamic_id", id);
        APIHelper.getInstance().post3(context.getClass(), url, params, BaseResp.class, new HttpCallBackBiz<BaseResp>() {
            @Override
            public void onSuccess(BaseResp result) {
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    /**
     * 关注/取关买手
     *
     * @param isUnfollow  true:取关，false：关注
     */
    final void followBuyer(final boolean isUnfollow, String id) {
        String url = "/user/buyer/follow";
        if (isUnfollow) {
            url = "/user/buyer/unfollow";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("buyer_id", id);
        APIHelper.getInstance().get3(context.getClass(), url, params, BaseResp.class, new HttpCallBackBiz<BaseResp>() {
            @Override
            public void onSuccess(BaseResp result) {
                if (isUnfollow && followMode) {
                    Intent intent = new Intent();
                    intent.setAction("refresh_on_cancled");
                    TSEvent.getBus().post(intent);
                }
            }
            @Override
            public void onFail(Exception e) {
            }
        });
    }

    // 计算网格列数
    static int getColumnCount(int imgNum) {
        int columnCount = 3;
        if (imgNum == 1) {
            columnCount = 1;
        } else {
            if (imgNum % 3 == 0) {
                columnCount = 3;
            } else {
                // 少于5张且为偶数时两列，其余三列
                if (imgNum < 5 && imgNum % 2 == 0) {
                    columnCount = 2;
                } else {
                    columnCount = 3;
                }
            }
        }

        return columnCount;
    }

    /**
     * 把话题标签添加至contentTextView后
     */
    private void appendTopics(TextView contentTextView, ArrayList<TopicModel> topics) {
        if (!ArrayUtils.isListEmpty(topics)) {
            for (int i = 0; i < topics.size(); i++) {
                final TopicModel model = topics.get(i);

                SpannableString string = new SpannableString("#" + model.name + "# ");
                string.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        TS2Act.toBuyerTopic(context, "" + model.id);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(context.getResources().getColor(R.color.mgj_red));
                        ds.setUnderlineText(false);
                    }


                }, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentTextView.append(string);
            }
        }
    }

    /**
     * Stores the view used as the share anchor; the share branch of clickListener needs it.
     */
    public void setHeaderView(View view) {
        this.headerView = view;
    }


    /**
     * Image grid adapter for one row, owned by that row's holder; setData swaps in the list and
     * ids on each bind, and a null or empty list yields no cells.
     */
    static class ImgAdapter extends BaseAdapter {
        ArrayList<String> imageUrls;
        String dynamicId;
        final BuyerTabAdapter owner;
        String buyerId;

        ImgAdapter(BuyerTabAdapter owner) {
            this.owner = owner;
        }

        public void setData(ArrayList<String> imageUrls, String buyerId, String dynamicId) {
            this.dynamicId = dynamicId;
            this.buyerId = buyerId;
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            return ArrayUtils.isListEmpty(imageUrls) ? 0 : imageUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return getImageUrl(position);
        }

        public String getImageUrl(int index) {
            return imageUrls.get(index);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Index comes from the tag_hook key; the whole image list is wrapped in an ImageList,
         * turned into JSON with Gson and opened in the flipper at that index.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (Integer) v.getTag(R.id.tag_hook);
                ImageList itemData = new ImageList();
                itemData.setWholeImages(imageUrls);

                TS2Act.toImageDetailFlipper(owner.context, GsonManager.getGson().toJson(itemData), index);

                // 追踪:点击图片到详情
                owner.trackParams.clear();
                owner.trackParams.put("buyerid", buyerId);
                owner.trackParams.put("cid", dynamicId);
                owner.trackParams.put("picClick", "1");
                CollectUserData.collect(owner.getContext(), owner.pageCode, owner.trackLabel, owner.trackParams);
            }
        };

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            VH vh;
            // The cell is a bare WebImageView whose plain tag holds the holder, which is why the
            // position is stored under the tag_hook key instead.
            if (convertView == null) {
                vh = new VH(this);
                convertView = new WebImageView(owner.context);
                vh.image = (WebImageView) convertView;
                convertView.setTag(vh);
            } else {
                vh = (VH) convertView.getTag();
            }

            vh.image.setAspectRatio(1,1);
            vh.image.setBackgroundColor(Utils.getColor(R.color.mgj_color_ff_ffffff));
            vh.image.setImageUrl(TSConst.IMG_HOST + getImageUrl(position));

            vh.image.setOnClickListener(clickListener);
            vh.image.setTag(R.id.tag_hook, position);
            return convertView;
        }

        static class VH {
            WebImageView image;
            final ImgAdapter adapter;

            VH(ImgAdapter adapter) {
                this.adapter = adapter;
            }
        }
    }

    /**
     * Stock grid adapter for one row; each cell shows the first stock image and price, and a tap
     * opens that stock's detail page.
     */
    static class StockImgAdapter extends BaseAdapter {
        private ArrayList<BuyerDynamicResp.StockModelEx> stockList;
        String dynamicId;
        final BuyerTabAdapter owner;
        String buyerId;

        StockImgAdapter(BuyerTabAdapter owner) {
            this.owner = owner;
        }

        public void setData(ArrayList<BuyerDynamicResp.StockModelEx> imageUrls, String buyerId, String dynamicId) {
            this.stockList = imageUrls;
            this.dynamicId = dynamicId;
            this.buyerId = buyerId;
        }

        @Override
        public int getCount() {
            return ArrayUtils.isListEmpty(stockList) ? 0 : stockList.size();
        }

        @Override
        public Object getItem(int position) {
            return getStock(position);
        }

        public BuyerDynamicResp.StockModelEx getStock(int index) {
            return stockList.get(index);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stock id was stored as a String in the image view's plain tag; here the
                // holder sits on the inflated cell, so the image's own plain tag is free.
                String stockId = (String) v.getTag();
                TS2Act.toStockDetail(owner.context, stockId, "64", "");

                // 追踪
                owner.trackParams.clear();
                owner.trackParams.put("buyerid", buyerId);
                owner.trackParams.put("cid", dynamicId);
                owner.trackParams.put("stockid", stockId);
                CollectUserData.collect(owner.getContext(), owner.pageCode, owner.trackLabel, owner.trackParams);

                HashMap<String, Object> params = new HashMap<>();
                params.put("dynamic_id", dynamicId);
                params.put("stockid", stockId);
                MGVegetaGlass.instance().event("10000128", params);
            }
        };

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            VH vh;
            if (convertView == null) {
                vh = new VH(this);
                // The inflated cell keeps the holder in its plain tag, so later getView calls for
                // a recycled cell skip the lookups.
                convertView = LayoutInflater.from(owner.context).inflate(R.layout.buyer_dynamic_stock_cell, parent, false);
                vh.image = (WebImageView) convertView.findViewById(R.id.img_stock);
                vh.priceText = (TextView) convertView.findViewById(R.id.text_price);
                convertView.setTag(vh);
            } else {
                vh = (VH) convertView.getTag();
            }
            BuyerDynamicResp.StockModelEx stock = getStock(position);
            vh.image.setAspectRatio(1, 1);
            // Only the first stock image is shown, with IMG_HOST prepended; a stock with no images
            // skips the load.
            if (!ArrayUtils.isListEmpty(stock.imgs)) {
                vh.image.setImageUrl(TSConst.IMG_HOST + stock.imgs.get(0));
            }

            vh.image.setOnClickListener(clickListener);
            // The id is turned into a String because the click handler casts the tag to String.
            vh.image.setTag(String.valueOf(stock.id));
            vh.priceText.setText("¥" + stock.priceout);
            return convertView;
        }

        static class VH {
            WebImageView image;
            TextView priceText;
            final StockImgAdapter adapter;

            VH(StockImgAdapter adapter) {
                this.adapter = adapter;
            }
        }
    }
}
