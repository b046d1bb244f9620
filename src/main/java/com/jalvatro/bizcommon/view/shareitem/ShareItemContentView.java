/*
 * Renders one share post: a description collapsed to maxLine lines with an expand toggle, an
 * editor remark, an image carousel with labels, like, share and edit buttons, a comment preview
 * and a related-stock list that shows one item until expanded. initView inflates the layout and
 * creates both adapters once. bindView fills everything from a ShareOrderWholeItem and can run
 * again on a reused view, so its branches reset visibility and listeners. onClick forwards share,
 * edit and like to the OnItemClickListener, opens comment screens and toggles both expansions. A
 * like changes the item at once, is sent by doLike, and is undone when the request fails.
 */
package com.jalvatro.bizcommon.view.shareitem;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.directions.GuideLayerHelper;
import com.ixronex.utils.TypeEnum.ClickType;
import com.ixronex.utils.Utils;
import com.ixronex.utils.anim.CommonAnimation;
import com.ixronex.view.IBanner;
import com.brivazo.transformersdk.label.model.LabelData;
import com.brivazo.transformersdk.util.LabelUtils;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.R;
import com.jalvatro.bizcommon.adapter.TopImagePagerAdapter;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityApi;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderWholeItem;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.view.ShareLabelsView;
import com.jalvatro.bizcommon.view.TopImagesView;
import com.jalvatro.bizcommon.view.shareitem.adapter.ShareItemCommentAdapter;
import com.jalvatro.bizcommon.view.shareitem.adapter.ShareItemStockAdapter;
import com.jalvatro.bizcommon.view.shareitem.model.ShareBanner;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.MineTextUtil;
import com.taltedex.amutil.MineTextUtil$OnAtClickListener;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareItemContentView extends LinearLayout implements View.OnClickListener {

    /**
     * Also read by showLayer, which casts it to Activity to set the transition, so the like guide
     * needs an Activity context.
     */
    private Context mContext;

    TextView txtDesc;

    private ListView mCommentLv;

    /**
     * Receives share, edit and like events. It is null until setOnItemClickListener is called, and
     * onClick checks for null before each call.
     */
    OnItemClickListener mOnItemClickListener;

    private TopImagesView mTopImagesView;

    TextView mDescMore;

    /**
     * The tab this view is shown in. It is passed to the carousel, the labels and the stock
     * adapter, and it decides in onClick whether the like guide layer may appear.
     */
    private ClickType mType;

    private TextView mCommentNum;


    /**
     * The item last passed to bindView. onClick and doLike read it, so an item must be bound
     * before any click is handled.
     */
    ShareOrderWholeItem itemWhole;


    private ImageView likeIv;


    private TextView mCommentAdd;




    private ListView mStockLv;

    private View shareView;

    private ShareItemCommentAdapter mCommentAdapter;

    private ShareItemStockAdapter mStockAdapter;



    /**
     * Together with clickLikedId, marks a pending like animation. bindView plays it once when the
     * bound item's id matches, then clears this flag.
     */
    private boolean isClickLiked;

    private String clickLikedId;

    private TextView tvLikeNum;

    private RelativeLayout mStockMoreLl;

    private TextView mStockMoreTv;

    private ShareLabelsView mShareLabelsView;

    private View mEditView;

    TextView mEditorSayTv;

    View likeView;



    /**
     * Number of lines shown while the description is collapsed. It sets the first clipped height
     * and is the target when collapsing.
     */
    int maxLine = 5;

    /**
     * Both shorter constructors chain to the three-argument one, so initView runs once per
     * instance.
     */
    public ShareItemContentView(Context context) {
        this(context, null);
    }

    public ShareItemContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareItemContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    public TopImagesView getTopImagesView() {
        return mTopImagesView;
    }

    /**
     * Inflates into this LinearLayout and looks up each child once; the lookups must follow
     * inflate. The adapters start with no data until bindView calls replaceAll.
     */
    private void initView() {

        inflate(getContext(), R.layout.item_share_order_content, this);
        txtDesc = (TextView) findViewById(R.id.tv_comment);
        mTopImagesView = (TopImagesView) findViewById(R.id.img_detail);
        mTopImagesView.setAspectRatio(1, 1);
        mTopImagesView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mShareLabelsView = (ShareLabelsView) findViewById(R.id.lay_share_lables);

        likeView = findViewById(R.id.fl_like);
        mEditView = findViewById(R.id.fl_edit);
        shareView = findViewById(R.id.fl_share);
        // The count and icon are found inside the like container, which is also the view whose tag
        // and listener bindView sets.
        tvLikeNum = (TextView) likeView.findViewById(R.id.tv_like_num);
        likeIv = (ImageView) likeView.findViewById(R.id.iv_share_order_like);

        /**
         *  comment
         */
        mCommentLv = (ListView) findViewById(R.id.lv_share_content_comment);
        mCommentNum = (TextView) findViewById(R.id.tv_share_content_comment_num);
        mCommentAdd = (TextView) findViewById(R.id.tv_share_content_comment_add);
        mDescMore = (TextView) findViewById(R.id.tv_share_comment_desc_more);

        mStockLv = (ListView) findViewById(R.id.lv_share_content_stock);
        mStockMoreLl = (RelativeLayout) findViewById(R.id.ll_share_comment_stock_more);
        mStockMoreTv = (TextView) findViewById(R.id.tv_share_comment_stock_more);

        mEditorSayTv = (TextView) findViewById(R.id.tv_share_content_editor_say);

        // The image area height is the screen width minus 20dp, which matches the two 10dp side
        // margins, so with the 1:1 aspect the carousel is a square across the width. For example,
        // 1080px wide at density 3 gives 1080 - 60 = 1020px.
        LinearLayout.LayoutParams paramsrelayou = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Utils.getScreenWith(getContext()) - Utils.dip2px(
                TSAppUtil.application, 20));
        paramsrelayou.leftMargin = Utils.dip2px(TSAppUtil.application, 10);
        paramsrelayou.rightMargin = Utils.dip2px(TSAppUtil.application, 10);
        paramsrelayou.bottomMargin = Utils.dip2px(TSAppUtil.application, 15);
        mTopImagesView.setLayoutParams(paramsrelayou);


        mCommentAdapter = new ShareItemCommentAdapter(getContext(), null, R.layout.item_share_order_content_comment);
        mCommentLv.setAdapter(mCommentAdapter);
        mStockAdapter = new ShareItemStockAdapter(getContext(), null, R.layout.item_share_content_stock);
        mStockLv.setAdapter(mStockAdapter);


    }

    /**
     * Fills every part from itemWhole. The same instance may be rebound to another item, so each
     * section sets both its shown and hidden states rather than relying on defaults. paramsMap is
     * only handed to the labels view.
     */
    public void bindView(final ShareOrderWholeItem itemWhole, HashMap<String, String> paramsMap, ClickType clickType) {
        this.itemWhole = itemWhole;
        mType = clickType;
        if (TextUtils.isEmpty(itemWhole.review_detail)) {
            txtDesc.setVisibility(View.GONE);
        } else {
            txtDesc.setVisibility(View.VISIBLE);
        }
        // Trims review_detail on the model itself, so the item keeps the trimmed text after this
        // call. A null value reaches buildSpannable as null.
        if (itemWhole.review_detail != null){
            itemWhole.review_detail = itemWhole.review_detail.trim();
        }
        // Tapping a mention span opens the personal share list for the tapped text.
        txtDesc.setText(MineTextUtil.buildSpannable(getContext(), itemWhole.review_detail, new MineTextUtil$OnAtClickListener() {
            @Override
            public void onAtClick(String text, String title) {
                TS2Act.toPersonalShareList(getContext(), text);
            }
        }));

        // The movement method lets the clickable spans in the built text receive taps.
        txtDesc.setMovementMethod(LinkMovementMethod.getInstance());
        txtDesc.getPaint().setUnderlineText(false);

        //控制desc的高度
        txtDesc.post(new Runnable() {
            @Override
            public void run() {

                // Text longer than maxLine is clipped to maxLine line heights, and both the text
                // and the label then toggle expansion; 8 lines of 40px are clipped to 200px. The
                // label is reset to the expand text here, and onClick reads that text as the
                // current state.
                if (txtDesc.getLineCount() > maxLine) {
                    txtDesc.setHeight(txtDesc.getLineHeight() * maxLine);

                    mDescMore.setText("查看全部");
                    mDescMore.setVisibility(View.VISIBLE);
                    mDescMore.setOnClickListener(ShareItemContentView.this);
                    txtDesc.setOnClickListener(ShareItemContentView.this);
                } else {
                    // Short text gets an exact height and has its listeners removed, so a reused
                    // view keeps no toggle from an earlier long description.
                    mDescMore.setVisibility(View.GONE);
                    txtDesc.setHeight(txtDesc.getLineHeight() * txtDesc.getLineCount());
                    mDescMore.setOnClickListener(null);
                    txtDesc.setOnClickListener(null);

                }


            }
        });


        if (!TextUtils.isEmpty(itemWhole.redact_comment)) {

            mEditorSayTv.setVisibility(VISIBLE);

            mEditorSayTv.setText("小编评语: " + itemWhole.redact_comment);

            // The background is picked after layout by line count. Padding is set afterwards
            // because setting a background resource can replace padding with the drawable's own
            // padding.
            mEditorSayTv.post(new Runnable() {
                @Override
                public void run() {
                    if (mEditorSayTv.getLineCount() > 1) {
                        mEditorSayTv.setBackgroundResource(R.drawable.bg_editor_say_multi_line);

                    } else {
                        mEditorSayTv.setBackgroundResource(R.drawable.bg_editor_say_single_line);

                    }
                    mEditorSayTv.setPadding(Utils.dip2px(getContext(), 24), 0, Utils.dip2px(getContext(), 24), 0);
                }
            });

        }else {
            mEditorSayTv.setVisibility(GONE);

        }

        //share
        shareView.setTag(itemWhole);
        shareView.setOnClickListener(this);
        //edit
        mEditView.setOnClickListener(this);

        //详情内容轮播图
        ArrayList<IBanner> IBanners = getIBannerImages(itemWhole.imgs
                , itemWhole.id + "", itemWhole.getTagInfos());
        mTopImagesView.setIBanners(IBanners, TopImagePagerAdapter.IMG_LABEL,mType);

        mTopImagesView.setTag(R.id.tag_third, itemWhole);
        mTopImagesView.setClickAble(false);


        // has_liked 0 means not liked and shows a grey count with the empty icon; any other value
        // shows the liked icon with a red count. Without likeItem the widgets keep what an earlier
        // bind left.
        if (itemWhole.likeItem != null) {
            if (itemWhole.likeItem.has_liked == 0) {
                //未赞过
                tvLikeNum.setTextColor(Utils.getColor(R.color.text_666));
                tvLikeNum.setText(String.valueOf(itemWhole.likeItem.like_count));
                likeIv.setImageResource(R.drawable.icon_new_home_unlike);

            } else {
                //已经赞过
                tvLikeNum.setTextColor(Utils.getColor(R.color.ts_red));
                tvLikeNum.setText(String.valueOf(itemWhole.likeItem.like_count));
                likeIv.setImageResource(R.drawable.icon_new_home_like);

            }

            // Plays the animation requested through setClickLiked only for the matching item, then
            // clears the flag so later rebinds don't replay it.
            if (itemWhole.id.equals(clickLikedId) && isClickLiked) {
                CommonAnimation.playLikeAnimation(likeIv);
                isClickLiked = false;
            }
        }


        likeView.setTag(itemWhole);
        likeView.setOnClickListener(this);

        // Hidden first so a reused view doesn't keep showing the previous item's labels when this
        // item has none.
        mShareLabelsView.setVisibility(GONE);
        if (!ArrayUtils.isListEmpty(itemWhole.tagList)) {
            mShareLabelsView.setVisibility(VISIBLE);
            mShareLabelsView.setData(itemWhole.tagList,1,12,Utils.getColor(R.color.red_fd5456));
            mShareLabelsView.setParams(paramsMap,mType);
        }



        //comment
        if (itemWhole.commentCount <= 0) {
            mCommentNum.setVisibility(GONE);
            mCommentLv.setVisibility(GONE);
        } else {
            if (itemWhole.commentCount > 5) {
                mCommentNum.setVisibility(VISIBLE);
                mCommentNum.setText("查看所有" + itemWhole.commentCount + "条评论");
                mCommentNum.setOnClickListener(this);

            } else {
                mCommentNum.setVisibility(GONE);
            }
            mCommentLv.setVisibility(VISIBLE);
            mCommentAdapter.replaceAll(itemWhole.comment);
        }


        /**
         * 评论
         */
        mCommentAdd.setOnClickListener(this);





        /**
         * 关联商品
         */
        if (itemWhole.shareStockList != null && itemWhole.shareStockList.size() > 0) {
            mStockLv.setVisibility(VISIBLE);
            mStockAdapter.setItemType(mType);
            if (itemWhole.shareStockList.size() == 1) {
                mStockMoreLl.setVisibility(GONE);
                mStockMoreLl.setOnClickListener(null);

                mStockAdapter.replaceAll(itemWhole.shareStockList);
            } else {
                mStockMoreLl.setVisibility(VISIBLE);
                mStockMoreTv.setText("查看其余" + (itemWhole.shareStockList.size() - 1) + "件商品");
                mStockMoreLl.setOnClickListener(this);

                List shareStockItems = new ArrayList<>();
                shareStockItems.add(itemWhole.shareStockList.get(0));
                mStockAdapter.replaceAll(shareStockItems);
            }


            // Reports an event with the first stock's id; any exception here is swallowed so
            // binding still finishes.
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("goodid", "" + itemWhole.shareStockList.get(0).id);
                MGVegetaGlass.instance().event("20001011", params);
            } catch (Exception e) {
            }
        } else {
            mStockLv.setVisibility(GONE);
            mStockMoreLl.setVisibility(GONE);
            mStockMoreLl.setOnClickListener(null);
        }


    }

    public void showEditView(boolean show) {
        if (show) {
            mEditView.setVisibility(VISIBLE);
        } else {
            mEditView.setVisibility(GONE);
        }
    }


    /**
     * Call before a rebind to request the like animation for shareId; bindView uses up the request
     * when it binds that id.
     */
    public void setClickLiked(String shareId, boolean isClickLiked) {
        this.clickLikedId = shareId;
        this.isClickLiked = isClickLiked;
    }


    /**
     * Dispatches on the clicked view's id. Share and edit only reach the listener, while like,
     * comment, description and stock clicks are handled here.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.fl_share) {
            // 分享
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClickShare(v);
            }


        } else if (i == R.id.fl_edit) {// 编辑
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClickEdit(v);
            }
        } else if (i == R.id.fl_like) {// 赞
            // In the two feed tabs, a like tap may open the guide layer instead; when it does, the
            // tap is used up and nothing is liked.
            if (mType == ClickType.AllTab || mType == ClickType.FollowTab) {
                if (showLayer(v)) return;
            }
            // Logged-out users are sent to login before any state changes.
            if (!UserManager.isLogin(TSAppUtil.application)) {
                TS2Act.toLogin(getContext());
                return;
            }

            ShareOrderWholeItem tag = (ShareOrderWholeItem) v.getTag();
            // Optimistic toggle: the model flips and the count moves by one before the request, so
            // 10 unliked becomes 11 liked. The listener is told so it can redraw. The button stays
            // disabled until doLike's callback enables it, which blocks a second request while one
            // is in flight. Without likeItem nothing changes and the button stays enabled.
            if (tag.likeItem != null) {
                if (tag.likeItem.has_liked == 0) {
                    //未赞过
                    tag.likeItem.setLike(true);
                    tag.likeItem.like_count++;
                    doLike(tag.id, true);

                } else {
                    //已经赞过
                    tag.likeItem.setLike(false);
                    tag.likeItem.like_count--;
                    doLike(tag.id, false);
                }

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickLike(v);
                }

                v.setEnabled(false);
            }

        } else if (i == R.id.tv_share_content_comment_add) {
            // Reports an event, then opens the comment list for this item in add mode.
            MGVegetaGlass.instance().event("10002010");
            TS2Act.toCommentList(getContext(), itemWhole.id, "", "", "", ShareCommentType.ADD_COMMENT);


        } else if (i == R.id.tv_share_content_comment_num) {
            // Opens the same screen in default mode from the total-count link.
            MGVegetaGlass.instance().event("10002009");
            TS2Act.toCommentList(getContext(), itemWhole.id, "", "", "", ShareCommentType.DEFAULT);

        } else if (i == R.id.tv_comment || i == R.id.tv_share_comment_desc_more) {
            // Stops any running resize first, so the start height is the height now on screen.
            txtDesc.clearAnimation();
            //当前高度
            final int color = txtDesc.getHeight();

            //切换显示状态

            final int deltaValue;
            // The label text is the toggle state. The expand label means collapsed, so the target
            // is all lines; otherwise the target is maxLine lines. With 40px lines, 8 lines and a
            // 200px start, expanding gives delta 120, and collapsing from 320 gives -120.
            if ("查看全部".equals(mDescMore.getText())) {
                mDescMore.setText("收起");
                deltaValue = txtDesc.getLineHeight() * txtDesc.getLineCount() - color;
            } else {
                mDescMore.setText("查看全部");
                deltaValue = txtDesc.getLineHeight() * maxLine - color;
            }


            //高度展开/收起动画
            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // Each frame sets the height to start plus delta times the interpolated time,
                    // so it ends at the target after 100ms.
                    txtDesc.setHeight((int) (color + deltaValue * interpolatedTime));
                }
            };

            //动画执行时间
            animation.setDuration(100);

            //让textView执行这个动画
            txtDesc.startAnimation(animation);


        } else if (i == R.id.ll_share_comment_stock_more) {
            // The collapse label means the full list is shown, so this goes back to the first
            // stock only; otherwise it shows all stocks and offers to collapse.
            if ("收起".equals(mStockMoreTv.getText())) {
                mStockMoreTv.setText("查看其余" + (itemWhole.shareStockList.size() - 1) + "件商品");
                List shareStockItems = new ArrayList<>();
                shareStockItems.add(itemWhole.shareStockList.get(0));
                mStockAdapter.replaceAll(shareStockItems);

            } else {
                mStockMoreTv.setText("收起");
                mStockAdapter.replaceAll(itemWhole.shareStockList);
            }
        }
    }


    /**
     * A null listener is ignored, so once set, the listener can't be cleared through this method.
     */
    public void setOnItemClickListener(OnItemClickListener mListener) {
        if (null != mListener) {
            this.mOnItemClickListener = mListener;
        }
    }

    /**
     * A null or empty image list gives an empty list, and null entries are skipped. Each banner
     * carries the same detail link with this id, plus the labels LabelUtils finds for that image
     * URL in labelDatas.
     */
    private ArrayList<IBanner> getIBannerImages(ArrayList<String> mImgs, String id, Map<String, List<LabelData>>
            labelDatas) {
        ArrayList<IBanner> imgList = new ArrayList<>();
        if (ArrayUtils.isListEmpty(mImgs)) {
            return imgList;
        }
        String url = "amcustomerurl://shareorderdetail?id=" + id;
        for (int i = 0; i < mImgs.size(); i++) {
            if (mImgs.get(i) != null) {
                String img = mImgs.get(i);
                imgList.add(new ShareBanner(url, img, LabelUtils.getImageLabels(img, labelDatas)));
            }
        }
        return imgList;
    }


    /**
     * Redraws the like count and icon from the model as bindView does, and always plays the like
     * animation, even without likeItem.
     */
    public void setLikeViewStatue(ShareOrderWholeItem itemWhole) {
        if (itemWhole.likeItem != null) {
            if (itemWhole.likeItem.has_liked == 0) {
                //未赞过
                tvLikeNum.setTextColor(Utils.getColor(R.color.text_666));
                tvLikeNum.setText(String.valueOf(itemWhole.likeItem.like_count));
                likeIv.setImageResource(R.drawable.icon_new_home_unlike);

            } else {
                //已经赞过
                tvLikeNum.setTextColor(Utils.getColor(R.color.ts_red));
                tvLikeNum.setText(String.valueOf(itemWhole.likeItem.like_count));
                likeIv.setImageResource(R.drawable.icon_new_home_like);

            }
        }

        CommonAnimation.playLikeAnimation(likeIv);
    }

    /**
     * Returns true once it has opened the like guide layer, which tells onClick to stop. The
     * button must sit vertically between one fifth and three quarters of the screen height; on a
     * 1920px screen that is between 384 and 1440px.
     */
    private boolean showLayer(View v) {
        int[] likeLocations = new int[2];
        v.getLocationInWindow(likeLocations);
        if (Utils.getScreenHeight(mContext) * 3 / 4 > likeLocations[1] &&
                likeLocations[1] > Utils.getScreenHeight(mContext) / 5) {

            boolean isGuideLayerShouldShow;
            GuideLayerHelper guideLayerHelper = GuideLayerHelper.getInstance(mContext);
            isGuideLayerShouldShow = guideLayerHelper.isGuideLayerShouldShow(mContext.getClass().getCanonicalName(),"share_focus");
            boolean isAddGuideLayerShouldShow ;
            isAddGuideLayerShouldShow = guideLayerHelper.isGuideLayerShouldShow(mContext.getClass().getCanonicalName(),"share_add");
            // The like guide is considered only when neither the share_focus nor the share_add
            // guide is still pending for this Activity class.
            if (!isGuideLayerShouldShow && !isAddGuideLayerShouldShow) {
                isGuideLayerShouldShow = guideLayerHelper.isGuideLayerShouldShow(mContext.getClass().getCanonicalName(),"layer_collection_like");
                if (isGuideLayerShouldShow) {
                    // 计算距离顶部的高度
                    v.getLocationInWindow(likeLocations);
                    HashMap<String, Serializable> map = new HashMap<>();
                    map.put("layer_type", "layer_collection_like");
                    map.put("extra_margin_top", likeLocations[1]);
                    TS2Act.toUriWithIntent(mContext, "amcustomerurl://guidelayer", map);
                    ((Activity) mContext).overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast);

                    guideLayerHelper.setIsGuided(mContext.getClass().getCanonicalName(),"layer_collection_like");
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Implemented by the host. onClickLike may receive null when doLike reverts a failed request.
     */
    public interface OnItemClickListener {

        void onClickEdit(View view);

        void onClickLike(View view);

        void onClickShare(View view);


    }

    private void doLike(String shareId, boolean isLike) {

        // The item is captured at call time, so a failure reverts the item this request was for
        // even if the view has been rebound before the reply.
        final ShareOrderWholeItem likedItem = itemWhole;
        HashMap<String, String> params = new HashMap<>();
        params.put("share_id", shareId);
        CommunityApi.getInstance().doLike(mContext, params,
                isLike, new CommunityApi.OnCallback() {
                    @Override
                    public void onSuccess(BaseResp resp) {
                        // On success and on failure the like button is enabled again, undoing the
                        // disable from onClick.
                        likeView.setEnabled(true);
                    }

                    @Override
                    public void onFail() {
                        likeView.setEnabled(true);

                        // The model already holds the optimistic state, so toggling it once more
                        // undoes the change; 11 liked goes back to 10 unliked. The listener then
                        // gets null as the view.
                        if (likedItem.likeItem != null) {
                            if (likedItem.likeItem.has_liked == 0) {
                                //未赞过
                                likedItem.likeItem.setLike(true);
                                likedItem.likeItem.like_count++;

                            } else {
                                //已经赞过
                                likedItem.likeItem.setLike(false);
                                likedItem.likeItem.like_count--;

                            }

                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onClickLike(null);
                            }
                        }
                        // A failure while logged out also sends the user to login.
                        if (!UserManager.isLogin(getContext())) {
                            TS2Act.toLogin(getContext());
                            return;
                        }
                    }
                });

    }
}
