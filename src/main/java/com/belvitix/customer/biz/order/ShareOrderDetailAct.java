/*
 * Shows one share-order post in full: its text and photos, the buyer who sold it, the purchased
 * stock or, when there is none, up to three recommended stocks, plus the like avatars. The post id
 * comes from a deep-link query or an intent extra in handlerIntent and is read in onCreate.
 * onCreate starts the detail request with the refresh spinner on. The response flows through
 * bindDetail into the bind methods and a second request for the like list. Taps on the buyer,
 * chat, stock and buy controls ignore double clicks, navigate through TS2Act and log an analytics
 * event.
 */
package com.belvitix.customer.biz.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.BuyerModeSimple;
import com.jalvatro.bizcommon.commonapi.modle.LikeItem;
import com.belvitix.customer.api.model.ShareOrderItem;
import com.belvitix.customer.api.model.StockModelSimple;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.ShareOrderLikeResp;
import com.belvitix.customer.api.resp.ShareOrderResp;
import com.belvitix.customer.biz.live.ShareUtil;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LikeAvatarViewVertical;
import com.belvitix.customer.view.RecommentStockView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.belvitix.lib.image.WebImageView;
import com.king.photo.util.Res;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_share_order_detail)
public class ShareOrderDetailAct extends BaseAct {

    @InjectView(R.id.txt_time)
    private TextView txtTime;
    @InjectView(R.id.txt_comment)
    private TextView txtComment;
    @InjectView(R.id.img_profile_avatar)
    private WebImageView imgUserAvatar;
    @InjectView(R.id.txt_user_name)
    private TextView txtUserName;
    @InjectView(R.id.txt_order_time)
    private TextView txtOrderTime;
    @InjectView(R.id.lay_imgs)
    LinearLayout layImgs;

    @InjectView(R.id.lay_buyer_info)
    RelativeLayout layBuyerInfo;

    @InjectView(R.id.img_avatar)
    private WebImageView imgAvatar;
    @InjectView(R.id.txt_name)
    private TextView txtName;
    @InjectView(R.id.txt_location)
    private TextView txtLocation;
    @InjectView(R.id.txt_chat)
    private TextView txtChat;

    /**
     * layStockInfo and layStock are injected from the same view id, so both name the one stock
     * card: bindStock sets its click handler and bindRecommends hides it.
     */
    @InjectView(R.id.lay_stock_info)
    RelativeLayout layStockInfo;
    @InjectView(R.id.lay_stock_info)
    private RelativeLayout layStock;
    @InjectView(R.id.img_sku)
    private WebImageView imgSku;
    @InjectView(R.id.txt_title)
    private TextView txtTitle;
    @InjectView(R.id.txt_price)
    private TextView txtPrice;
    @InjectView(R.id.btn_to_buy)
    private Button btnToBuy;

    @InjectView(R.id.lay_recomment)
    LinearLayout layRecomment;

    @InjectView(R.id.swiperefreshlayout)
    TsSwipeRefreshLayout swiperefreshlayout;

    /**
     * Three fixed recommendation slots, filled in index order by bindRecommends.
     */
    @InjectView(R.id.rec_stock_0)
    private RecommentStockView mImgRecom0;
    @InjectView(R.id.rec_stock_1)
    private RecommentStockView mImgRecom1;
    @InjectView(R.id.rec_stock_2)
    private RecommentStockView mImgRecom2;

    @InjectView(R.id.topbar)
    private TopBar mTopBar;
    @InjectView(R.id.view_shadow)
    View mViewShadow;

    @InjectView(R.id.like_avatar)
    LikeAvatarViewVertical likeAvatarViewVertical;
    /**
     * Passed with showId to the stock detail screen, and stamped on recommended stocks as their
     * source.
     */
    int skuSource = 22;
    String showId;

    @Override
    public void handlerIntent(Intent i, Uri uri) {
        // A deep-link URI takes precedence, and its id query parameter is used only when it is
        // non-empty; otherwise showId keeps its prior value. Without a URI, the id comes from the
        // "param" string extra.
        if (uri != null) {
            if (!TextUtils.isEmpty(uri.getQueryParameter("id"))) {
                showId = uri.getQueryParameter("id");
            }
        } else {
            showId = i.getStringExtra("param");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Res.a(this);

        initTopBar();
        // The spinner serves only as a loading indicator, since initTopBar turns pull-to-refresh
        // off.
        swiperefreshlayout.setRefreshing(true);

        TSApp.getInstance().getApi().share_order_detail(
                getClass(),
                showId, new HttpCallBackBiz() {
                    @Override
                    public void onSuccess(BaseResp resp) {
                        handleResponse((ShareOrderResp) resp);
                    }

                    public void handleResponse(final ShareOrderResp resp) {
                        // A result that arrives while the activity is finishing is dropped, so
                        // views of a closing screen are not touched.
                        if (resp == null) return;
                        if (isFinishing()) return;

                        swiperefreshlayout.setRefreshing(false);
                        if (resp != null) {
                            bindDetail(resp);
                        }
                    }

                    @Override
                    public void onFail(Exception error) {
                        // On failure the spinner stops and the screen stays unbound.
                        swiperefreshlayout.setRefreshing(false);
                    }
                });
    }
    /**
     * Needs showId already set, because the back button's analytics map is built from it here.
     */
    private void initTopBar(){
        mTopBar.setTitle("晒单详情");
        Map<String, String> map=new HashMap<>();
        map.put("showid",showId);
        map.put("eventId","10063");
        mTopBar.setBackBtn(this,map);
        //swiperefreshlayout初始化
        swiperefreshlayout.setProgressViewOffset(false, 0, 220);
        swiperefreshlayout.setPulltoRefreshable(false);
    }

    /**
     * Starts the separate like-list request first, then binds the post, the buyer and the stock.
     * Each bind method accepts a null part of the response.
     */
    private void bindDetail(final ShareOrderResp resp) {
        loadLikeList(resp.getRst().getShareInfo().id);
        mTopBar.setImageRightBtn(R.drawable.topbar_share_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stock name (the first stock of stockInfo, or empty when there is none) and
                // share info are read from the response at tap time, after the detail has loaded.
                ShareUtil.toShare(mViewShadow, ShareOrderDetailAct.this, ArrayUtils.isEmpty(resp.getRst().getStockInfo()) ? "" : resp.getRst().getStockInfo().get(0).name, resp.getRst().getShareInfo());
                Map<String, String> map=new HashMap<>();
                map.put("showid",showId);
                CollectUserData.onEvent(ShareOrderDetailAct.this, "10062", "分享", map);
            }
        });
        bindShareOrder(resp.getRst().getShareInfo());
        bindBuyer(resp.getRst().getBuyerInfo());
        // stockInfo is a list now: the shared stock is its first entry.
        bindStock(ArrayUtils.isEmpty(resp.getRst().getStockInfo()) ? null : resp.getRst().getStockInfo().get(0), resp.getRst().getRecommands());
    }
    /**
     * Fills the like avatars from the first entry of the like list. Any failure, such as an empty
     * list, a null result or a cast error, is caught and printed, and the like view is left unset.
     * A failed request is ignored.
     */
    private void loadLikeList(String showId){
        TSApp.instance.getApi().share_like_list(getClass(), showId+"", new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleLikeList((ShareOrderLikeResp)resp);
            }

            public void handleLikeList(final ShareOrderLikeResp resp) {
                try{
                    LikeItem item = (LikeItem) resp.getRst().getLikeList().get(0);
                    likeAvatarViewVertical.setData(item.id,item.has_liked==1,item.like_count,item.likes);
                }catch (Exception e){e.printStackTrace();}
            }

            @Override
            public void onFail(Exception error) {
            }
        });
    }

    private void bindShareOrder(ShareOrderItem item) {
        if (item != null) {
            addImages(item.getImgsWholeUrl());
            txtComment.setText(item.review_detail);
            txtTime.setText("发布时间："+Utils.formatDateTimeFromBoxed(Long.valueOf(item.create_time)));
            txtOrderTime.setText(Utils.formatDateTimeFromBoxed(Long.valueOf(item.order_time))+" 购于此买手");
            txtUserName.setText(item.user_name);
            imgUserAvatar.setDefaultResId(R.drawable.ic_avatar_default);
            imgUserAvatar.setCycleImageUrl(item.getUserHead());
        }
    }
    /**
     * Appends one full-width, square, center-cropped image per URL, each with a 10dp top margin. A
     * null or empty list adds nothing.
     */
    private void addImages(ArrayList<String> items) {
        if(ArrayUtils.isEmpty(items)){
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            WebImageView fr = new WebImageView(this);
            fr.setImageUrl(items.get(i));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, Utils.dipToPx(this, 10), 0, 0);
            fr.setLayoutParams(lp);
            fr.setAspectRatio(1, 1);
            fr.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layImgs.addView(fr);
        }
    }
    /**
     * With a null buyer the card keeps its layout defaults and gets no click handlers.
     */
    private void bindBuyer(final BuyerModeSimple simple) {
        if (simple != null) {
            imgAvatar.setCycleImageUrl(simple.getWholeAvatarUrl());
            txtName.setText(simple.name);
            txtLocation.setText(simple.getWholeAddr());
            layBuyerInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that Utils.isDoubleClick flags is ignored, so neither the navigation
                    // nor the logging happens.
                    if(Utils.isDoubleClick()){return;}
                    TS2Act.toBuyerDetail(ShareOrderDetailAct.this, simple.id + "");
                    Map map=new HashMap();
                    map.put("buyerid",simple.id+"");
                    map.put("showid",showId);
                    CollectUserData.onEvent(ShareOrderDetailAct.this, "10061", "买手名片", map);
                }
            });
            txtChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isDoubleClick()){return;}
                    // The IM route takes the buyer's user id.
                    TS2Act.toChat(ShareOrderDetailAct.this, simple.id + "");
                    Map map=new HashMap();
                    map.put("showid",showId);
                    map.put("buyerid",simple.id+"");
                    CollectUserData.onEvent(ShareOrderDetailAct.this, "10065", "联系买手", map);
                }
            });

        }
    }
    /**
     * A present stock fills the product card and sends both the card and the buy button to the
     * same stock detail route. Recommendations are bound only when there is no stock and the list
     * is non-empty, so a post with a stock never shows them.
     */
    private void bindStock(final StockModelSimple simple,ArrayList<StockModelSimple> recommends) {
        if (simple != null) {
            imgSku.setImageUrl(simple.getWholeImg());
            txtTitle.setText(simple.name);
            txtPrice.setText("￥" + simple.priceout);
            layStockInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isDoubleClick()){return;}
                    Map map=new HashMap();
                    map.put("id",simple.id+"");
                    TCAgent.onEvent(ShareOrderDetailAct.this,"单个商品点击","晒单",map);
                    TS2Act.toStockDetail(ShareOrderDetailAct.this, simple.id + "",skuSource,showId);
                }
            });
            // Unlike the card, the buy button also logs a second event that carries both the stock
            // id and the post id.
            btnToBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isDoubleClick()){return;}
                    Map map=new HashMap();
                    map.put("id",simple.id+"");
                    TCAgent.onEvent(ShareOrderDetailAct.this,"单个商品点击","晒单",map);
                    TS2Act.toStockDetail(ShareOrderDetailAct.this, simple.id + "",skuSource,showId);

                    Map map1=new HashMap();
                    map1.put("stockid",simple.id+"");
                    map1.put("showid",showId);
                    CollectUserData.onEvent(ShareOrderDetailAct.this, "10064", "立即购买", map1);
                }
            });
        }else{
            if (!ArrayUtils.isEmpty(recommends)) {
                bindRecommends(recommends);
            }
        }
    }
    /**
     * Hides the stock card and fills the three slots in order, tagging each stock shown with
     * skuSource and showId so it carries this post as its source. Slots past the end of the list
     * are emptied: two recommendations fill slots 0 and 1 and empty slot 2.
     */
    private void bindRecommends(ArrayList<StockModelSimple> recommends) {
        layStock.setVisibility(View.GONE);
        if (recommends == null || recommends.size() == 0) {
            layRecomment.setVisibility(View.GONE);
        } else {
            layRecomment.setVisibility(View.VISIBLE);
            if (recommends.size() > 0) {
                // These assignments change the entries of the response's own list.
                recommends.get(0).skuSource = skuSource;
                recommends.get(0).skuSourceArg = showId;
                mImgRecom0.setData(recommends.get(0));
            } else {
                mImgRecom0.setEmpty();
            }
            if (recommends.size() > 1) {
                recommends.get(1).skuSource = skuSource;
                recommends.get(1).skuSourceArg = showId;
                mImgRecom1.setData(recommends.get(1));
            } else {
                mImgRecom1.setEmpty();
            }
            if (recommends.size() > 2) {
                recommends.get(2).skuSource = skuSource;
                recommends.get(2).skuSourceArg = showId;
                mImgRecom2.setData(recommends.get(2));
            } else {
                mImgRecom2.setEmpty();
            }
        }
    }
}
